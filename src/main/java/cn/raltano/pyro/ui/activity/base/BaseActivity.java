/*
 * Gives every screen one startup sequence: it binds the layout through data binding or
 * ButterKnife, calls the hooks getBundleData, initViews, setFonts and initData in that order, and
 * optionally registers with the default EventBus. onNewIntent replays the same hooks after
 * replacing the intent, passing true to initViews so subclasses can tell a reused instance from a
 * fresh one. Each lifecycle callback logs under a tag taken from the runtime class name, and
 * onResume reports a screen view to Google Analytics under that tag. Subclasses must supply the
 * layout id and override only the hooks they need, since the defaults do nothing.
 */
package cn.raltano.pyro.ui.activity.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.util.LogUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.google.android.gms.analytics.HitBuilders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A base activity has implement some common behavior which the children need
 */
public abstract class BaseActivity
    extends AppCompatActivity
{
    /**
     * Holds the concrete subclass's simple name, so each screen logs and is tracked under its own
     * name rather than this base class's.
     */
    private String TAG;

    /**
     * Set only in onDestroy; isActivityDestroyed combines it with isFinishing.
     */
    private boolean isDestroyed;

    protected String getTAG() {
        return TAG;
    }

    protected void setTAG() {
        TAG = this.getClass().getSimpleName();
    }

    /**
     * True once finish has been requested or onDestroy has run; asynchronous callbacks in
     * subclasses check it before touching views.
     */
    public boolean isActivityDestroyed() {
        return isDestroyed || isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the log line below and the analytics call in onResume read the
        // tag.
        setTAG();
        LogUtil.d(getTAG(), "--onCreate--");
        super.onCreate(savedInstanceState);

        // Only one binding path runs: a data-binding subclass gets its binding through
        // onViewDataBinding, and its @BindView fields stay unbound.
        if (isDataBinding()) {
            ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutResId());
            onViewDataBinding(binding);
        } else {
            setContentView(getLayoutResId());
            ButterKnife.bind(this);
        }

        // Extras are read before initViews so views can be filled from the intent.
        getBundleData();

        initViews(false);

        setFonts();

        initData();

        // The isRegistered check avoids registering the same instance twice, which EventBus
        // rejects with an exception.
        if (bindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.d(getTAG(), "--onNewIntent--");
        super.onNewIntent(intent);
        // setIntent must come before getBundleData, otherwise getIntent would still return the
        // intent that first started the activity.
        setIntent(intent);
        getBundleData();
        // Views are not rebound here; only the hooks rerun, with true so subclasses can skip
        // one-time setup.
        initViews(true);
        setFonts();
        initData();
    }

    @Override
    protected void onRestart() {
        LogUtil.d(getTAG(), "--onRestart--");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LogUtil.d(getTAG(), "--onStart--");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtil.d(getTAG(), "--onResume--");
        super.onResume();
        // Use GoogleAnalytics screen tracker
        PyroApp.googleAnalyticsTracker().setScreenName(getTAG());
        // The screen name stays set on the shared tracker, so this hit is attributed to the
        // activity just resumed.
        PyroApp.googleAnalyticsTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        LogUtil.d(getTAG(), "--onPause--");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtil.d(getTAG(), "--onStop--");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so isActivityDestroyed already reports true for the rest of
        // teardown.
        isDestroyed = true;
        LogUtil.d(getTAG(), "--onDestroy--");
        super.onDestroy();
        // Uses the same bindEventBus condition as registration in onCreate.
        if (bindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Layout inflated by whichever binding path onCreate takes; every subclass must provide it.
     */
    protected abstract int getLayoutResId();

    protected void getBundleData() {
    }

    /**
     * The argument is false when called from onCreate and true when called from onNewIntent.
     */
    protected void initViews(boolean onNewIntent) {
    }

    protected void setFonts() {
    }

    protected void initData() {
    }

    protected void onViewDataBinding(ViewDataBinding binding) {
    }

    /**
     * Returning true makes onCreate use DataBindingUtil and skip ButterKnife.bind.
     */
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so it should return the same value for the whole life
     * of the activity.
     */
    protected boolean bindEventBus() {
        return false;
    }

    protected void handleEvent(EventCenter event) {
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        handleEvent(event);
    }

}
