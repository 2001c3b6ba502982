package cn.raltano.pyro.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen dialog fragment. It inflates getLayoutResId() with data binding and hands the
 * binding to castDataBinding before the view is returned. Arguments, if any, go to
 * getArguments(Bundle) in onCreate; initViews() and then initData() run in onActivityCreated.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            getArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        castDataBinding(dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The plain background drops the dialog frame's insets, so the layout fills the screen.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Subclasses that subscribe to EventBus register in initViews; they are released here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutResId();

    protected abstract void castDataBinding(ViewDataBinding dataBinding);

    protected void initViews() {
    }

    protected void initData() {
    }

    /**
     * Receives the fragment's arguments when it has any.
     */
    protected void getArguments(Bundle bundle) {
    }

    /**
     * Handles an EventBus event passed on by a subclass's subscriber method.
     */
    protected void handleEvent(EventCenter event) {
    }
}
