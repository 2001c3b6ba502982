/*
 * Binds the profile header shown for another user by mapping the inflated views into fields and
 * creating three click listeners, each tied to a source id from 1 to 3. Every click reaches
 * _internalCallbackOnClick, which passes it to the matching method of the current Clicker.
 * mDirtyFlags is shared under the object lock: invalidateAll sets bit 0x2, setClicker sets bit
 * 0x1, and executeBindings clears both but acts only on 0x2, by attaching the listeners. The
 * listeners read mClicker at click time, so the clicker can be set or replaced before or after the
 * first bind.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Binds the profile header of another user. Clicks on llFollowView, messageFtv and dotsFtv go to
 * followClick, messageClick and dotsClick on the ProfileFragment.Clicker, if one is set.
 */
public class ViewProfileHeaderOtherBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to the binding slots that mapBindings fills by looking views up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The follow icon and title are looked up by id; ProfileFragment sets them from the
        // follow state.
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_other_follow_indic_iv, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_head_prof_other_follow_title_ftv, 5);
    }
    // views
    public final android.widget.LinearLayout layHeadProfOtherBackLl;
    public final android.widget.ImageView layHeadProfOtherFollowIndicIv;
    public final android.widget.TextView layHeadProfOtherFollowTitleFtv;
    public final android.widget.LinearLayout llFollowView;
    // variables
    private cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker mClicker;

    public ViewProfileHeaderOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 llFollowView, 2 messageFtv, 3 dotsFtv, then the two views found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layHeadProfOtherBackLl = (android.widget.LinearLayout) bindings[0];
        this.layHeadProfOtherBackLl.setTag(null);
        this.layHeadProfOtherFollowIndicIv = (android.widget.ImageView) bindings[4];
        this.layHeadProfOtherFollowTitleFtv = (android.widget.TextView) bindings[5];
        this.llFollowView = (android.widget.LinearLayout) bindings[1];
        this.llFollowView.setTag(null);
        this.messageFtv = (android.widget.TextView) bindings[2];
        this.messageFtv.setTag(null);
        this.dotsFtv = (android.widget.TextView) bindings[3];
        this.dotsFtv.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Without this first invalidation, the listeners would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, which attaches the three listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x1 alone, which executeBindings acts on in no
            // way.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other variable id returns false, so the caller knows it was not handled.
            if (cn.raltano.pyro.BR.clicker == variableId) {
                // A non-Clicker value throws ClassCastException; null is accepted and makes clicks
                // do nothing.
                setClicker((cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker Clicker) {
        // Written outside the lock; the click handler copies it to a local before use.
        this.mClicker = Clicker;
        synchronized(this) {
            // The callbacks read mClicker when they fire, so no listener is reattached.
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
            // Reading and clearing under one lock means a change made during the pass schedules a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches listeners; a pass after setClicker alone does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llFollowView.setOnClickListener(mCallback1);
            this.messageFtv.setOnClickListener(mCallback2);
            this.dotsFtv.setOnClickListener(mCallback3);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.raltano.pyro.ui.screen.profile.ProfileFragment.Clicker clicker = mClicker;
        // Clicks are dropped while mClicker is null.
        if (clicker == null) {
            return;
        }
        // The ids match those given to mCallback1 to mCallback3; any other id calls nothing.
        switch(sourceId) {
            case 1: {
                clicker.followClick(callbackArg_0);
                break;
            }
            case 2: {
                clicker.messageClick(callbackArg_0);
                break;
            }
            case 3: {
                clicker.dotsClick(callbackArg_0);
                break;
            }
        }
    }
    private final android.widget.TextView messageFtv;
    private final android.widget.TextView dotsFtv;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The constructor's invalidateAll replaces this all-bits value with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;
    public static ViewProfileHeaderOtherBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewProfileHeaderOtherBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewProfileHeaderOtherBinding)android.databinding.DataBindingUtil.<ViewProfileHeaderOtherBinding>inflate(inflater, cn.raltano.pyro.R.layout.view_profile_header_other, root, attachToRoot, bindingComponent);
    }
    public static ViewProfileHeaderOtherBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of view_profile_header_other passes; a view from another layout throws,
        // with its tag in the message.
        if (!"layout/view_profile_header_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProfileHeaderOtherBinding(bindingComponent, view);
    }
}
