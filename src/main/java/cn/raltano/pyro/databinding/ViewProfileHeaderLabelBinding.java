/*
 * Binds the profile header's label row: the follow container and the dots text each get a click
 * listener that forwards to followClick or dotsClick on the ProfileFragment.Clicker in mClicker.
 * The follow indicator image and the title are exposed as fields but get no bindings here. Each
 * change of state sets bits in mDirtyFlags and requests a rebind, and executeBindings attaches
 * both listeners when the full-refresh bit 0x2 is present. Clicks read mClicker at the moment of
 * the tap and are ignored while it is null.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class ViewProfileHeaderLabelBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indicator image and the title are located by id into slots 3 and 4; slots 0 to 2
        // hold the root, the follow container and the dots text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_label_follow_indic_iv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_label_follow_title_ftv, 4);
    }
    // views
    public final android.widget.LinearLayout layHeadProfLabelBackLl;
    public final android.widget.ImageView layHeadProfLabelFollowIndicIv;
    public final android.widget.TextView layHeadProfLabelFollowTitleFtv;
    public final android.widget.LinearLayout llFollowView;
    // variables
    private cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker mClicker;

    public ViewProfileHeaderLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, matching the highest index (4) in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layHeadProfLabelBackLl = (android.widget.LinearLayout) bindings[0];
        this.layHeadProfLabelBackLl.setTag(null);
        this.layHeadProfLabelFollowIndicIv = (android.widget.ImageView) bindings[3];
        // The two views found by id keep their tags; only the other views have their tags cleared.
        this.layHeadProfLabelFollowTitleFtv = (android.widget.TextView) bindings[4];
        this.llFollowView = (android.widget.LinearLayout) bindings[1];
        this.llFollowView.setTag(null);
        this.dotsFtv = (android.widget.TextView) bindings[2];
        this.dotsFtv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback150 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 so the first pass of executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, the bit that covers every binding in this layout.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any variable id other than clicker is refused with false.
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
            // The 0x1 bit only keeps hasPendingBindings true until the next pass; executeBindings
            // does not read it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the clicker property changed, then schedules the
        // rebind.
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
        // For example, after only setClicker the flags are 0x1, 0x1 & 0x2 is 0, and the listeners
        // already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llFollowView.setOnClickListener(mCallback149);
            this.dotsFtv.setOnClickListener(mCallback150);
        }
    }

    /**
     * Entry point for both listeners; any id other than 1 or 2 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;



                // A tap before setClicker, or after the clicker was set to null, calls nothing.
                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {



                    clicker.followClick(callbackArg_0);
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
    private final android.widget.TextView dotsFtv;
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback150;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    public static ViewProfileHeaderLabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewProfileHeaderLabelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewProfileHeaderLabelBinding)android.databinding.DataBindingUtil.<ViewProfileHeaderLabelBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_profile_header_label, root, attachToRoot, bindingComponent);
    }
    public static ViewProfileHeaderLabelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not tagged as the root of this layout by throwing RuntimeException with
        // the tag it found.
        if (!"layout/view_profile_header_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProfileHeaderLabelBinding(bindingComponent, view);
    }
}
