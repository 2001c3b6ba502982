/*
 * Signs a user in by email and password. initData fills in the email saved in the app cache. A tap
 * on login runs annotation validation, and onValidationSucceeded sends the credentials with
 * TrackApi.login. On success the returned user is written to the cache, MainActivity opens, and
 * this screen closes. The other two links open the register and forgot-password screens.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.model.AuthUser;
import cn.raltano.pyro.ui.activity.base.ValidatedActivity;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class LoginActivity extends ValidatedActivity {

    @Bind(R.id.et_email)
    @Email(messageResId = R.string.pyro_validation_email)
    @NotEmpty(messageResId = R.string.pyro_validation_not_empty)
    EditText etEmail;

    @Bind(R.id.et_password)
    @NotEmpty(messageResId = R.string.pyro_validation_not_empty)
    EditText etPassword;

    @Bind(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;

    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * The binder fills this from the pyro_logining resource, and it is passed to showLoading as
     * the message.
     */
    @BindString(R.string.pyro_logining) String logining;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        fillSavedEmail();
    }

    private void fillSavedEmail() {
        // The password is cleared on every call, so only the email carries over. etEmail and
        // etPassword must already be bound when this runs.
        etEmail.setText(PyroApp.getCache().getSavedEmail());
        etPassword.setText(null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontUtils.applyFont(btnLogin);
        FontUtils.applyFont(tvForgotPwd);
        FontUtils.applyFont(etPassword);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forgot_pwd})
    public void onClick(View view) {
        // One handler serves all three ids; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                performValidation();
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_forgot_pwd:
                ForgotPwdActivity.start(this);
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        showLoading(logining);
        TrackApi.login(
                etEmail.getText().toString(),
                etPassword.getText().toString(),
                new ApiCallback() {
                    @Override
                    protected void onSuccess(Object result) {
                        // The cast assumes the login result is an AuthUser; a result of any other
                        // type throws ClassCastException.
                        saveSession((AuthUser) result);
                    }

                    protected void saveSession(AuthUser user) {
                        // Credentials and profile are stored before onLoggedIn is called, so the
                        // cache already holds the new session when it is told of the login.
                        PyroApp.getCache().saveCredentials(user.user.email, user.user.authentication_token);
                        PyroApp.getCache().saveProfile(user.profile);
                        PyroApp.getCache().onLoggedIn();

                        MainActivity.start(LoginActivity.this);
                        // Finishing removes the login screen from the back stack, so Back from
                        // MainActivity does not return to it.
                        LoginActivity.this.finish();
                    }

                    @Override
                    protected void onFinal(boolean success) {
                        // The flag is not checked, so the indicator is hidden whether the login
                        // succeeded or failed.
                        hideLoading();
                    }
                });
    }
}
