/*
 * Binds the venue profile header: the root, the comments row in slot 1, the comments count found
 * by id, and an included list layout whose own binding sits in slot 2. The single click listener
 * reaches _internalCallbackOnClick, which forwards the click to messageClick on the current
 * Clicker. invalidateAll, hasPendingBindings and executeBindings each also pass through to the
 * nested list binding, so the header and the list are invalidated, checked and bound together.
 * mDirtyFlags is shared under the object lock: 0x2 asks for the listener to be attached, and 0x1
 * marks a new clicker.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Binds the venue part of the profile header: the comments row, whose clicks go to messageClick on
 * the ProfileFragment.Clicker (a venue's messages are its comment thread), and the included list of
 * resident DJs.
 */
public class ViewProfileHeaderVenueBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The resident DJs list is included in the root (slot 0) and bound at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // For root slot 0, the arguments give the included layout's name, the slot it fills (2)
        // and its layout resource.
        sIncludes.setIncludes(0, new String[] {"new_layout_expendible_list"}, new int[] {2}, new int[] {cn.raltano.pyro.R.layout.new_layout_expendible_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The comments count view is only looked up; this binding sets nothing on it.
        sViewsWithIds.put(cn.raltano.pyro.R.id.view_comments_num_tv, 3);
    }
    // views
    public final cn.raltano.pyro.databinding.NewLayoutExpendibleListBinding frgExploreMainListHottracksIn;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView viewCommentsNumTv;
    // variables
    private cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker mClicker;

    public ViewProfileHeaderVenueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frgExploreMainListHottracksIn = (cn.raltano.pyro.databinding.NewLayoutExpendibleListBinding) bindings[2];
        // Makes the list's rebind requests go through this binding.
        setContainedBinding(this.frgExploreMainListHottracksIn);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewCommentsNumTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, which attaches the comments row listener.
                mDirtyFlags = 0x2L;
        }
        // The included list is invalidated too, so its bindings run in the same pass.
        frgExploreMainListHottracksIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending for the whole header.
        if (frgExploreMainListHottracksIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (cn.raltano.pyro.BR.clicker == variableId) {
                // A non-Clicker value throws ClassCastException; null is accepted and turns clicks
                // off.
                setClicker((cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker Clicker) {
        // No rebind is needed for this, because the listener reads mClicker when it fires.
        this.mClicker = Clicker;
        synchronized(this) {
            // The callback reads mClicker when it fires, so no listener is reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change made during the pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on the comments row in slot 1, not on the count text view.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs on every pass, even when no bit of this binding was set, so list changes are still
        // applied.
        executeBindingsOn(frgExploreMainListHottracksIn);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
        // Clicks are dropped while mClicker is null.
        if (clicker != null) {
            clicker.messageClick(callbackArg_0);
        }
    }
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The constructor's invalidateAll replaces this all-bits value with 0x2.
     */
    private long mDirtyFlags = -1;
    public static ViewProfileHeaderVenueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewProfileHeaderVenueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_profile_header_venue and builds this binding from it.
        return (ViewProfileHeaderVenueBinding)android.databinding.DataBindingUtil.<ViewProfileHeaderVenueBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_profile_header_venue, root, attachToRoot, bindingComponent);
    }
    public static ViewProfileHeaderVenueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of view_profile_header_venue passes; any other view throws, with its tag
        // in the message.
        if (!"layout/view_profile_header_venue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProfileHeaderVenueBinding(bindingComponent, view);
    }
}
