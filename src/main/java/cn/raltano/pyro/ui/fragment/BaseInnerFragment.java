/*
 * Base fragment that gives subclasses a fixed lifecycle. In onCreate, arguments go to
 * onReceiveArguments. The layout from getLayoutResId is inflated in one of two ways: through data
 * binding, which then hands the binding to onBindingInflated, or plainly, with ButterKnife binding
 * the view in onViewCreated. onActivityCreated runs initViews, then initData the first time or
 * retryData on later view creations of the same instance. Subclasses that return true from
 * bindEventBus are registered in onCreate and unregistered in onDestroy, and get EventCenter
 * events through handleEvent on the main thread. onCreateAnimation reads a one-shot flag on a
 * BaseRootFragment parent to skip a transition.
 */
package cn.raltano.pyro.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseInnerFragment extends Fragment {
    /**
     * Lives on the fragment instance, not the view, so it survives view destruction and separates
     * the first data load from later ones.
     */
    private boolean dataInitialized = false;
    protected boolean isBlockUpdate = false;

    protected String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            onReceiveArguments(arguments);
        }
        // 注册事件
        if (bindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because EventBus throws if the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注册这个方法后，订阅的事件会被自动订阅
     *
     * @return 注册这个事件
     */
    protected boolean bindEventBus() {
        return false;
    }

    /**
     * Hook called from onCreateView with the newly inflated binding, only when isDataBinding
     * returns true; the default does nothing.
     */
    protected void onBindingInflated(ViewDataBinding viewDataBinding) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // Data binding is the default; subclasses that return false get plain inflation and
        // ButterKnife binding in onViewCreated.
        if (isDataBinding()) {
            ViewDataBinding viewDataBinding
                    = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            view = viewDataBinding.getRoot();

            onBindingInflated(viewDataBinding);
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutResId(), container, false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife runs only for plainly inflated layouts, mirroring the branch in
        // onCreateView.
        if (!isDataBinding()) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews runs on every view creation because the views are new each time, while the
        // data branch below picks initData only once per instance.
        initViews();

        // The first call marks the flag and loads data; when the view is created again on the same
        // instance, retryData runs instead.
        if (!dataInitialized) {
            dataInitialized = true;

            initData();

        } else {
            // 重试
            retryData();
        }
    }

    protected void initViews() {

    }

    protected void initData() {
    }

    protected void retryData() {
    }

    protected void onReceiveArguments(Bundle arguments) {
    }

    public void setToolbar() {

    }

    /**
     * 处理EventBus事件
     *
     * @param eventCenter 事件载体
     */
    protected void handleEvent(EventCenter eventCenter) {

    }

    /**
     * 处理EventBus事件
     * 这里处理的逻辑线程与事件post的线程处于主线程中
     *
     * @param eventCenter 事件载体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(EventCenter eventCenter) {
        // Every subscribed event is forwarded to handleEvent, so subclasses override that method
        // rather than this subscriber.
        handleEvent(eventCenter);
    }

    protected void reinstantiateRecyclerAndSwipe() {

    }

    /**
     * 处理back事件
     *
     * @return true 消耗掉这个事件 false 继续将这个事件传递下去
     */
    public boolean onBackPressed() {
        // The default leaves the back press to the caller.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除事件
        if (bindEventBus()) {
            // Must see the same bindEventBus value as onCreate did, or unregister would run for a
            // subscriber that was never registered.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // When the parent asks for it, the transition is replaced by an animation lasting 0 ms, so
        // the fragment appears without sliding.
        if (animationDisabled()) {
            anim = new Animation() {
            }; // "do nothing" since a null anim is interpreted as none set
            anim.setDuration(0L);
        } else
            anim = super.onCreateAnimation(transit, enter, nextAnim);

        return anim;
    }

    /**
     * Reading the flag also clears it, so only the first child whose animation is created after
     * the flag is set skips its transition; fragments not hosted by a BaseRootFragment always get
     * the normal animation.
     */
    private boolean animationDisabled() {
        boolean should = false;
        Fragment parent = getParentFragment();

        // the parent's flag disables the animation once, then is reset
        if (parent instanceof BaseRootFragment) {
            BaseRootFragment addFrg = ((BaseRootFragment) parent);
            if (addFrg.isDisableFragmentAnimations()) {
                addFrg.setDisableFragmentAnimations(false);
                should = true;
            }
        }

        return should;
    }

    /**
     * Layout inflated in onCreateView on both the binding and the plain path.
     */
    protected abstract int getLayoutResId();

    /**
     * Also decides whether ButterKnife binding runs in onViewCreated.
     */
    public boolean isDataBinding() {
        return true;
    }

    /**
     * False before onCreateView and after the view is destroyed, so callers can check it before
     * touching views.
     */
    public boolean isViewExist() {
        return getView() != null;
    }


}
