/*
 * Binds a profile screen whose content comes entirely from two included layouts, a header and a
 * tab strip. It holds no variables of its own. Its dirty mask tracks only a full refresh (0x4) and
 * change notices from the header (0x1) and the tabs (0x2). Every rebind simply runs the includes'
 * pending bindings.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

public class NewFragmentProfileBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 hosts the header include at slot 2, and the scroll view at 1
        // hosts the tabs include at slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_tabs"},
            new int[] {3},
            new int[] {cn.raltano.pyro.R.layout.layout_profile_tabs});
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_profile"},
            new int[] {2},
            new int[] {cn.raltano.pyro.R.layout.layout_header_profile});
        // There are no id-only views, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    public final CoordinatorLayout frgProfileBackCl;
    public final LayoutHeaderProfileBinding frgProfileHeaderIn;
    public final LayoutProfileTabsBinding frgProfileTabsIn;
    public final NestedScrollView scrollMain;
    private long mDirtyFlags = -1L;

    public NewFragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two include cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frgProfileBackCl = (CoordinatorLayout) bindings[0];
        this.frgProfileBackCl.setTag(null);
        this.frgProfileHeaderIn = (LayoutHeaderProfileBinding) bindings[2];
        setContainedBinding(this.frgProfileHeaderIn);
        this.frgProfileTabsIn = (LayoutProfileTabsBinding) bindings[3];
        setContainedBinding(this.frgProfileTabsIn);
        this.scrollMain = (NestedScrollView) bindings[1];
        this.scrollMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it. The includes are invalidated too,
                // because they keep their own flags.
                mDirtyFlags = 0x4L;
        }
        frgProfileHeaderIn.invalidateAll();
        frgProfileTabsIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frgProfileHeaderIn.hasPendingBindings()) {
            return true;
        }
        if (frgProfileTabsIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables to store, every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrgProfileHeaderIn((LayoutHeaderProfileBinding) object, fieldId);
            case 1 :
                return onChangeFrgProfileTabsIn((LayoutProfileTabsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgProfileHeaderIn(LayoutHeaderProfileBinding FrgProfileHeaderIn, int fieldId) {
        // Only BR._all marks the header's bit; any other field id returns false. The tabs handler
        // below follows the same rule.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgProfileTabsIn(LayoutProfileTabsBinding FrgProfileTabsIn, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is not tested afterwards. Clearing the mask is what stops
            // hasPendingBindings from reporting this binding as pending, and each include decides
            // for itself what to rebind.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(frgProfileHeaderIn);
        executeBindingsOn(frgProfileTabsIn);
    }

    public static NewFragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the expected layout tag, including a null tag, throws before anything is
        // mapped.
        if (!"layout/new_fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentProfileBinding(bindingComponent, view);
    }
}
