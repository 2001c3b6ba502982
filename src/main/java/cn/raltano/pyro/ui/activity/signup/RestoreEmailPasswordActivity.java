/*
 * Lets a user recover an account with email and password. A successful request stores the email,
 * the returned verification token and the restore-flow marker in the login bundle, then starts
 * phone entry in a fresh task. Next, Enter and IME Done on either field all run actionNext, which
 * validates the email first and the password only after the email passes. A single error view
 * shows whichever message was set last, including 404 and 422 replies. The "no password" link
 * forwards the typed email to the email-only recovery screen.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RestoreEmailPasswordActivity extends SignupToolbarActivity {

    @BindView(R.id.et_add_email)
    EditText mEditEmail;

    @BindView(R.id.et_add_password)
    EditText mEditPassword;

    @BindView(R.id.tv_i_have_not_got_an_password)
    TextView iHavetGotAPassword;

    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Hold the last validation results. isPasswordValid keeps its old value when the email fails,
     * but actionNext also requires isEmailValid, so a leftover true cannot trigger the request on
     * its own.
     */
    private boolean isEmailValid;
    private boolean isPasswordValid;

    @OnClick({R.id.tv_i_have_not_got_an_password, R.id.tv_next_tool_bar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_tool_bar:
                actionNext();
                break;
            case R.id.tv_i_have_not_got_an_password:
                // Clears both field errors and copies the raw email text onward, even when it is
                // empty or unvalidated.
                mEditEmail.setError(null);
                mEditPassword.setError(null);
                loginBundle.email = mEditEmail.getText().toString();
                Intent intent = new Intent(this, RestoreJustEmailActivity.class);
                intent.putExtra("login_flow_object", loginBundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_restore_email_password;
    }

    @Override
    protected void initViews(boolean fromOnNewIntent) {
        super.initViews(fromOnNewIntent);
        setExitOnBack(false);
        setToolbarActionEnabled(true);
        addActionNext();
        Utils.increaseTouchZone(iHavetGotAPassword, getApplicationContext());
    }

    protected void addActionNext() {
        // One listener pair is shared by both fields, so Enter or Done in either field submits the
        // whole form.
        View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                actionNext();
                return true;
            }
            return false;
        };
        TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                actionNext();
            }
            return false;
        };

        mEditEmail.setOnKeyListener(onKeyListener);
        mEditPassword.setOnKeyListener(onKeyListener);
        mEditEmail.setOnEditorActionListener(onEditorActionListener);
        mEditPassword.setOnEditorActionListener(onEditorActionListener);
    }

    protected void actionNext() {
        final String email = mEditEmail.getText().toString();
        String password = mEditPassword.getText().toString();

        // Both validators write the same error view, so checking the password only after the email
        // passes keeps the email message visible. For example, a bad email with an empty password
        // shows only the email error.
        isEmailValid = validateEmail(email);
        if (isEmailValid) {
            isPasswordValid = validatePass(password);
        }

        // Sends the request only when Next is enabled and both fields passed validation.
        if (isNextEnabled() & isEmailValid && isPasswordValid) {
            ApiUtil.recoverPhoneByEmailPassword(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        setToolbarLoadingEnabled(true);
                        // Locks the link and both fields while the request runs so the submitted
                        // email cannot change underneath it.
                        setTextViewAdditionalActionEabled(iHavetGotAPassword, false);
                        mEditEmail.setEnabled(false);
                        mEditPassword.setEnabled(false);
                    }).doFinally(() -> {
                // The controls are restored only if the activity still exists.
                if (!isActivityDestroyed()) {
                    setToolbarLoadingEnabled(false);
                    setTextViewAdditionalActionEabled(iHavetGotAPassword, true);
                    mEditEmail.setEnabled(true);
                    mEditPassword.setEnabled(true);
                }
            })
                    .subscribe(new BaseSingleObserverImpl<EmailVerificationToken>(this) {
                        @Override
                        public void onSuccess(EmailVerificationToken result) {
                            if (!isActivityDestroyed()) {
                                loginBundle.email = email;
                                loginBundle.emailVerificationToken = result.email_verification_token;
                                loginBundle.signInFlow = LoginBundle.FLOW_RESTORE_EMAIL_PASSWORD;
                                Intent intent = new Intent(RestoreEmailPasswordActivity.this, PhoneEnterActivity.class);
                                // NEW_TASK with CLEAR_TASK clears the current task, so Back from
                                // phone entry cannot return to the recovery screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("login_flow_object", loginBundle);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onHandleError(RetrofitException re, String localizedMessage) {
                            // Only errors that carry an HTTP response code are examined here.
                            if (re != null && re.getResponse() != null)
                                switch (re.getResponse().code()) {
                                    case 404:
                                        // Next is re-enabled so the user can edit and retry. 422
                                        // follows the same path with a different message.
                                        setToolbarActionEnabled(true);
                                        setError(getString(R.string.sign_in_email_failure));
                                        break;
                                    case 422:
                                        setToolbarActionEnabled(true);
                                        setError(getString(R.string.user_already_exists));
                                        break;
                                    default:
                                        super.onHandleError(re, localizedMessage);
                                        break;
                                }
                        }
                    });
        }
    }

    protected void setError(String error) {
        tvError.setText(error);
        // A null or empty message hides the view with INVISIBLE, which keeps its space so the
        // layout does not shift.
        tvError.setVisibility(TextUtils.isEmpty(error) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * When a field gains focus, that field is revalidated first and the other one only if the
     * first passes, the same order as actionNext.
     */
    View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_add_email:
                    isEmailValid = validateEmail(mEditEmail.getText().toString());
                    if (isEmailValid)
                        isPasswordValid = validatePass(mEditPassword.getText().toString());
                    break;
                case R.id.et_add_password:
                    isPasswordValid = validatePass(mEditPassword.getText().toString());
                    if (isPasswordValid)
                        isEmailValid = validateEmail(mEditEmail.getText().toString());
                    break;
            }
        }
    };

    protected boolean validateEmail(String s) {
        String error = StringUtil.validateEmail(s, this);
        if (error == null) {
            setError(null);
            // A message-free result still fails for empty text. The emptiness check reads the
            // email field, not s; in actionNext the two are the same, so "" returns false with no
            // error shown.
            return !TextUtils.isEmpty(mEditEmail.getText().toString());
        } else {
            setError(error);
        }
        return false;
    }

    protected boolean validatePass(String password) {
        final String error = StringUtil.validatePass(password, this);
        if (error == null) {
            setError(null);
            // As with email, the emptiness check reads the field, so an empty password gives false
            // with the error cleared.
            return !TextUtils.isEmpty(mEditPassword.getText().toString());
        } else {
            setError(error);
        }
        return false;
    }
}
