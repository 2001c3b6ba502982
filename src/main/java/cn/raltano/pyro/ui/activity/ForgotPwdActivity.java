/*
 * Shows an email field and a reset button. A tap runs annotation validation on the email, and
 * onValidationSucceeded is reached only when that check passes. Fonts are applied to the button
 * after the parent's view setup.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.activity.base.ValidatedActivity;

import com.mobsandgeeks.saripaar.annotation.Email;

public class ForgotPwdActivity extends ValidatedActivity {

    @Bind(R.id.et_email) @Email
    EditText etEmail;

    @Bind(R.id.btn_reset_pwd)
    TextView tvResetPwd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgotPwdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    @OnClick(R.id.btn_reset_pwd)
    public void onClick(View view) {
        performValidation();
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontUtils.applyFont(tvResetPwd);
    }

    @Override
    public void onValidationSucceeded() {
        ResourceUtils.showMessage("To implement");
    }
}
