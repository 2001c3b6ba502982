/*
 * Collects the old, new and confirmed passwords, checks them through field annotations, and sends
 * them to the server. A tap on the button runs performValidation. If the checks pass,
 * onValidationSucceeded shows a loading indicator and calls TrackApi.changePassword. On success it
 * shows a message and goes to LaunchActivity, and the callback's final step hides the indicator.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.activity.base.ValidatedActivity;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

public class ChangePasswordActivity extends ValidatedActivity {

    @Bind(R.id.et_ori_password) @NotEmpty(messageResId = R.string.pyro_validation_not_empty)
    EditText etOriPassword;

    /**
     * Saripaar rejects a new password shorter than 8 characters and shows the password message.
     */
    @Bind(R.id.et_new_password) @Password(messageResId = R.string.pyro_validation_password, min = 8)
    EditText etNewPassword;

    @Bind(R.id.et_password_confirm) @ConfirmPassword(messageResId = R.string.pyro_validation_confirm_pwd)
    EditText etPasswordConfirm;

    @Bind(R.id.btn_change_pwd)
    Button btnChangePwd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews() {
        // The parent's view setup runs before the fonts are applied to the button and the three
        // fields.
        super.initViews();

        FontUtils.applyFont(btnChangePwd);
        FontUtils.applyFont(etOriPassword);
        FontUtils.applyFont(etNewPassword);
        FontUtils.applyFont(etPasswordConfirm);
    }

    @OnClick(R.id.btn_change_pwd)
    public void onClick(View view) {
        performValidation();
    }

    @Override
    public void onValidationSucceeded() {
        showLoading("Changing password...");
        // All three strings are sent, including the confirmation that validation has already
        // matched against the new password.
        TrackApi.changePassword(
                etOriPassword.getText().toString(),
                etNewPassword.getText().toString(),
                etPasswordConfirm.getText().toString(),
                new ApiCallback() {
                    @Override
                    protected void onSuccess(Object result) {
                        ResourceUtils.showMessage("Change password successfully!");
                        LaunchActivity.start(ChangePasswordActivity.this);
                    }

                    @Override
                    protected void onFinal(boolean success) {
                        // The success flag is not checked, so the indicator is dismissed whichever
                        // way the request ended.
                        hideLoading();
                    }
                }
        );
    }
}
