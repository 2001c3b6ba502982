/*
 * Binds one editable playlist row to a PlaylisEditaleViewHolder. The constructor collects the
 * row's views, setViewModel or setVariable stores the holder, and executeBindings copies the
 * holder's observable values into view visibility, text and click listeners. A single long,
 * mDirtyFlags, is shared by every method: setters and change callbacks set bits under a lock, and
 * executeBindings takes and clears them in one step before doing work. Bits 0x1 to 0x10 stand for
 * the holder's five observable fields, 0x20 for a new holder and 0x40 for a full refresh, so each
 * group of views is rewritten only when a bit it depends on is set.
 */
package cn.raltano.pyro.databinding;

public class ItemPlaylistEditableBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four cover image ids to slots 9 to 12 of the bindings array; those views are found
     * by id, while the others are found through their binding tags, which is why only the others
     * get setTag(null) in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.item_playlist_editable_iv_cover_1, 9);
        sViewsWithIds.put(cn.raltano.pyro.R.id.item_playlist_editable_iv_cover_2, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.item_playlist_editable_iv_cover_3, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.item_playlist_editable_iv_cover_4, 12);
    }
    // views
    public final android.widget.ProgressBar frgEditProfilePb;
    public final android.widget.ImageView itemPlaylistEditableIvArrow;
    public final android.widget.ImageView itemPlaylistEditableIvCover1;
    public final android.widget.ImageView itemPlaylistEditableIvCover2;
    public final android.widget.ImageView itemPlaylistEditableIvCover3;
    public final android.widget.ImageView itemPlaylistEditableIvCover4;
    public final com.makeramen.roundedimageview.RoundedImageView itemPlaylistEditableIvCoverSingle;
    public final android.widget.RelativeLayout itemPlaylistEditableRlContainer;
    public final com.chauthai.swipereveallayout.SwipeRevealLayout itemPlaylistEditableSrlSwiper;
    public final android.widget.TextView itemPlaylistEditableTvPlName;
    public final android.widget.TextView itemPlaylistEditableTvRemove;
    public final android.widget.TextView itemPlaylistEditableTvTracksCount;
    public final android.widget.ImageView itemPlaylistEditableVRemover;
    // variables
    private cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder mViewModel;
    /**
     * Each listener object is created on the first bind with a non-null holder and then reused;
     * later binds only swap the holder it forwards to.
     */
    private OnClickListenerImpl mViewModelOnDetailPlayListAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRemovePlayListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowRemoveButtonAndroidViewViewOnClickListener;

    public ItemPlaylistEditableBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 is the number of observable slots, ids 0 to 4, that executeBindings fills with
        // updateRegistration and onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // 13 is the number of views in the layout, slots 0 to 12, with the root SwipeRevealLayout
        // in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.frgEditProfilePb = (android.widget.ProgressBar) bindings[2];
        // Tags of views found by tag are cleared once the view is captured; the four cover views,
        // found by id, are left untouched.
        this.frgEditProfilePb.setTag(null);
        this.itemPlaylistEditableIvArrow = (android.widget.ImageView) bindings[6];
        this.itemPlaylistEditableIvArrow.setTag(null);
        this.itemPlaylistEditableIvCover1 = (android.widget.ImageView) bindings[9];
        this.itemPlaylistEditableIvCover2 = (android.widget.ImageView) bindings[10];
        this.itemPlaylistEditableIvCover3 = (android.widget.ImageView) bindings[11];
        this.itemPlaylistEditableIvCover4 = (android.widget.ImageView) bindings[12];
        this.itemPlaylistEditableIvCoverSingle = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.itemPlaylistEditableIvCoverSingle.setTag(null);
        this.itemPlaylistEditableRlContainer = (android.widget.RelativeLayout) bindings[3];
        this.itemPlaylistEditableRlContainer.setTag(null);
        this.itemPlaylistEditableSrlSwiper = (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0];
        this.itemPlaylistEditableSrlSwiper.setTag(null);
        this.itemPlaylistEditableTvPlName = (android.widget.TextView) bindings[7];
        this.itemPlaylistEditableTvPlName.setTag(null);
        this.itemPlaylistEditableTvRemove = (android.widget.TextView) bindings[1];
        this.itemPlaylistEditableTvRemove.setTag(null);
        this.itemPlaylistEditableTvTracksCount = (android.widget.TextView) bindings[8];
        this.itemPlaylistEditableTvTracksCount.setTag(null);
        this.itemPlaylistEditableVRemover = (android.widget.ImageView) bindings[4];
        this.itemPlaylistEditableVRemover.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x40 alone satisfies every mask tested in
                // executeBindings, since each mask includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x40; there are no included child bindings
            // to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only the viewModel variable is known; any other id returns false and changes
            // nothing. A value of the wrong type makes the cast throw ClassCastException.
            if (cn.raltano.pyro.BR.viewModel == variableId) {
                setViewModel((cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder ViewModel) {
        // The holder itself is not registered for change callbacks, only its observable fields
        // inside executeBindings, so replacing the holder is noticed only through this setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask, so a new holder forces every view group to be recomputed
            // on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 playListName, 1 singleCover, 2
        // tracksCount, 3 playlistRemoving, 4 editMode; any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayListName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSingleCover((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTracksCount((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPlaylistRemoving((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEditMode((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayListName(android.databinding.ObservableField<java.lang.String> ViewModelPlayListName, int fieldId) {
        // The field notifies with BR._all when its value is set; marking bit 0x1 and returning
        // true lets the base class schedule a rebind, while any other id is ignored.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSingleCover(android.databinding.ObservableBoolean ViewModelSingleCover, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTracksCount(android.databinding.ObservableInt ViewModelTracksCount, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistRemoving(android.databinding.ObservableBoolean ViewModelPlaylistRemoving, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(android.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        // editMode uses bit 0x10, which only the 0x70 group tests, so an editMode change touches
        // just the arrow, remover and row click.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads each observable whose bit is set and computes derived
     * values, then it writes those values to views, guarded by the same masks so views of
     * untouched groups keep their state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock; a change arriving while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the holder or a field is null: null text, a count of 0, false
        // booleans and null listeners.
        boolean viewModelEditModeGet = false;
        int viewModelPlaylistRemovingViewGONEViewVISIBLE = 0;
        int viewModelSingleCoverViewVISIBLEViewGONE = 0;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPlayListName = null;
        android.view.View.OnClickListener viewModelOnDetailPlayListAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPlayListNameGet = null;
        boolean viewModelPlaylistRemovingGet = false;
        boolean viewModelEditModeBooleanFalseBooleanTrue = false;
        android.view.View.OnClickListener viewModelOnRemovePlayListAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelSingleCover = null;
        java.lang.String bindingUtilsTracksCountStringViewModelTracksCount = null;
        android.databinding.ObservableInt viewModelTracksCount = null;
        int viewModelPlaylistRemovingViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelShowRemoveButtonAndroidViewViewOnClickListener = null;
        boolean viewModelSingleCoverGet = false;
        android.databinding.ObservableBoolean viewModelPlaylistRemoving = null;
        int viewModelTracksCountGet = 0;
        cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelEditMode = null;

        // 0x61 means holder replaced (0x20), full refresh (0x40) or playListName changed (0x1).
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.playListName
                    viewModelPlayListName = viewModel.playListName;
                }
                // Re-registers slot 0 against the current field; with a null holder this passes
                // null, which drops the old registration so a previous holder's field stops
                // triggering rebinds.
                updateRegistration(0, viewModelPlayListName);


                if (viewModelPlayListName != null) {
                    // read viewModel.playListName.get()
                    viewModelPlayListNameGet = viewModelPlayListName.get();
                }
        }
        // 0x70 covers editMode (0x10) plus the holder and refresh bits; the detail listener is
        // computed here because whether the row is clickable depends on editMode.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onDetailPlayList(android.view.View)
                    viewModelOnDetailPlayListAndroidViewViewOnClickListener = (((mViewModelOnDetailPlayListAndroidViewViewOnClickListener == null) ? (mViewModelOnDetailPlayListAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDetailPlayListAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.editMode;
                }
                updateRegistration(4, viewModelEditMode);


                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    viewModelEditModeGet = viewModelEditMode.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelEditModeGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.editMode.get() ? View.GONE : View.VISIBLE
                viewModelEditModeViewGONEViewVISIBLE = ((viewModelEditModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.editMode.get() ? View.VISIBLE : View.GONE
                viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.editMode.get() ? false : true
                viewModelEditModeBooleanFalseBooleanTrue = ((viewModelEditModeGet) ? (false) : (true));
        }
        // 0x60: the remove and show-remove listeners depend only on which holder is bound, not on
        // any observable field.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onRemovePlayList(android.view.View)
                    viewModelOnRemovePlayListAndroidViewViewOnClickListener = (((mViewModelOnRemovePlayListAndroidViewViewOnClickListener == null) ? (mViewModelOnRemovePlayListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRemovePlayListAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.showRemoveButton(android.view.View)
                    viewModelShowRemoveButtonAndroidViewViewOnClickListener = (((mViewModelShowRemoveButtonAndroidViewViewOnClickListener == null) ? (mViewModelShowRemoveButtonAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelShowRemoveButtonAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Example: singleCover true makes the single rounded cover VISIBLE; false, or a null
        // field, makes it GONE. The four grid covers are not written by this binding.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.singleCover
                    viewModelSingleCover = viewModel.singleCover;
                }
                updateRegistration(1, viewModelSingleCover);


                if (viewModelSingleCover != null) {
                    // read viewModel.singleCover.get()
                    viewModelSingleCoverGet = viewModelSingleCover.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelSingleCoverGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.singleCover.get() ? View.VISIBLE : View.GONE
                viewModelSingleCoverViewVISIBLEViewGONE = ((viewModelSingleCoverGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null tracksCount field leaves the count at 0, which is still passed through
        // BindingUtils.tracksCountString, so the text is recomputed from a number either way.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tracksCount
                    viewModelTracksCount = viewModel.tracksCount;
                }
                updateRegistration(2, viewModelTracksCount);


                if (viewModelTracksCount != null) {
                    // read viewModel.tracksCount.get()
                    viewModelTracksCountGet = viewModelTracksCount.get();
                }


                // read BindingUtils.tracksCountString(viewModel.tracksCount.get())
                bindingUtilsTracksCountStringViewModelTracksCount = cn.raltano.pyro.util.BindingUtils.tracksCountString(viewModelTracksCountGet);
        }
        // Example: playlistRemoving true shows the progress bar and hides the remove text; false
        // reverses both, so exactly one of the two is visible.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.playlistRemoving
                    viewModelPlaylistRemoving = viewModel.playlistRemoving;
                }
                updateRegistration(3, viewModelPlaylistRemoving);


                if (viewModelPlaylistRemoving != null) {
                    // read viewModel.playlistRemoving.get()
                    viewModelPlaylistRemovingGet = viewModelPlaylistRemoving.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelPlaylistRemovingGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.playlistRemoving.get() ? View.GONE : View.VISIBLE
                viewModelPlaylistRemovingViewGONEViewVISIBLE = ((viewModelPlaylistRemovingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.playlistRemoving.get() ? View.VISIBLE : View.GONE
                viewModelPlaylistRemovingViewVISIBLEViewGONE = ((viewModelPlaylistRemovingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Apply phase: each block writes only the views of the group whose mask matched, using the
        // values computed above.
        if ((dirtyFlags & 0x68L) != 0) {

            this.frgEditProfilePb.setVisibility(viewModelPlaylistRemovingViewVISIBLEViewGONE);
            this.itemPlaylistEditableTvRemove.setVisibility(viewModelPlaylistRemovingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.itemPlaylistEditableIvArrow.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            // Example: editMode true hides the arrow, shows the remover and passes clickable false
            // so tapping the row does nothing; editMode false reverses this and a tap reaches
            // onDetailPlayList.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.itemPlaylistEditableRlContainer, viewModelOnDetailPlayListAndroidViewViewOnClickListener, viewModelEditModeBooleanFalseBooleanTrue);
            this.itemPlaylistEditableVRemover.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.itemPlaylistEditableIvCoverSingle.setVisibility(viewModelSingleCoverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemPlaylistEditableTvPlName, viewModelPlayListNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener from a null holder removes any listener left over from an earlier
            // holder.
            this.itemPlaylistEditableTvRemove.setOnClickListener(viewModelOnRemovePlayListAndroidViewViewOnClickListener);
            this.itemPlaylistEditableVRemover.setOnClickListener(viewModelShowRemoveButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemPlaylistEditableTvTracksCount, bindingUtilsTracksCountStringViewModelTracksCount);
        }
    }

    public static ItemPlaylistEditableBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this tag check and makes bind throw a
        // RuntimeException.
        if (!"layout/item_playlist_editable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlaylistEditableBinding(bindingComponent, view);
    }
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder the click is forwarded to, replaced on every bind with a non-null holder.
         */
        private cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value;
        /**
         * Returns null for a null holder so the view gets no listener, otherwise this same
         * instance.
         */
        public OnClickListenerImpl setValue(cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value) {
        this.value = value;
        return value == null ? null : this;
    }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDetailPlayList on the holder set by the last bind.
            this.value.onDetailPlayList(arg0);
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value;
        public OnClickListenerImpl1 setValue(cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value) {
        this.value = value;
        return value == null ? null : this;
    }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onRemovePlayList; attached to the remove text, which is hidden while
            // playlistRemoving is true.
            this.value.onRemovePlayList(arg0);
        }
    }
    // callback impl #2
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value;
        public OnClickListenerImpl2 setValue(cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder value) {
        this.value = value;
        return value == null ? null : this;
    }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to showRemoveButton; attached to the remover icon, which is visible only in
            // edit mode.
            this.value.showRemoveButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
