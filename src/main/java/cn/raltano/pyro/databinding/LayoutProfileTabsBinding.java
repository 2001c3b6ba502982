/*
 * Holds references to the tab strip, the pager and their LinearLayout root, found once in the view
 * tree when the binding is built. With no variables or expressions, the rebind cycle only moves
 * one dirty bit: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it. bind accepts only a view whose tag names this layout and otherwise throws.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Tab strip and pager of the profile screen, included by new_fragment_profile.
 */
public class LayoutProfileTabsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: the tab strip to 1 and the pager to
        // 2, while slot 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_prof_tabs_tab_tl, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.lay_prof_tabs_pager_vp, 2);
    }
    // views
    public final android.support.v4.view.ViewPager layProfTabsPagerVp;
    public final android.support.design.widget.TabLayout layProfTabsTabTl;
    private final android.widget.LinearLayout mboundView0;

    public LayoutProfileTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views. Each cast below assumes its slot
        // holds the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layProfTabsPagerVp = (android.support.v4.view.ViewPager) bindings[2];
        this.layProfTabsTabTl = (android.support.design.widget.TabLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind on this same view sees a null tag and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty field starts with all bits set, but field initializers run before the
                // constructor body, so this call from the constructor replaces that value with
                // 0x1.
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
        return variableSet;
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a bit set by another thread is never wiped
            // between the read and the clear.
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutProfileTabsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag is rejected, for example a root this class has
        // already bound.
        if (!"layout/layout_profile_tabs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProfileTabsBinding(bindingComponent, view);
    }
}
