/*
 * Binds a swipeable removable row to a TrackRemovableViewHolder, which serves as its view model.
 * The holder's three observable fields (trackArtist, trackRemoving and trackTitle) are watched in
 * observer slots 0 to 2. Their change callbacks and setViewModel set bits in mDirtyFlags and then
 * request a rebind. executeBindings then reads only the affected values to set two texts, a
 * progress bar and a remove-label visibility pair, and two click listeners. The listeners are
 * reusable static wrapper objects that forward clicks to the holder's onRemovePlayList and
 * showRemoveButton, and bind() checks the root's tag before building.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.newlogic.TrackRemovableViewHolder;

public class ItemTrackRemovableBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the cover are found by id at slots 6 and 7; they are the only views
        // whose tags are not cleared, and executeBindings never writes to them.
        sViewsWithIds.put(R.id.item_track_removable_rl_container, 6);
        sViewsWithIds.put(R.id.item_track_removable_iv_cover, 7);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar frgEditProfilePb;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView itemTrackRemovableIvCover;
    @NonNull
    public final android.widget.RelativeLayout itemTrackRemovableRlContainer;
    @NonNull
    public final com.chauthai.swipereveallayout.SwipeRevealLayout itemTrackRemovableSrlSwiper;
    @NonNull
    public final android.widget.TextView itemTrackRemovableTvPlName;
    @NonNull
    public final android.widget.TextView itemTrackRemovableTvRemove;
    @NonNull
    public final android.widget.TextView itemTrackRemovableTvTracksCount;
    @NonNull
    public final android.widget.ImageView itemTrackRemovableVRemover;
    // variables
    @Nullable
    private TrackRemovableViewHolder mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnRemovePlayListAndroidViewViewOnClickListener;
    /**
     * The two wrappers are created the first time a non-null holder is bound and are reused
     * afterwards; setValue points them at the current holder.
     */
    private OnClickListenerImpl1 mViewModelShowRemoveButtonAndroidViewViewOnClickListener;

    public ItemTrackRemovableBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observer slots: 0 for trackArtist, 1 for trackRemoving and 2 for trackTitle,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        // Fills 8 slots; slot 0 is the SwipeRevealLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frgEditProfilePb = (android.widget.ProgressBar) bindings[2];
        this.frgEditProfilePb.setTag(null);
        this.itemTrackRemovableIvCover = (com.makeramen.roundedimageview.RoundedImageView) bindings[7];
        this.itemTrackRemovableRlContainer = (android.widget.RelativeLayout) bindings[6];
        this.itemTrackRemovableSrlSwiper = (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0];
        this.itemTrackRemovableSrlSwiper.setTag(null);
        this.itemTrackRemovableTvPlName = (android.widget.TextView) bindings[4];
        this.itemTrackRemovableTvPlName.setTag(null);
        this.itemTrackRemovableTvRemove = (android.widget.TextView) bindings[1];
        this.itemTrackRemovableTvRemove.setTag(null);
        this.itemTrackRemovableTvTracksCount = (android.widget.TextView) bindings[5];
        this.itemTrackRemovableTvTracksCount.setTag(null);
        this.itemTrackRemovableVRemover = (android.widget.ImageView) bindings[3];
        this.itemTrackRemovableVRemover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full refresh bit and is part of every mask executeBindings tests
                // (0x18, 0x1c, 0x1a and 0x19), so it forces every read and write.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TrackRemovableViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The holder itself is not observed; only its three fields are. Setting it marks 0x8, which is
     * in all four masks, so the next pass re-reads every field and re-registers the observers.
     */
    public void setViewModel(@Nullable TrackRemovableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls in executeBindings; other ids return
        // false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackArtist((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackRemoving((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTrackTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrackArtist(ObservableField<String> ViewModelTrackArtist, int fieldId) {
        // Observable fields report their change as BR._all, so only that id marks the artist as
        // dirty; the two handlers below follow the same rule for their bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackRemoving(ObservableBoolean ViewModelTrackRemoving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackTitle(ObservableField<String> ViewModelTrackTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and clear under the lock mean that notifications arriving while views are
        // written start a new pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTrackRemovingGet = false;
        // Both visibility values start at 0 (View.VISIBLE) but are always reassigned in the 0x1a
        // branch before they are used.
        int viewModelTrackRemovingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTrackArtist = null;
        android.databinding.ObservableBoolean viewModelTrackRemoving = null;
        java.lang.String viewModelTrackTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTrackTitle = null;
        android.view.View.OnClickListener viewModelOnRemovePlayListAndroidViewViewOnClickListener = null;
        int viewModelTrackRemovingViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelShowRemoveButtonAndroidViewViewOnClickListener = null;
        cn.raltano.pyro.ui.viewholder.newlogic.TrackRemovableViewHolder viewModel = mViewModel;
        java.lang.String viewModelTrackArtistGet = null;

        // 0x18 is the holder bit plus the full refresh bit, so the listeners are rebuilt only when
        // the holder changes. With a null holder both locals stay null and the views lose their
        // click listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                if (mViewModelOnRemovePlayListAndroidViewViewOnClickListener == null) {
                    mViewModelOnRemovePlayListAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself when given a holder, so the same instance is
                // attached again on each rebind.
                viewModelOnRemovePlayListAndroidViewViewOnClickListener = mViewModelOnRemovePlayListAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                if (mViewModelShowRemoveButtonAndroidViewViewOnClickListener == null) {
                    mViewModelShowRemoveButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelShowRemoveButtonAndroidViewViewOnClickListener = mViewModelShowRemoveButtonAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // 0x1c is the trackTitle bit 0x4, plus 0x8, plus 0x10. Slot 2 is re-pointed to the
        // holder's current field, or to null, before it is read.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (viewModel != null) {
                // read viewModel.trackTitle
                viewModelTrackTitle = viewModel.trackTitle;
            }
            updateRegistration(2, viewModelTrackTitle);


            if (viewModelTrackTitle != null) {
                // read viewModel.trackTitle.get()
                viewModelTrackTitleGet = viewModelTrackTitle.get();
            }
        }
        // 0x1a is the trackRemoving bit 0x2, plus 0x8, plus 0x10; a null holder or a null field
        // leaves the flag false.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
                // read viewModel.trackRemoving
                viewModelTrackRemoving = viewModel.trackRemoving;
            }
            updateRegistration(1, viewModelTrackRemoving);


            if (viewModelTrackRemoving != null) {
                // read viewModel.trackRemoving.get()
                viewModelTrackRemovingGet = viewModelTrackRemoving.get();
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelTrackRemovingGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // The two values are always opposites. For example, trackRemoving true gives the
            // progress bar VISIBLE and the remove label GONE, while false (including the null
            // case) gives the bar GONE and the label VISIBLE.
            viewModelTrackRemovingViewVISIBLEViewGONE = ((viewModelTrackRemovingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelTrackRemovingViewGONEViewVISIBLE = ((viewModelTrackRemovingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x19 is the trackArtist bit 0x1, plus 0x8, plus 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.trackArtist
                viewModelTrackArtist = viewModel.trackArtist;
            }
            updateRegistration(0, viewModelTrackArtist);


            if (viewModelTrackArtist != null) {
                // read viewModel.trackArtist.get()
                viewModelTrackArtistGet = viewModelTrackArtist.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.frgEditProfilePb.setVisibility(viewModelTrackRemovingViewVISIBLEViewGONE);
            this.itemTrackRemovableTvRemove.setVisibility(viewModelTrackRemovingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A tap on the remove label calls onRemovePlayList, and a tap on the remover image
            // calls showRemoveButton, on the bound holder.
            this.itemTrackRemovableTvRemove.setOnClickListener(viewModelOnRemovePlayListAndroidViewViewOnClickListener);
            this.itemTrackRemovableVRemover.setOnClickListener(viewModelShowRemoveButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title goes into the TvPlName view and the artist into the TvTracksCount view;
            // each is null when the holder or its field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTrackRemovableTvPlName, viewModelTrackTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTrackRemovableTvTracksCount, viewModelTrackArtistGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The holder that clicks are sent to. setValue returns null for a null holder, and
         * executeBindings attaches that return value, so a wrapper reaches a view only while it
         * holds a holder.
         */
        private TrackRemovableViewHolder value;
        public OnClickListenerImpl1 setValue(TrackRemovableViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRemoveButton(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TrackRemovableViewHolder value;
        public OnClickListenerImpl setValue(TrackRemovableViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemovePlayList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemTrackRemovableBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // build tag
        final Object tag = view.getTag();
        // Only a root tagged with this layout's tag string is accepted; any other tag throws with
        // the tag in the message.
        if (!"layout/item_track_removable_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // build views
        ItemTrackRemovableBinding binding = new ItemTrackRemovableBinding(bindingComponent, view);
        return binding;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.trackArtist
        flag 1 (0x2L): viewModel.trackRemoving
        flag 2 (0x4L): viewModel.trackTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.trackRemoving ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.trackRemoving ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.trackRemoving ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.trackRemoving ? View.GONE : View.VISIBLE
    flag mapping end*/
}
