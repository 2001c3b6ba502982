/*
 * Exposes one FrameLayout, the layout root, as innerFragmentContainer. The constructor captures
 * it, clears its tag and flags a rebind. The rebind pass has no expressions and only resets the
 * dirty bit. bind requires this layout's tag on the view.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Root of a tab's fragment stack: the root fragment replaces the content of this container with
 * its inner fragments.
 */
public class NewFragmentRootBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the only view is the root, which sits at slot 0 without any id lookup.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout innerFragmentContainer;

    public NewFragmentRootBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.innerFragmentContainer = (android.widget.FrameLayout) bindings[0];
        // Leaves the container untagged, so bind on it a second time fails the tag check.
        this.innerFragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, because the constructor calls this after
                // field initializers have run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the following executeBindings.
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
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static NewFragmentRootBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws instead of being cast.
        if (!"layout/new_fragment_root_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentRootBinding(bindingComponent, view);
    }
}
