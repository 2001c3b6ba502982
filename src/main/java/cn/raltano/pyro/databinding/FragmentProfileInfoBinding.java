/*
 * Exposes the scroller, two text views, the link container and an image of an inflated profile
 * layout as typed fields, and binds no data to them. The constructor runs mapBindings over six
 * slots, with the root frame at 0 and the ids at 1 to 5, and casts each slot. It then clears the
 * root's layout tag, attaches the binding to the root with setRootTag and calls invalidateAll.
 * From then on, hasPendingBindings is true until the scheduled executeBindings clears the flag.
 * bind() guards construction with a tag check.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

/**
 * Profile info screen: a scroller, hidden until the profile is shown, with title, biography,
 * the external link rows added in code and the profile QR code.
 */
public class FragmentProfileInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroller gets slot 1 and the other views 2 to 5. Every number must be distinct and
        // lie from 1 to one less than the count passed to mapBindings, here 6.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_info_scroller_sv, 1);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_info_title_tv, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_info_descr_tv, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_info_link_back_ll, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_profile_info_qr_iv, 5);
    }
    // views
    public final android.widget.TextView frgProfileInfoDescrTv;
    public final android.widget.LinearLayout frgProfileInfoLinkBackLl;
    public final android.widget.ImageView frgProfileInfoQrIv;
    public final android.support.v4.widget.NestedScrollView frgProfileInfoScrollerSv;
    public final android.widget.TextView frgProfileInfoTitleTv;
    private final android.widget.FrameLayout mboundView0;

    public FragmentProfileInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frgProfileInfoDescrTv = (android.widget.TextView) bindings[3];
        this.frgProfileInfoLinkBackLl = (android.widget.LinearLayout) bindings[4];
        this.frgProfileInfoQrIv = (android.widget.ImageView) bindings[5];
        this.frgProfileInfoScrollerSv = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.frgProfileInfoTitleTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // This is true from construction until the first executeBindings, and again after each
        // invalidateAll.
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
            // Resetting to 0 here is what makes hasPendingBindings turn false after a rebind.
            mDirtyFlags = 0;
        }
        // No expressions: the views are only looked up.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentProfileInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_profile_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileInfoBinding(bindingComponent, view);
    }
}
