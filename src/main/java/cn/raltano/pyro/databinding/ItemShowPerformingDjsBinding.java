/*
 * Shows one performing DJ from a Profile: its display name in a TextView and a verified badge that
 * is shown or hidden. The Profile is held as a plain variable and not observed, so the row changes
 * only when setDj or invalidateAll requests a rebind. Bit 0x1 marks a new profile and 0x2 a full
 * invalidation; executeBindings reads both fields and writes both views whenever either bit is
 * set. The avatar is captured by id but no value is bound to it here.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemShowPerformingDjsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar has no binding expression, so it is found by id at slot 3 and keeps its tag.
        sViewsWithIds.put(R.id.dj_avatar, 3);
    }
    public final RoundedImageView djAvatar;
    public final TextView djName;
    public final ImageView ivVerified;
    private final RelativeLayout rootLayout;
    private Profile mDj;
    private long mDirtyFlags = -1L;

    public ItemShowPerformingDjsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in the Profile is watched for changes.
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 badge, 2 name, 3 avatar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.djAvatar = (RoundedImageView) bindings[3];
        this.djName = (TextView) bindings[2];
        this.djName.setTag(null);
        this.ivVerified = (ImageView) bindings[1];
        this.ivVerified.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the full invalidation refreshes both the name and
                // the badge.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (cn.raltano.pyro.BR.dj == variableId) {
                setDj((Profile) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDj(Profile dj) {
        // No updateRegistration call, so edits inside the Profile after this call reach the views
        // only if setDj is called again.
        this.mDj = dj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.dj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so this always returns false.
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
        boolean djIsVerified = false;
        // Starts at 0, which equals View.VISIBLE, but is always reassigned below whenever the
        // views are written.
        int ivVerifiedAndroidVisibilityVISIBLEViewGONE = 0;
        Profile dj = mDj;
        String djDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {


                    // With a null profile the name stays null and verified stays false, which
                    // hides the badge.
                    if (dj != null) {
                        // read dj.isVerified()
                        djIsVerified = dj.isVerified();
                        // read dj.display_name
                        djDisplayName = dj.display_name;
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(djIsVerified) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read dj.isVerified() ? View.VISIBLE : View.GONE
                ivVerifiedAndroidVisibilityVISIBLEViewGONE = ((djIsVerified) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.djName, djDisplayName);
            this.ivVerified.setVisibility(ivVerifiedAndroidVisibilityVISIBLEViewGONE);
        }
    }

    public static ItemShowPerformingDjsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, so a mismatched view fails here before any cast in
        // the constructor.
        if (!"layout/item_show_performing_djs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowPerformingDjsBinding(bindingComponent, view);
    }
}
