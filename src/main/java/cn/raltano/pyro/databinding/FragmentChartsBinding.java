/*
 * Collects the app bar, tab strip and pager of an inflated charts layout into typed fields under a
 * coordinator-layout root; no values are bound. The constructor has mapBindings fill four slots,
 * with the root at 0 and the three ids at 1 to 3, and casts each one. It then clears the root's
 * layout tag and attaches the binding to the root. invalidateAll then sets the dirty flag and
 * requests a rebind, and executeBindings, when it runs, just clears that flag. bind() is the
 * checked way to build the binding from a view that is already inflated.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Charts screen: tabs in a collapsible app bar over the pager of chart pages.
 */
public class FragmentChartsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.apl_charts, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_charts_tabs_tl, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_charts_pager_vp, 3);
    }
    // views
    public final android.support.design.widget.AppBarLayout aplCharts;
    public final android.support.v4.view.ViewPager frgChartsPagerVp;
    public final android.support.design.widget.TabLayout frgChartsTabsTl;
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public FragmentChartsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The casts follow the slot numbers in sViewsWithIds, not the order of the fields: the
        // pager comes from slot 3 and the tabs from slot 2.
        this.aplCharts = (android.support.design.widget.AppBarLayout) bindings[1];
        this.frgChartsPagerVp = (android.support.v4.view.ViewPager) bindings[3];
        this.frgChartsTabsTl = (android.support.design.widget.TabLayout) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The switch is empty because the super call is given a count of 0 observable fields. So
        // false is returned for every local id, and no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentChartsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_charts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChartsBinding(bindingComponent, view);
    }
}
