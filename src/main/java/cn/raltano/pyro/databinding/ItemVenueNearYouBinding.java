/*
 * Binds one "venue near you" row: the cover image, the title text and the distance text come from
 * an ItemVenueNearYouViewModel, and a root click goes to an OnVenueListener with the current
 * Venue. Each setter and each observed view-model change records a bit in mDirtyFlags under the
 * lock and requests a rebind. executeBindings snapshots those bits, reads only the needed
 * view-model getters, and updates only the affected views. bind validates the root view's tag
 * before building the binding.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.listener.OnVenueListener;
import cn.raltano.pyro.viewmodel.ItemVenueNearYouViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The Listener interface receives root-view clicks from the callback with source id 1.
 */
public class ItemVenueNearYouBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only pointer is looked up by id, into slot 4; it has no binding expression, so its tag
        // is left alone.
        sViewsWithIds.put(R.id.pointer, 4);
    }
    // views
    public final TextView eventTitle;
    private final RelativeLayout mboundView0;
    public final ImageView pointer;
    public final RoundedImageView venueCover;
    public final TextView venueDistance;
    // variables
    private OnVenueListener mItemListener;
    private Venue mVenue;
    private ItemVenueNearYouViewModel mViewModel;

    public ItemVenueNearYouBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the view model.
        super(bindingComponent, root, 1);
        // mapBindings fills 5 slots. Slots 0 to 3 carry expressions, so their tags are cleared
        // after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.eventTitle = (TextView) bindings[2];
        this.eventTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointer = (ImageView) bindings[4];
        this.venueCover = (RoundedImageView) bindings[1];
        this.venueCover.setTag(null);
        this.venueDistance = (TextView) bindings[3];
        this.venueDistance.setTag(null);
        setRootTag(root);
        // listeners
        mVenueClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask tested in executeBindings, so after this the next
                // pass rereads all three values and reattaches the click listener.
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
            setViewModel((ItemVenueNearYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings never checks; the listener matters only when a click is
     * handled.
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
     * Sets bit 0x4, which is also never checked; the stored venue is read only by the click path.
     */
    public void setVenue(Venue Venue) {
        this.mVenue = Venue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.venue);
        super.requestRebind();
    }
    public void setViewModel(ItemVenueNearYouViewModel ViewModel) {
        // Observation slot 0 is switched to the new view model before the field is stored, so only
        // the new model's changes reach onFieldChange.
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
                return onChangeViewModel((ItemVenueNearYouViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The bits here differ from the other venue row: venueTitle is 0x10 and venueDistance is 0x20.
     * A BR._all change sets 0x1, which triggers every read. Unhandled fields return false and are
     * ignored.
     */
    private boolean onChangeViewModel(ItemVenueNearYouViewModel ViewModel, int fieldId) {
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
        else if (fieldId == BR.venueTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.venueDistance) {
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
            // The bits are taken and zeroed atomically, so a concurrent setter's bit survives into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVenueTitle = null;
        java.lang.String viewModelVenueDistance = null;
        java.lang.String viewModelVenueCoverImageUrl = null;
        cn.raltano.pyro.viewmodel.ItemVenueNearYouViewModel viewModel = mViewModel;

        // 0x79 joins 0x51, 0x49 and 0x61. Bits 0x2 and 0x4 alone skip this block.
        if ((dirtyFlags & 0x79L) != 0) {


            // 0x51 covers the view model, venueTitle and full invalidation. For example, a
            // venueTitle-only change gives 0x10, so the title is the only text refreshed.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueTitle
                        viewModelVenueTitle = viewModel.getVenueTitle();
                    }
            }
            // 0x49 covers the view model, the cover URL (0x8) and full invalidation.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueCoverImageUrl
                        viewModelVenueCoverImageUrl = viewModel.getVenueCoverImageUrl();
                    }
            }
            // 0x61 covers the view model, venueDistance (0x20) and full invalidation. A null
            // viewModel leaves the distance as null.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.venueDistance
                        viewModelVenueDistance = viewModel.getVenueDistance();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelVenueTitle);
        }
        // The click listener is bound only when bit 0x40 is set.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mVenueClickCallback);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The cover is loaded through a static method on another view-model class, using the
            // URL read above.
            cn.raltano.pyro.viewmodel.ItemShowsEventViewModel.loadVenueImageCover(this.venueCover, viewModelVenueCoverImageUrl);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.venueDistance, viewModelVenueDistance);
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
    public static ItemVenueNearYouBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's tag is rejected with a RuntimeException.
        if (!"layout/item_venue_near_you_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVenueNearYouBinding(bindingComponent, view);
    }


    private final android.view.View.OnClickListener mVenueClickCallback;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): venue
        flag 3 (0x8L): viewModel.venueCoverImageUrl
        flag 4 (0x10L): viewModel.venueTitle
        flag 5 (0x20L): viewModel.venueDistance
        flag 6 (0x40L): null
      flag mapping end*/
}
