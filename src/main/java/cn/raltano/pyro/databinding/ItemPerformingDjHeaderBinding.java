/*
 * Wraps the root of an inflated header row and exposes no views, since it registers no ids and
 * binds nothing. mapBindings gets a count of 1 and a null id table, so only slot 0, the root, is
 * filled, and it is kept private. The constructor clears the root's layout tag, attaches the
 * binding and invalidates. The scheduled executeBindings only clears the dirty flag. bind() checks
 * the layout tag before constructing.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Section title row above the performing DJs of a show. Nothing is bound.
 */
public class ItemPerformingDjHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids the table is left null; adding an id would need a table here and a larger
        // count in the constructor.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemPerformingDjHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Returns true for every id and value, and stores nothing.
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
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemPerformingDjHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_performing_dj_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPerformingDjHeaderBinding(bindingComponent, view);
    }
}
