/*
 * Binds one venue row to an ItemVenueViewModel, an OnVenueListener and a Venue. Setters and
 * view-model property callbacks OR bits into mDirtyFlags under this object's lock and then request
 * a rebind. executeBindings later takes and clears those bits, reads only the view-model values
 * whose bits are set, and refreshes the matching cover image, follower text or title text. A click
 * on the root view comes back through _internalCallbackOnClick, which hands the current venue to
 * the listener. Instances come from bind, which checks the root view's tag first.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.viewmodel.ItemVenueViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing the callback Listener lets the single click callback, created with source id 1,
 * route root clicks back into _internalCallbackOnClick.
 */
public class ItemVenueBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored in the bindings array at
        // these slots: eventDateDay in slot 4 and space in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventDateDay, 4);
        sViewsWithIds.put(R.id.space, 5);
    }
    // views
    public final RoundedImageView eventCover;
    public final ImageView eventDateDay;
    public final TextView eventDjName;
    public final TextView eventTitle;
    private final RelativeLayout mboundView0;
    public final Space space;
    // variables
    private OnVenueListener mItemListener;
    private Venue mVenue;
    private ItemVenueViewModel mViewModel;

    public ItemVenueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // mapBindings walks root and fills 6 slots; slots 0 to 3 are the views that carry binding
        // expressions, so their tags are cleared once they are located.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.eventCover = (RoundedImageView) bindings[1];
        this.eventCover.setTag(null);
        this.eventDateDay = (ImageView) bindings[4];
        this.eventDjName = (TextView) bindings[2];
        this.eventDjName.setTag(null);
        this.eventTitle = (TextView) bindings[3];
        this.eventTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.space = (Space) bindings[5];
        setRootTag(root);
        // listeners
        mVenueClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits. 0x40 is inside every mask
                // executeBindings tests (0x49, 0x51, 0x61, 0x40), so this one bit reloads the
                // cover, both texts and the click listener.
                mDirtyFlags = 0x40L;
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
        if (BR.itemListener == variableId) {
            setItemListener((OnVenueListener) variable);
        }
        else if (BR.venue == variableId) {
            setVenue((Venue) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ItemVenueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings, so nothing is redrawn; the new listener is
     * simply read when the next click arrives.
     */
    public void setItemListener(OnVenueListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise never tested, so the venue takes effect only through the click path.
     */
    public void setVenue(Venue Venue) {
        this.mVenue = Venue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.venue);
        super.requestRebind();
    }
    public void setViewModel(ItemVenueViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemVenueViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property to its dirty bit. BR._all sets 0x1, which sits in all three read
     * masks, so everything reloads. Returning false for any other field leaves the views
     * untouched.
     */
    private boolean onChangeViewModel(ItemVenueViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.venueCoverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.venueFollowers) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.venueTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVenueFollowers = null;
        java.lang.String viewModelVenueTitle = null;
        cn.raltano.pyro.viewmodel.ItemVenueViewModel viewModel = mViewModel;
        java.lang.String viewModelVenueCoverImageUrl = null;

        // 0x79 is the union of the three read masks below. A call that set only 0x2 or 0x4 skips
        // all reads.
        if ((dirtyFlags & 0x79L) != 0) {


            // 0x61 covers the view model (0x1), venueTitle (0x20) and full invalidation (0x40).
            // With a null viewModel, the title stays null and the view is given null.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueTitle
                        viewModelVenueTitle = viewModel.getVenueTitle();
                    }
            }
            // 0x49 covers the view model, venueCoverImageUrl (0x8) and full invalidation.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueCoverImageUrl
                        viewModelVenueCoverImageUrl = viewModel.getVenueCoverImageUrl();
                    }
            }
            // 0x51 covers the view model, venueFollowers (0x10) and full invalidation. For
            // example, a change only to venueFollowers gives 0x10, so only this read and the
            // eventDjName update run.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueFollowers
                        viewModelVenueFollowers = viewModel.getVenueFollowers();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The image is loaded by a static method that receives the target view and the URL.
            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.eventCover, viewModelVenueCoverImageUrl);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The follower count string is shown in the eventDjName view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDjName, viewModelVenueFollowers);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelVenueTitle);
        }
        // The click listener is attached only on full invalidation, because no setter changes it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mVenueClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        OnVenueListener itemListener = mItemListener;
        // venue
        Venue venue = mVenue;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onVenueItemClick(venue);
        }
    }
    public static ItemVenueBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; otherwise a RuntimeException reports the tag
        // it found.
        if (!"layout/item_venue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVenueBinding(bindingComponent, view);
    }


    private final android.view.View.OnClickListener mVenueClickCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): venue
        flag 3 (0x8L): viewModel.venueCoverImageUrl
        flag 4 (0x10L): viewModel.venueFollowers
        flag 5 (0x20L): viewModel.venueTitle
        flag 6 (0x40L): null
      flag mapping end*/
}
