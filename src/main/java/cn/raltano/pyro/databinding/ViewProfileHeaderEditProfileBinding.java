/*
 * Binds the profile header's edit row: the edit text view and the dots image each get a click
 * listener that forwards to editClick or dotsClick on the ProfileFragment.Clicker stored in
 * mClicker. setClicker and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings attaches the two listeners only when the full-refresh bit 0x2 was set. Because
 * the listeners read mClicker when tapped, a replaced clicker takes effect on the next click
 * without reattaching anything.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class ViewProfileHeaderEditProfileBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id and no layout is included; all three views are reached
        // through the array mapBindings returns.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView editFtv;
    // variables
    private cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker mClicker;

    public ViewProfileHeaderEditProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 holds the root LinearLayout, 1 the edit text view and 2 the dots image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editFtv = (android.widget.TextView) bindings[1];
        this.editFtv.setTag(null);
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.dotsIv = (android.widget.ImageView) bindings[2];
        this.dotsIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback151 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit set so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, whether set by the constructor,
            // invalidateAll or setClicker, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // A non-matching id returns false, which tells the caller the variable does not belong
            // to this layout.
            if (cn.raltano.pyro.BR.clicker == variableId) {
                setClicker((cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Marks the clicker bit (0x1) under the lock shared with executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so no change notification leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
        // The listener objects are fixed for the binding's lifetime, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.editFtv.setOnClickListener(mCallback151);
            this.dotsIv.setOnClickListener(mCallback152);
        }
    }

    /**
     * Runs on each tap of editFtv or dotsIv; an unknown id matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                // With no clicker set, the tap is ignored.
                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.editClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.dotsClick(callbackArg_0);
                }
                break;
            }
        }
    }
    private final android.widget.LinearLayout rootLl;
    private final android.widget.ImageView dotsIv;
    private final android.view.View.OnClickListener mCallback152;
    private final android.view.View.OnClickListener mCallback151;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public static ViewProfileHeaderEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewProfileHeaderEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewProfileHeaderEditProfileBinding)android.databinding.DataBindingUtil.<ViewProfileHeaderEditProfileBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_profile_header_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static ViewProfileHeaderEditProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise, including when the tag is null, a
        // RuntimeException names the tag that was found.
        if (!"layout/view_profile_header_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProfileHeaderEditProfileBinding(bindingComponent, view);
    }
}
