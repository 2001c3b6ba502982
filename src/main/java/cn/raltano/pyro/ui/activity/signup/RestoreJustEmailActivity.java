/*
 * Collects an email on the account-restore path, checks it as the user types, and asks the server
 * to email a recovery code. Every validation call updates both the field error and the toolbar
 * Next button, and a request goes out only when Next is enabled and the email validates. A
 * successful request stores the email and the restore-by-email-code flow in the shared
 * loginBundle, then opens EmailCodeConfirmActivity; 404 and 422 keep the user here with an error
 * on the field.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;
import cn.raltano.pyro.ui.widget.PyroMaterialEditText;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.TextWatcherAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RestoreJustEmailActivity extends SignupToolbarActivity {

    @BindView(R.id.edit_email)
    PyroMaterialEditText mEditEmail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recovery_login_email;
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        super.initViews(onNewIntent);
        setExitOnBack(false);
        // Next starts disabled, so an empty field cannot be submitted.
        setToolbarActionEnabled(false);
        // An email already held in loginBundle is put back in the field and checked at once, so
        // returning here with a good address leaves Next enabled.
        if (!TextUtils.isEmpty(loginBundle.email)) {
            mEditEmail.setText(loginBundle.email);
            if (validateMail(mEditEmail.getText().toString())) {
                setToolbarActionEnabled(true);
            }
        }
        // Revalidates on every edit; the boolean result is ignored and the call is kept only for
        // its effect on the error text and the Next button.
        mEditEmail.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                validateMail(s.toString());
            }
        });
        addActionNext();
    }

    protected void addActionNext() {
        // Only the key-down of Enter submits and is consumed; every other key event falls through
        // to normal editing.
        mEditEmail.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                actionNext();
                return true;
            }
            return false;
        });

        mEditEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                actionNext();
            }
            // Returning false lets the editor's default DONE handling still run after the submit
            // attempt.
            return false;
        });
    }

    /**
     * The toolbar click, the Enter key and IME DONE all end up here.
     */
    @OnClick(R.id.toolbar_next)
    protected void actionNext() {
        sendRecoveryAccessRequest();
    }

    protected void sendRecoveryAccessRequest() {
        String email = mEditEmail.getText().toString();
        // The single & evaluates both sides, so validateMail refreshes the error and the button
        // even when Next was already disabled; the request is sent only when both are true.
        if (isNextEnabled() & validateMail(email)) {
            ApiUtil.sendRecoveryCodeByEmail(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // The loading state and the locked field stop edits and resubmits while
                        // the request runs; doFinally undoes both after success or failure unless
                        // the activity is gone.
                        setToolbarLoadingEnabled(true);
                        mEditEmail.setEnabled(false);
                    })
                    .doFinally(() -> {
                        if (!isActivityDestroyed()) {
                            setToolbarLoadingEnabled(false);
                            mEditEmail.setEnabled(true);
                        }
                    })
                    .subscribe(new BaseCompletableObserverImpl(this) {
                        @Override
                        public void onComplete() {
                            if (!isActivityDestroyed()) {
                                // The email is written to loginBundle only after the server
                                // accepts it, so the next screen gets the address that was
                                // actually sent.
                                loginBundle.email = email;
                                // SmsCodeConfirmActivity routes both FLOW_RESTORE_ flows to
                                // ThanksActivity on success.
                                loginBundle.signInFlow = LoginBundle.FLOW_RESTORE_EMAIL_CODE;
                                EmailCodeConfirmActivity.launch(RestoreJustEmailActivity.this, loginBundle);
                            }
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String errMsg) {
                            // Both 404 and 422 disable Next and show the "email does not exist"
                            // error; every other status, or no response, goes to the base handler.
                            if (re.getResponse() == null) {
                                super.onHandleError(re, errMsg);
                                return;
                            }
                            switch (re.getResponse().code()) {
                                case 404:
                                    setToolbarActionEnabled(false);
                                    mEditEmail.setError(getString(R.string.restore_email_not_exist_text));
                                    break;
                                case 422:
                                    setToolbarActionEnabled(false);
                                    mEditEmail.setError(getString(R.string.restore_email_not_exist_text));
                                    break;

                                default:
                                    super.onHandleError(re, errMsg);
                                    break;
                            }
                        }
                    });
        }

    }


    /**
     * Returns true when StringUtil.validateEmail yields null, meaning no error message; any
     * non-null string is shown on the field and disables Next.
     */
    protected boolean validateMail(String txt) {
        String textError = StringUtil.validateEmail(txt, this);
        if (textError == null) {
            mEditEmail.setError(null);
            setToolbarActionEnabled(true);
            return true;
        } else {
            mEditEmail.setError(textError);
            setToolbarActionEnabled(false);
            return false;
        }
    }

}
