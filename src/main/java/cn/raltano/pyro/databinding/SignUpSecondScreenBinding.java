/*
 * Binds the views of a sign-up screen layout and routes taps on five of them to one click-handler
 * variable. The constructor looks up all 19 views through mapBindings and creates five click
 * listeners, numbered 1 to 5, that call back into this object. The static id table supplies the
 * views at slots 6 to 18. executeBindings attaches those listeners only when the invalidate-all
 * bit is set. Each tap reads the current handler when it happens, so swapping or clearing the
 * handler needs no rebind. Dirty bit 0x1 marks a handler change and bit 0x2 a full rebind, and
 * both are changed only while synchronized on this object.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.signup.StartScreenSecondActivity;

public class SignUpSecondScreenBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 0 to 5 are not listed here,
        // and those are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 6);
        sViewsWithIds.put(R.id.textview_facebook_new, 7);
        sViewsWithIds.put(R.id.facebook_icon, 8);
        sViewsWithIds.put(R.id.textview_wechat_new, 9);
        sViewsWithIds.put(R.id.wechat_icon, 10);
        sViewsWithIds.put(R.id.textview_weibo_new, 11);
        sViewsWithIds.put(R.id.weibo_icon, 12);
        sViewsWithIds.put(R.id.textview_vk_new, 13);
        sViewsWithIds.put(R.id.vk_icon, 14);
        sViewsWithIds.put(R.id.textview_other_option_new, 15);
        sViewsWithIds.put(R.id.view_separator_left, 16);
        sViewsWithIds.put(R.id.view_separator_right, 17);
        sViewsWithIds.put(R.id.pb_login, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView facebookIcon;
    @NonNull
    public final android.widget.ImageView imageTop;
    /**
     * Root view at slot 0. It is private and only touched in the constructor to clear its tag.
     */
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbLogin;
    @NonNull
    public final android.widget.TextView textViewLoginReg;
    @NonNull
    public final android.widget.TextView textviewFacebookNew;
    @NonNull
    public final android.widget.TextView textviewOtherOptionNew;
    @NonNull
    public final android.widget.TextView textviewVkNew;
    @NonNull
    public final android.widget.TextView textviewWechatNew;
    @NonNull
    public final android.widget.TextView textviewWeiboNew;
    @NonNull
    public final android.view.View viewFacebook;
    @NonNull
    public final android.view.View viewSeparatorLeft;
    @NonNull
    public final android.view.View viewSeparatorRight;
    @NonNull
    public final android.view.View viewVk;
    @NonNull
    public final android.view.View viewWechat;
    @NonNull
    public final android.view.View viewWeibo;
    @NonNull
    public final android.widget.ImageView vkIcon;
    @NonNull
    public final android.widget.ImageView wechatIcon;
    @NonNull
    public final android.widget.ImageView weiboIcon;
    // variables
    @Nullable
    private StartScreenSecondActivity.ClickHandler mClickHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    /**
     * The number passed when each listener is built in the constructor, not the field name, picks
     * the case in _internalCallbackOnClick; mCallback109, for example, carries 4.
     */
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means this binding observes no fields of any variable.
     */
    public SignUpSecondScreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the total slot count, one per view from slot 0 through 18, and each cast below
        // assumes the layout puts that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.facebookIcon = (android.widget.ImageView) bindings[8];
        this.imageTop = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag on this view, as is done for every view at slots 0 to 5.
        this.mboundView0.setTag(null);
        this.pbLogin = (android.widget.ProgressBar) bindings[18];
        this.textViewLoginReg = (android.widget.TextView) bindings[1];
        this.textViewLoginReg.setTag(null);
        this.textviewFacebookNew = (android.widget.TextView) bindings[7];
        this.textviewOtherOptionNew = (android.widget.TextView) bindings[15];
        this.textviewVkNew = (android.widget.TextView) bindings[13];
        this.textviewWechatNew = (android.widget.TextView) bindings[9];
        this.textviewWeiboNew = (android.widget.TextView) bindings[11];
        this.viewFacebook = (android.view.View) bindings[2];
        this.viewFacebook.setTag(null);
        this.viewSeparatorLeft = (android.view.View) bindings[16];
        this.viewSeparatorRight = (android.view.View) bindings[17];
        this.viewVk = (android.view.View) bindings[5];
        this.viewVk.setTag(null);
        this.viewWechat = (android.view.View) bindings[3];
        this.viewWechat.setTag(null);
        this.viewWeibo = (android.view.View) bindings[4];
        this.viewWeibo.setTag(null);
        this.vkIcon = (android.widget.ImageView) bindings[14];
        this.wechatIcon = (android.widget.ImageView) bindings[10];
        this.weiboIcon = (android.widget.ImageView) bindings[12];
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback109 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback106 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback110 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback107 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Leaves only the invalidate-all bit set and schedules a rebind, so the first
        // executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings do
                // all of its work, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including a lone 0x1 from setClickHandler.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickHandler is the only variable. Any other id leaves the binding unchanged and returns
        // false.
        if (cn.raltano.pyro.BR.clickHandler == variableId) {
            setClickHandler((StartScreenSecondActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before marking bit 0x1, then notifies observers of the clickHandler
     * property and asks for a rebind. Passing null makes every later tap do nothing, since each
     * callback case checks for null.
     */
    public void setClickHandler(@Nullable StartScreenSecondActivity.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while binding runs stay set
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read but not used below, because the listeners fetch the handler themselves when tapped.
        StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
        // Only a full invalidation reattaches listeners; a handler change alone (0x1) leaves them
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textViewLoginReg.setOnClickListener(mCallback106);
            this.viewFacebook.setOnClickListener(mCallback107);
            this.viewVk.setOnClickListener(mCallback110);
            this.viewWechat.setOnClickListener(mCallback108);
            this.viewWeibo.setOnClickListener(mCallback109);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids map to views as follows: 1 is textViewLoginReg, 2 viewFacebook, 3 viewWechat, 4
        // viewWeibo and 5 viewVk; any other number does nothing. Example: a tap on viewWeibo fires
        // mCallback109, built with 4, which reaches case 4 and onRegisterWeiboClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                // A null handler turns the tap into a no-op; every case below works the same way.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRegisterLoginRegClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRegisterFbClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRegisterWechatClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRegisterWeiboClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler
                StartScreenSecondActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRegisterVkClick();
                }
                break;
            }
        }
    }
    /**
     * Wraps an already inflated view in a new binding after checking that its tag names the
     * expected layout.
     */
    @NonNull
    public static SignUpSecondScreenBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag, fails here with a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_signup_second_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpSecondScreenBinding(bindingComponent, view);
    }
}
