/*
 * Holds references to the voting banner's root and its vote and learn-more text views. The layout
 * has no variables or expressions, so the dirty-flag cycle only sets and clears bits and binds
 * nothing.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Voting banner at the bottom of the profile header, included by layout_header_profile. The
 * profile screen enables vote and sets both click listeners.
 */
public class ViewVotingBottomBannerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The vote and learn-more views are found by id into slots 1 and 2.
        sViewsWithIds.put(cn.raltano.pyro.R.id.vote, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.learn_more, 2);
    }
    // views
    public final android.widget.TextView learnMore;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView vote;

    public ViewVotingBottomBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root in 0, then the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.learnMore = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vote = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only makes hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        // Returns true for any variableId and ignores the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever acted on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only a view tagged as the root of view_voting_bottom_banner passes; any other view throws a
     * RuntimeException.
     */
    public static ViewVotingBottomBannerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_voting_bottom_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVotingBottomBannerBinding(bindingComponent, view);
    }
}
