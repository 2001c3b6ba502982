/*
 * Binds a FrameLayout root that holds a SwipeRefreshCustom refresher and a recycler view, both
 * located by id and published as fields. No data flows through it: invalidateAll sets a single
 * dirty bit, hasPendingBindings reports whether it is set, and executeBindings clears it. bind
 * constructs the binding only after the root tag matches this layout.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Pull-to-refresh list: the refresher wraps the recycler view.
 */
public class NewLayoutSwipeRecyclerviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.refresher, 1);
        // The refresher is slot 1 and the recycler slot 2, with the root at 0, giving the count of
        // 3 passed to mapBindings.
        sViewsWithIds.put(cn.raltano.pyro.R.id.recycler, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom refresher;

    public NewLayoutSwipeRecyclerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root is untagged; the two id-mapped views keep their tags.
        this.mboundView0.setTag(null);
        // The indices here must follow the table above, not field order. The recycler reads slot 2
        // and the refresher slot 1, and a swap fails these casts.
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refresher = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value of the dirty field, since field initializers run
                // before the constructor body makes this call.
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
            // Read and clear happen together under the lock, so a concurrent set is not erased.
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static NewLayoutSwipeRecyclerviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a null tag, another layout's tag, or a root this class has already untagged.
        if (!"layout/new_layout_swipe_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewLayoutSwipeRecyclerviewBinding(bindingComponent, view);
    }
}
