/*
 * Keeps the three views of one venue row (photo, title, location) in step with a
 * VenueItemViewModel. Setting the model or receiving one of its property-change callbacks ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and rewrites only the views whose mask they hit. The constructor marks everything
 * dirty, so the first pass fills all views even before any model is set.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VenueItemViewModel;

/**
 * Binds a VenueItemViewModel to the comments_target_venue layout: photo, title and location. Dirty
 * bits: 0x1 is the model reference, 0x2, 0x4 and 0x8 are its venuePhotoUrl, venueTitle and
 * venueLocation, and 0x10 is a full rebind.
 */
public class VenueItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The follow icon is found by its id at slot 4; no binding ever writes to it, unlike slots
        // 1 to 3.
        sViewsWithIds.put(R.id.iv_venue_follow, 4);
    }

    @NonNull
    public final ImageView ivVenueFollow;
    @NonNull
    public final ImageView ivVenuePhoto;
    @NonNull
    public final TextView tvVenueLocation;
    @NonNull
    public final TextView tvVenueTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    private VenueItemViewModel mVenueTargetViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public VenueItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The five slots are 0 for the root ConstraintLayout, 1 for the photo, 2 for the title, 3
        // for the location and 4 for the follow icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivVenueFollow = (ImageView) bindings[4];
        this.ivVenuePhoto = (ImageView) bindings[1];
        // Each bound view's tag is cleared once mapBindings has located it.
        this.ivVenuePhoto.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVenueLocation = (TextView) bindings[3];
        this.tvVenueLocation.setTag(null);
        this.tvVenueTitle = (TextView) bindings[2];
        this.tvVenueTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x10 alone still selects every branch in
                // executeBindings, because each mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // venueTargetViewModel is this layout's only variable. Any other id is refused with false.
        if (cn.raltano.pyro.BR.venueTargetViewModel == variableId) {
            setVenueTargetViewModel((VenueItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVenueTargetViewModel(@Nullable VenueItemViewModel VenueTargetViewModel) {
        // Slot 0 subscribes to the new model's property changes and drops the old model's
        // subscription. Those callbacks come back through onFieldChange with localFieldId 0.
        updateRegistration(0, VenueTargetViewModel);
        this.mVenueTargetViewModel = VenueTargetViewModel;
        synchronized(this) {
            // A model swap sets only 0x1. Every read mask contains 0x1, so all three views re-read
            // from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.venueTargetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVenueTargetViewModel((VenueItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVenueTargetViewModel(VenueItemViewModel VenueTargetViewModel, int fieldId) {
        // _all marks the whole model dirty. A known property id sets its single bit. Any other id
        // returns false and marks nothing.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venuePhotoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String venueTitleViewModelVenueTitle = null;
        java.lang.String venuePhotoUrlViewModelVenuePhotoUrl = null;
        java.lang.String venueLocationViewModelVenueLocation = null;
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VenueItemViewModel venueTargetViewModel = mVenueTargetViewModel;

        // 0x15 covers the model, venueTitle and a full rebind. For example, a venueTitle change
        // sets 0x4. Then 0x4 & 0x15 is nonzero, so the title is read, while 0x4 & 0x13 and 0x4 &
        // 0x19 are zero, so the photo and location are left alone.
        if ((dirtyFlags & 0x15L) != 0) {
                // With a null model, all three locals stay null and the views are written with
                // null.
                if (venueTargetViewModel != null) {
                    // read venueTargetViewModel.venueTitle
                    venueTitleViewModelVenueTitle = venueTargetViewModel.getVenueTitle();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                if (venueTargetViewModel != null) {
                    // read venueTargetViewModel.venuePhotoUrl
                    venuePhotoUrlViewModelVenuePhotoUrl = venueTargetViewModel.getVenuePhotoUrl();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (venueTargetViewModel != null) {
                    // read venueTargetViewModel.venueLocation
                    venueLocationViewModelVenueLocation = venueTargetViewModel.getVenueLocation();
                }
        }
        // All reads finish before any view is touched, and each write reuses its read's mask, so a
        // view is written only if its value was read in this pass.
        if ((dirtyFlags & 0x13L) != 0) {
            RecyclerViewBindings.loadResourceCover(this.ivVenuePhoto, venuePhotoUrlViewModelVenuePhotoUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvVenueLocation, venueLocationViewModelVenueLocation);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvVenueTitle, venueTitleViewModelVenueTitle);
        }
    }

    public static VenueItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException before
        // any cast is attempted.
        if (!"layout/comments_target_venue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VenueItemBinding(bindingComponent, view);
    }

}
