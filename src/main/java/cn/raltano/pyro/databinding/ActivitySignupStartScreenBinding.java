/*
 * Data-binding class for the signup start screen layout: it holds the layout's views and sends
 * clicks on the register/login button to the ClickHandler variable. Dirty flags track pending
 * work: bit 0x1 marks a new clickHandler and bit 0x2 marks a full rebind. executeBindings copies
 * and clears the flags, and it installs the click listener only on a full rebind. The click
 * callback reads the current handler at click time, so a handler set later takes effect without
 * reinstalling the listener.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;

import cn.raltano.pyro.R;

public class ActivitySignupStartScreenBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (button) are not listed;
     * mapBindings finds them by their binding tags, which the constructor then clears with
     * setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_title, 2);
        sViewsWithIds.put(R.id.intro_pager, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
    }
    // views
    public final android.widget.RelativeLayout buttonRegisterLogin;
    public final com.daimajia.slider.library.SliderLayout introPager;
    private final android.support.percent.PercentRelativeLayout mboundView0;
    public final android.widget.TextView pageTitle;
    public final android.widget.TextView tvRegister;
    // variables
    private cn.raltano.pyro.ui.activity.signup.StartScreenActivity.ClickHandler mClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySignupStartScreenBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 5 is the number of slots, indices 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonRegisterLogin = (android.widget.RelativeLayout) bindings[1];
        this.buttonRegisterLogin.setTag(null);
        this.introPager = (com.daimajia.slider.library.SliderLayout) bindings[3];
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageTitle = (android.widget.TextView) bindings[2];
        this.tvRegister = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so that the first executeBindings attaches mCallback1 to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any other pending bits are replaced by the full-rebind
            // bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // clickHandler is this layout's only variable; any other id is rejected by returning false.
        if (cn.raltano.pyro.BR.clickHandler == variableId) {
            setClickHandler((cn.raltano.pyro.ui.activity.signup.StartScreenActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(cn.raltano.pyro.ui.activity.signup.StartScreenActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // executeBindings only acts on 0x2, so this bit causes no listener change; the
            // callback reads mClickHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so any change made while binding
            // runs marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.activity.signup.StartScreenActivity.ClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonRegisterLogin.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // clickHandler
        cn.raltano.pyro.ui.activity.signup.StartScreenActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set, a click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onRegisterLoginClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivitySignupStartScreenBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag, otherwise a RuntimeException naming the
        // wrong tag is thrown.
        if (!"layout/activity_signup_start_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupStartScreenBinding(bindingComponent, view);
    }
}
