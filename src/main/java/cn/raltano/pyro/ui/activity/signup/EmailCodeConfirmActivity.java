/*
 * Asks for the code e-mailed to loginBundle.email and submits it to the server. The toolbar action
 * starts disabled and follows the text field: any input enables it and clears the error, and empty
 * input disables it and shows a blank-field error. The toolbar action, the Enter key and the
 * keyboard's Done action all go through actionNext, which shows the spinner and locks the field
 * during the request. A valid code stores the returned token in the bundle and opens
 * PhoneEnterActivity in a fresh task, while a 422 response marks the code invalid.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.EmailVerificationToken;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;
import cn.raltano.pyro.util.TextWatcherAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmailCodeConfirmActivity
    extends SignupToolbarActivity
{
    @BindView(R.id.edit_restore_code) PyroMaterialEditText mEditRestoreCode;
    @BindView(R.id.sent_to_email) TextView mSentToEmail;

    /**
     * Copied from the bundle in getBundleData, though the views and the request read
     * loginBundle.email directly.
     */
    String sentToEmail;

    @Override protected int getLayoutResId() {return R.layout.activity_restore_code;}

    @Override
    protected void getBundleData() {
        super.getBundleData();
        sentToEmail = loginBundle.email;
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        super.initViews(onNewIntent);
        // On this screen a confirmed double back opens the start screen instead of leaving.
        setExitOnBack(false);
        // Stays disabled until the field has text; the watcher below switches it.
        setToolbarActionEnabled(false);
        mSentToEmail.setText(getString(R.string.sent_to_email, loginBundle.email));
        mEditRestoreCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mEditRestoreCode.setError(null);
                    setToolbarActionEnabled(true);
                } else {
                    mEditRestoreCode.setError(getString(R.string.field_cannot_be_blank));
                    setToolbarActionEnabled(false);
                }
            }
        });
        // Enter on key down submits and returns true, consuming the event.
        mEditRestoreCode.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                actionNext();
                return true;
            }
            return false;
        });
        // Returns false after submitting, so the Done action keeps its default handling.
        mEditRestoreCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                actionNext();
            }
            return false;
        });
    }

    @OnClick(R.id.toolbar_action)
    protected void actionNext() {
        // An empty code only shows the blank-field error; the check below skips the request.
        String code = mEditRestoreCode.getText().toString();
        if (code.isEmpty())
            mEditRestoreCode.setError(getString(R.string.field_cannot_be_blank));

        boolean nextEnabled = isNextEnabled();
        // Needs both a non-empty code and isNextEnabled, which is false while an earlier request
        // is loading or after the action was disabled.
        if (!code.isEmpty() & nextEnabled) {
            // The request runs on the IO scheduler and its results arrive on the main thread, so
            // the callbacks below may update views.
            ApiUtil.sendEmailVerificationCode(loginBundle.email, code).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((d) -> {
                // Loading begins on subscription: the spinner replaces the action and the field is
                // locked against edits.
                setToolbarLoadingEnabled(true);
                mEditRestoreCode.setEnabled(false);
            }).doFinally(() -> {
                // doFinally runs after success, error or disposal; the destroyed check keeps it
                // away from the views of a finished screen.
                if (!isActivityDestroyed()) {
                    setToolbarLoadingEnabled(false);
                    mEditRestoreCode.setEnabled(true);
                }
            }).subscribe(new BaseSingleObserverImpl<EmailVerificationToken>(this) {
                @Override public void onSuccess(EmailVerificationToken emailVerificationToken) {
                    if (!isActivityDestroyed()) {
                        // The bundle now carries the restore flow and the verification token and
                        // is passed on under the same extra key.
                        loginBundle.signInFlow = LoginBundle.FLOW_RESTORE_EMAIL_CODE;
                        loginBundle.emailVerificationToken = emailVerificationToken.email_verification_token;
                        Intent feed = new Intent(EmailCodeConfirmActivity.this, PhoneEnterActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the sign-up screens behind, so this
                        // activity is not finished explicitly.
                        feed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        feed.putExtra("login_flow_object", loginBundle);
                        startActivity(feed);
                    }
                }

                @Override
                public void onHandleError(RetrofitException re, String errMsg) {
                    // Errors without an HTTP response go straight to the default handling.
                    if (re.getResponse() == null) {
                        super.onHandleError(re, errMsg);
                        return;
                    }
                    switch (re.getResponse().code()) {
                        // 422 is treated as a wrong code: the action is dimmed and disabled until
                        // new input re-enables it through the watcher.
                        case 422:
                            setToolbarActionEnabled(false);
                            mEditRestoreCode.setError(getString(R.string.invalid_verification_code));
                            break;

                        default:
                            super.onHandleError(re, errMsg);
                    }
                }
            });
        }
    }

    /**
     * Started without task flags, so this screen stacks on top of the caller.
     */
    public static void launch(Context context, LoginBundle loginBundle) {
        Intent intent = new Intent(context, EmailCodeConfirmActivity.class);
        intent.putExtra("login_flow_object", loginBundle);
        context.startActivity(intent);
    }
}
