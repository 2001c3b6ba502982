/*
 * Settings screen with a change-password button, a logout button and a read-only version label.
 * The generated binder fills the view fields and routes both button clicks to onClick, which
 * dispatches on the view ID. initViews fills the version value from ResourceUtils, and applyFonts
 * gives the labels and the value different fonts. Logout clears the cached user and the rest of
 * the cache before returning to the launch screen.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.global.PyroApp;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity;

/**
 * Het configuratie-activity.
 */
public class SettingsActivity extends ToolbarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Bind(R.id.btn_change_pwd) Button btnChangePwd;
    @Bind(R.id.btn_logout) Button btnLogout;
    @Bind(R.id.tv_version) TextView tvVersion;
    @Bind(R.id.tv_version_val) TextView tvVersionVal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The version text is set once when views are initialised, not refreshed later.
        tvVersionVal.setText(ResourceUtils.getVersionName());
    }

    @Override
    protected void applyFonts() {
        super.applyFonts();
        // Buttons and the version caption use the label font, while the version value uses the
        // value font.
        FontUtils.applyLabelFont(btnChangePwd);
        FontUtils.applyLabelFont(btnLogout);
        FontUtils.applyLabelFont(tvVersion);
        FontUtils.applyValueFont(tvVersionVal);
    }

    @OnClick({R.id.btn_change_pwd, R.id.btn_logout})
    public void onClick(View view) {
        int id = view.getId();
        // IDs not listed in the OnClick annotation fall through without any action.
        if (id == R.id.btn_change_pwd) {
            ChangePasswordActivity.start(this);
        } else if (id == R.id.btn_logout) {
            logout();
        }
    }

    private void logout() {
        // The stored user is cleared first, then the general cache, and only then is the launch
        // screen started.
        PyroApp.getCache().clearUser();
        PyroApp.getCache().clear();
        LaunchActivity.start(this);
    }
}
