/*
 * Plays a two-step intro animation after sign-in and then sends the user on according to the
 * LoginBundle's flow. The timed steps run on one Handler: 275 ms after initViews the logo slides
 * up, 800 ms later the title slides up, and when that animation ends a 600 ms delay comes before
 * the next screen. onDestroy sets a flag and empties the Handler, so pending steps do not touch a
 * destroyed screen. Back presses are ignored and the toolbar shows no navigation arrow.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity;

public class AnimateLoadingActivity
    extends SignupToolbarActivity
{
    @BindView(R.id.logo_logo) ImageView logo;
    @BindView(R.id.logo_title) TextView title;

    /**
     * A single Handler holds every delayed step, so one removeCallbacksAndMessages(null) in
     * onDestroy cancels them all.
     */
    private final Handler animHandler = new Handler();
    /**
     * Kept here because the base class's own flag is private to it.
     */
    private boolean destroyed;

    @Override protected int getLayoutResId() {return R.layout.activity_animate_loading;}

    @Override protected boolean isNavigationEnabled() {return false;}

    @Override public void onBackPressed() {
        // Do not allow for back press from this screen
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        super.initViews(onNewIntent);
        // Example timing: the logo starts about 275 ms after setup, the title about 1075 ms, and
        // navigation follows 600 ms after the title animation ends.
        animHandler.postDelayed(() -> {
            final Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            logo.startAnimation(slideUp);
            logo.setVisibility(View.VISIBLE);
            animHandler.postDelayed(() -> {
                final Animation slideUpText = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_text);
                slideUpText.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // FLOW_LOGIN and FLOW_LINK_WECHAT open MainActivity and finish this
                        // screen. FLOW_REGISTRATION hands the bundle to
                        // RegisterUserNamePhotoActivity. Any other value leaves the user on this
                        // screen.
                        if (destroyed) return;
                        // The destroyed check above is needed because the animation's end callback
                        // does not go through animHandler, so onDestroy cannot cancel it.
                        switch (loginBundle.signInFlow) {
                            case LoginBundle.FLOW_LOGIN:
                            case LoginBundle.FLOW_LINK_WECHAT:
                                animHandler.postDelayed(() -> {
                                    MainActivity.launch(AnimateLoadingActivity.this, true);
                                    // Finishing right after launching MainActivity removes this
                                    // screen from the back stack.
                                    AnimateLoadingActivity.this.finish();
                                }, 600);
                                break;

                            case LoginBundle.FLOW_REGISTRATION:
                                animHandler.postDelayed(() -> {
                                    Intent feed = new Intent(AnimateLoadingActivity.this, RegisterUserNamePhotoActivity.class);
                                    // NEW_TASK with CLEAR_TASK replaces the whole task, so this
                                    // screen goes away without an explicit finish.
                                    feed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    feed.putExtra("login_flow_object", loginBundle);
                                    startActivity(feed);
                                }, 600);
                                break;

                        }
                    }

                    @Override public void onAnimationRepeat(Animation animation) {}
                });
                title.startAnimation(slideUpText);
                title.setVisibility(View.VISIBLE);
            }, 800);
        }, 275);
    }

    @Override
    protected void onDestroy() {
        // The flag is set and the Handler cleared before super.onDestroy, so neither a queued step
        // nor the animation callback acts afterwards.
        destroyed = true;
        animHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops the earlier
     * sign-up screens, so it becomes the task root.
     */
    public static void launch(Context context, LoginBundle loginBundle) {
        Intent thanksIntent = new Intent(context, AnimateLoadingActivity.class);
        thanksIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        thanksIntent.putExtra("login_flow_object", loginBundle);
        context.startActivity(thanksIntent);
    }
}
