/*
 * Exposes three image views and three text views of an inflated owner header layout as typed
 * fields, with no data bound. The constructor has mapBindings fill seven slots, with the root
 * relative layout at 0 and the six ids at 1 to 6, and casts each slot into its field. It then
 * clears the root's layout tag, attaches the binding to the root and calls invalidateAll. After
 * that, executeBindings only resets the dirty flag. bind() checks the root's tag before building.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Owner header of the My Pyro screen, included by new_fragment_my_pyro: avatar, name, PRO and VIP
 * badges, address and country flag, all filled in by NewMyPyroFragment.
 */
public class LayoutMyPyroOwnerHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.owner_image, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.owner_name, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.owner_pro, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.vip_bagde, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.owner_flag, 5);
        // The address is given slot 6 and the flag slot 5, although the fields list them the other
        // way round; the casts follow these numbers.
        sViewsWithIds.put(cn.raltano.pyro.R.id.owner_address, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView ownerAddress;
    public final com.makeramen.roundedimageview.RoundedImageView ownerFlag;
    public final android.widget.ImageView ownerImage;
    public final android.widget.TextView ownerName;
    public final android.widget.TextView ownerPro;
    public final android.widget.ImageView vipBagde;

    public LayoutMyPyroOwnerHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownerAddress = (android.widget.TextView) bindings[6];
        // RoundedImageView comes from a third-party library, so the layout must declare that class
        // at this id for the cast to succeed.
        this.ownerFlag = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.ownerImage = (android.widget.ImageView) bindings[1];
        this.ownerName = (android.widget.TextView) bindings[2];
        this.ownerPro = (android.widget.TextView) bindings[3];
        this.vipBagde = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // This is called last, after every field is assigned, so the rebind it schedules finds the
        // binding fully built.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen under the same lock that invalidateAll takes, so the
            // two can't interleave.
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutMyPyroOwnerHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_my_pyro_owner_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMyPyroOwnerHeaderBinding(bindingComponent, view);
    }
}
