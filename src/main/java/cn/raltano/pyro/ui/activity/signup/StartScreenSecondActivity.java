/*
 * Second sign-up screen, offering phone registration or login through Facebook, Vk, WeChat or
 * Weibo via SocialNetworkManager. A Facebook or Vk tap disables that button. Any activity result
 * shows a progress bar and disables the register/login text, and this state lasts until an
 * EventBus event with code 1558 or 1559 restores the Vk or Facebook controls. The icons are tinted
 * again each time the activity starts.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.SignUpSecondScreenBinding;
import cn.raltano.pyro.ui.activity.base.BaseActivity;
import cn.raltano.pyro.util.SocialNetworkManager;
import cn.raltano.pyro.util.eventbus.EventCenter;

/**
 * start sign up screen
 */
public class StartScreenSecondActivity extends BaseActivity {
    /**
     * Set in onViewDataBinding; every click handler and the event handler read it.
     */
    SignUpSecondScreenBinding binding;


    public interface ClickHandler {
        void onRegisterLoginRegClick();
        void onRegisterFbClick();
        void onRegisterWechatClick();
        void onRegisterVkClick();
        void onRegisterWeiboClick();

    }

    /**
     * A plain start with no extras or flags, so this screen opens on top of the caller.
     */
    public static void launchScreenSecondActivity(Context context){
        context.startActivity(new Intent(context, StartScreenSecondActivity.class));
    }



    @Override
    protected void onViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (SignUpSecondScreenBinding) viewDataBinding;


        // Each ClickHandler method forwards to a private method of this activity.
        binding.setClickHandler(new ClickHandler() {
            @Override
            public void onRegisterLoginRegClick() {
                loginRegister();
            }

            @Override
            public void onRegisterFbClick() {
                loginWithFacebook();
            }

            @Override
            public void onRegisterWechatClick() {
                connectWithWechat();
            }

            @Override
            public void onRegisterVkClick() {
                loginWithVk();
            }

            @Override
            public void onRegisterWeiboClick() {
                connectWithWeibo();
            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the tint is applied again whenever the activity comes back to
        // the foreground.
        setColorsForIcons();
    }

    /**
     * Tints the Facebook, Vk and WeChat icons.
     */
    void setColorsForIcons(){
        Drawable wrappedDrawable;
        Drawable drawable ;

        ImageView image = (ImageView) findViewById(R.id.viewFbImage);
        drawable = image.getDrawable();
        wrappedDrawable = DrawableCompat.wrap(drawable);
        // Tints the drawable returned by DrawableCompat.wrap with the shared sign-up tint colour;
        // the same three steps repeat for each icon.
        DrawableCompat.setTint(wrappedDrawable,getResources().getColor(R.color.signup_social_icon_tint));

        image = (ImageView) findViewById(R.id.viewVkImage);
        drawable = image.getDrawable();
        wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable,getResources().getColor(R.color.signup_social_icon_tint));

        image = (ImageView) findViewById(R.id.viewWechatImage);
        drawable = image.getDrawable();
        wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable,getResources().getColor(R.color.signup_social_icon_tint));


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup_second_screen;
    }

    private void loginRegister(){
        PhoneEnterActivity.launch(this);

    }

    private void loginWithFacebook(){
        // Blocks a second Facebook tap while the login is pending; case 1559 in handleEvent makes
        // the button clickable again.
        binding.viewFacebook.setClickable(false);

        SocialNetworkManager.loginWithFacebook(this);

    }

    private void connectWithWechat(){

        // Unlike Facebook and Vk, WeChat and Weibo leave their buttons clickable and have no
        // re-enable event here.
        SocialNetworkManager.loginWithWechat();

    }

    private void connectWithWeibo(){

        SocialNetworkManager.loginWithWeibo(this);
    }

    private void loginWithVk(){
        binding.viewVk.setClickable(false);

        SocialNetworkManager.loginWithVk(this);
    }

    @Override
    public boolean isDataBinding() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress bar and disabled text are set for any request code before the results are
        // passed on, and only handleEvent undoes them.
        binding.pbLogin.setVisibility(View.VISIBLE);
        binding.textViewLoginReg.setEnabled(false);
        //Vk request result
        SocialNetworkManager.vkOnActivityResult(this,requestCode,resultCode,data);
        //Fb request result
        SocialNetworkManager.facebookOnActivityResult(requestCode,resultCode,data);
    }


    // EventBus Code
    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Cases 1558 and 1559 each undo the disabled state of one login attempt; any other event
        // code is ignored.
        switch (eventCenter.getEventCode()){
            case 1558:
                binding.viewVk.setClickable(true);
                binding.textViewLoginReg.setEnabled(true);
                binding.pbLogin.setVisibility(View.GONE);
                break;
            case 1559:
                binding.viewFacebook.setClickable(true);
                binding.textViewLoginReg.setEnabled(true);
                binding.pbLogin.setVisibility(View.GONE);
                break;
        }
    }


}
