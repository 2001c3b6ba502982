/*
 * Binds a layout whose root is the SwipeRefreshCustom refresher, with the search list recycler
 * found by id beneath it. The binding only hands out these two references. Its dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings. bind checks the
 * tag for this layout before constructing.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Search screen: pull-to-refresh list of the search sections.
 */
public class NewFragmentSearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is looked up by id. The refresher is the root in slot 0.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_search_mainsearch_rv, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView frgSearchMainsearchRv;
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom refresher;

    public NewFragmentSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The recycler comes from slot 1 and the refresher from slot 0, matching the count of 2
        // passed above.
        this.frgSearchMainsearchRv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refresher = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[0];
        // Clears the root's layout tag, after which bind on the same view throws.
        this.refresher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, which runs before this
                // constructor call.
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
            // Zeroing under the lock makes hasPendingBindings report false once this pass has run.
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static NewFragmentSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an exact match with this layout's tag string passes; null or any other value
        // throws.
        if (!"layout/new_fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentSearchBinding(bindingComponent, view);
    }
}
