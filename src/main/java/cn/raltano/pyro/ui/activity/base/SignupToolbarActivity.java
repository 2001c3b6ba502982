/*
 * Base for the sign-up screens: it reads a LoginBundle from the "login_flow_object" extra or
 * starts a fresh one, sets up an optional toolbar with a back arrow and a text action, and tracks
 * whether that action may proceed. isNextEnabled is the shared gate, and the methods that enable
 * or disable the action and show or hide the toolbar spinner also set it, so subclasses can check
 * it before submitting. On the task root, back needs a second press within two seconds, which
 * either leaves normally or restarts at StartScreenActivity, depending on setExitOnBack.
 */
package cn.raltano.pyro.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.LoginBundle;
import cn.raltano.pyro.ui.activity.signup.StartScreenActivity;
import cn.raltano.pyro.util.Utils;

/**
 * 自定义了Toolbar 的基类
 * 设置一个toolbar的title和action_text
 */
public abstract class SignupToolbarActivity
    extends BaseActivity
{
    /**
     * All three toolbar views are nullable so layouts without a toolbar still bind; initViews
     * skips toolbar setup when mToolbar is missing.
     */
    @Nullable @BindView(R.id.toolbar_action) protected TextView mToolbarAction;
    @Nullable @BindView(R.id.toolbar_progress_bar) protected ProgressBar mToolbarProgress;
    @Nullable @BindView(R.id.toolbar) protected Toolbar mToolbar;

    /**
     * Never null after getBundleData; subclasses read and change it and pass it to the next screen
     * under the same extra key.
     */
    protected LoginBundle loginBundle;

    /**
     * Time in milliseconds of the last back press that only showed the warning toast; zero means
     * there has been none yet.
     */
    private long  lastExitTryTime = 0;
    /**
     * Starts true, so a screen that never disables its action can proceed at once.
     */
    private boolean isNextEnabled = true;
    /**
     * Starts true, so the confirming back press leaves normally unless a subclass calls
     * setExitOnBack(false).
     */
    private boolean isExitOnBack  = true;

    @Override
    protected void getBundleData() {
        Bundle args = getIntent().getExtras();

        // The field is replaced only when the key exists, so an intent from onNewIntent without
        // the extra keeps the bundle already held.
        if (args != null && args.containsKey("login_flow_object"))
            loginBundle = args.getParcelable("login_flow_object");

        if (loginBundle == null)
            loginBundle = new LoginBundle();
    }

    @Override
    protected void initViews(boolean onNewIntent) {
        super.initViews(onNewIntent);
        // Reached from both onCreate and onNewIntent, so setupToolbar can run more than once on
        // the same views.
        if (mToolbar != null)
            setupToolbar();
    }

    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(null);
        actionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        actionBar.setDisplayHomeAsUpEnabled(isNavigationEnabled());
        // The arrow calls onToolbarNavigationClick, which by default goes through onBackPressed
        // and so through the double-press rule below.
        mToolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick());
        mToolbarAction.setText(getToolbarActionText());
        Utils.increaseTouchZone(mToolbarAction, getApplicationContext());
    }

    @StringRes
    protected int getToolbarActionText() {
        // Default label for the toolbar action; subclasses override it with their own string
        // resource.
        return R.string.abc_action_mode_done;
    }

    /**
     * Disabling also dims the text and clears isNextEnabled, so subclasses that check
     * isNextEnabled will not submit.
     */
    protected void setToolbarActionEnabled(boolean isTrue) {
        mToolbarAction.setEnabled(isTrue);
        if (isTrue) {
            isNextEnabled = true;
            mToolbarAction.setTextColor(Utils.getColor(R.color.white));
        } else {
            isNextEnabled = false;
            mToolbarAction.setTextColor(Utils.getColor(R.color.transparent_white));
        }
    }

    /**
     * Replaces the action text with the spinner while a request runs and keeps isNextEnabled false
     * meanwhile, so repeated taps do nothing; turning loading off sets isNextEnabled true even if
     * the action had been disabled before.
     */
    protected void setToolbarLoadingEnabled(boolean isTrue) {
        if (isTrue) {
            isNextEnabled = false;
            mToolbarAction.setVisibility(View.GONE);
            mToolbarProgress.setVisibility(View.VISIBLE);
        } else {
            isNextEnabled = true;
            mToolbarAction.setVisibility(View.VISIBLE);
            mToolbarProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same gating as setToolbarLoadingEnabled, but leaves the action text visible beside
     * the spinner.
     */
    protected void setToolbarLoadingEnabledNoNext(boolean isTrue) {
        if (isTrue) {
            isNextEnabled = false;
            mToolbarProgress.setVisibility(View.VISIBLE);
        } else {
            isNextEnabled = true;
            mToolbarProgress.setVisibility(View.GONE);
        }
    }

    protected void setToolbarNavigationEnabled(boolean isTrue) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(isTrue);
    }

    /**
     * Enables or disables a secondary text view and switches its colour between black text and
     * grey to match.
     */
    protected void setTextViewAdditionalActionEabled(TextView txv, boolean isTrue) {
        txv.setEnabled(isTrue);
        txv.setTextColor(isTrue ? getResources().getColor(R.color.black_text) : getResources().getColor(R.color.dumb_icon_grey));
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    protected void onToolbarNavigationClick() {
        onBackPressed();
    }

    public boolean isNextEnabled() {return isNextEnabled;}

    /**
     * Example: a press at 10000 ms records the time and shows a toast; another at 11500 ms is
     * within 2000 ms and leaves, while one at 12500 ms only resets the timer and toasts again.
     */
    protected void backPress() {
        long currentPressTime = System.currentTimeMillis();
        if (currentPressTime - lastExitTryTime < 2000) {
            if (isExitOnBack)
                super.onBackPressed();
            else {
                // Instead of closing the app, the user is sent back to the start screen and this
                // screen finishes.
                startActivity(new Intent(this, StartScreenActivity.class));
                finish();
            }
        } else {
            lastExitTryTime = currentPressTime;
            Utils.showToast(R.string.message_onBackPressed);
        }
    }

    @Override
    public void onBackPressed() {
        // The double-press rule applies only when this activity is the root of its task; otherwise
        // back returns to the previous screen as usual.
        if (isTaskRoot()) {
            backPress();
        } else {
            super.onBackPressed();
        }
    }

    public void setExitOnBack(boolean exitOnBack) {
        isExitOnBack = exitOnBack;
    }

    /**
     * Hiding uses the target view's window token, so the view must be attached to a window.
     */
    protected void setSoftKeyboardVisible(View targetView, boolean visible) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            inputMethodManager.showSoftInput(targetView, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        }
    }
}
