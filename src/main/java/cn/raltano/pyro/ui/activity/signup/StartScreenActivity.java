/*
 * Shows a five-page intro slider whose title follows the selected page, plus a button that opens
 * the second sign-up screen. initViews reads the binding stored by onViewDataBinding, so it only
 * works after that callback has run.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.databinding.ViewDataBinding;
import android.view.MotionEvent;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ActivitySignupStartScreenBinding;
import cn.raltano.pyro.ui.activity.base.BaseActivity;
import cn.raltano.pyro.ui.widget.IntroPageView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

/**
 * start sign up screen
 */
public class StartScreenActivity extends BaseActivity implements View.OnTouchListener{
    private ActivitySignupStartScreenBinding binding;

    public interface ClickHandler {
        void onRegisterLoginClick();
    }

    @Override
    protected void onViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivitySignupStartScreenBinding) viewDataBinding;

        // The method reference fills ClickHandler's single method, so the layout's register/login
        // click lands in loginRegister.
        binding.setClickHandler(this::loginRegister);
    }

    @Override
    protected void initViews(boolean recreate) {

        SliderLayout pager = binding.introPager;

        binding.getRoot().setOnTouchListener(this);

        // Auto-cycling is stopped, so pages change only when the user swipes.
        pager.stopAutoCycle();
        pager.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        pager.setCustomAnimation(null);
        pager.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            // The titles are read once, when the listener is created. Selected page i maps
            // straight to titles[i], so the array needs one entry per slider added below; five of
            // each today.
            String[] titles = {
                    getString(R.string.intro_title_1),
                    getString(R.string.intro_title_2),
                    getString(R.string.intro_title_3),
                    getString(R.string.intro_title_4),
                    getString(R.string.intro_title_5),
            };
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                binding.pageTitle.setText(titles[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each IntroPageView gets its page index, 0 to 4, in the same order as the titles above.
        pager.addSlider(new IntroPageView(this, 0));
        pager.addSlider(new IntroPageView(this, 1));
        pager.addSlider(new IntroPageView(this, 2));
        pager.addSlider(new IntroPageView(this, 3));
        pager.addSlider(new IntroPageView(this, 4));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup_start_screen;
    }

    private void loginRegister(){
        StartScreenSecondActivity.launchScreenSecondActivity(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch on the root unconsumed, so normal touch handling goes
        // on.
        return false;
    }

    @Override
    public boolean isDataBinding() {
        return true;
    }

}
