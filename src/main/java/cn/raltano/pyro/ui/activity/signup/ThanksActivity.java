package cn.raltano.pyro.ui.activity.signup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;

/**
 * thanks screen showing the e-mail the message was sent to
 */
public class ThanksActivity extends SignupToolbarActivity {


    @BindView(R.id.phone_hint_tv)
    TextView mPhoneHint;

    String sentToEmail;

    /**
     * The confirm button goes straight to the main screen.
     */
    @OnClick(R.id.forgot_confirm_bt)
    void onClick(View view){

        MainActivity.launch(this,true);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thanks;
    }

    /**
     * loginBundle is set by super.getBundleData(), so that call must come first.
     */
    @Override
    protected void getBundleData() {
        super.getBundleData();
        sentToEmail = loginBundle.email;
    }

    @Override
    protected void initViews(boolean recreate) {
        super.initViews(recreate);

        // Back exits here. launch clears the task, so no signup screen is left behind it.
        setExitOnBack(true);

        mPhoneHint.setText(getString(R.string.thanks_sent_to_email,sentToEmail));
    }

    /**
     * set sign up toolbar can show or not
     * @return not show
     */
    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected int getToolbarActionText() {
        return R.string.thanks_action_done;
    }

    /**
     * launch from activity
     * @param context which activity launch
     * @param loginBundle login flow data passed to the screen
     */
    public static void launch(Context context, LoginBundle loginBundle){
        Intent intentLaunch = new Intent(context, ThanksActivity.class);
        // CLEAR_TASK needs NEW_TASK. Together they drop every screen of the current task, and
        // NEW_TASK also allows launching from a non-activity Context.
        intentLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentLaunch.putExtra("login_flow_object",loginBundle);
        context.startActivity(intentLaunch);
    }
}
