/*
 * Binds one playlist row to a PlaylistViewHolder view model. The constructor looks up the row's
 * views. setViewModel or setVariable stores the model, and observable-field callbacks set bits in
 * mDirtyFlags, each asking for a rebind. executeBindings later takes and clears those bits under
 * the object lock and re-reads only the model parts whose bits are set. It re-registers watches on
 * playListName, singleCover and tracksCount, then pushes text, visibility and a click listener
 * into the views. Bit 1 is the name, 2 the single-cover flag, 4 the track count, 8 the model and
 * 16 a full invalidation.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.newlogic.PlaylistViewHolder;
import cn.raltano.pyro.util.BindingUtils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemPlaylistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to slots 4 to 8 of the array
        // mapBindings returns; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_playlist_editable_iv_cover_1, 4);
        sViewsWithIds.put(R.id.item_playlist_editable_iv_cover_2, 5);
        sViewsWithIds.put(R.id.item_playlist_editable_iv_cover_3, 6);
        sViewsWithIds.put(R.id.item_playlist_editable_iv_cover_4, 7);
        sViewsWithIds.put(R.id.item_playlist_editable_iv_arrow, 8);
    }

    public final ImageView itemPlaylistEditableIvArrow;
    public final ImageView itemPlaylistEditableIvCover1;
    public final ImageView itemPlaylistEditableIvCover2;
    public final ImageView itemPlaylistEditableIvCover3;
    public final ImageView itemPlaylistEditableIvCover4;
    public final RoundedImageView itemPlaylistEditableIvCoverSingle;
    public final RelativeLayout itemPlaylistEditableRlContainer;
    public final TextView itemPlaylistEditableTvPlName;
    public final TextView itemPlaylistEditableTvTracksCount;
    private OnClickListenerImpl mViewModelOnPlayListClickAndroidViewViewOnClickListener;
    private PlaylistViewHolder mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 16; every read
     * and write of it elsewhere happens under the object lock.
     */
    private long mDirtyFlags = -1L;

    public ItemPlaylistBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable fields watched, matching local field ids 0 to 2 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        // Nine slots: the root at 0, the three bound views at 1 to 3 and the five id-only views at
        // 4 to 8.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemPlaylistEditableIvArrow = (ImageView) bindings[8];
        this.itemPlaylistEditableIvCover1 = (ImageView) bindings[4];
        this.itemPlaylistEditableIvCover2 = (ImageView) bindings[5];
        this.itemPlaylistEditableIvCover3 = (ImageView) bindings[6];
        this.itemPlaylistEditableIvCover4 = (ImageView) bindings[7];
        this.itemPlaylistEditableIvCoverSingle = (RoundedImageView) bindings[1];
        // The bound views have their tags cleared, and setRootTag then attaches this binding to
        // the root view.
        this.itemPlaylistEditableIvCoverSingle.setTag(null);
        this.itemPlaylistEditableRlContainer = (RelativeLayout) bindings[0];
        this.itemPlaylistEditableRlContainer.setTag(null);
        this.itemPlaylistEditableTvPlName = (TextView) bindings[2];
        this.itemPlaylistEditableTvPlName.setTag(null);
        this.itemPlaylistEditableTvTracksCount = (TextView) bindings[3];
        this.itemPlaylistEditableTvTracksCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 16, which every mask in
            // executeBindings (24, 25, 26, 28, 31) contains, so every view is refreshed.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 136 is taken, as the view model; any other id returns false so the caller knows
        // it was not used, and a non-PlaylistViewHolder object makes the cast throw
        // ClassCastException.
        switch (variableId) {
            case 136:
                setViewModel((PlaylistViewHolder) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(PlaylistViewHolder ViewModel) {
        // The model is stored outside the lock and bit 8 is set inside it; a null model is allowed
        // and blanks the views on the next bind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the name, 1 for the
        // single-cover flag, 2 for the track count; returning true marks the change as handled so
        // a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlayListName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSingleCover((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTracksCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPlayListName(ObservableField<String> ViewModelPlayListName, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, is handled; any other id is
        // reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelSingleCover(ObservableBoolean ViewModelSingleCover, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelTracksCount(ObservableInt ViewModelTracksCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // written set fresh bits for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelPlayListName = null;
        String viewModelPlayListNameGet = null;
        int viewModelSingleCoverViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelSingleCover = null;
        String bindingUtilsTracksCountStringViewModelTracksCount = null;
        int viewModelTracksCountGet = 0;
        ObservableInt viewModelTracksCount = null;
        boolean viewModelSingleCoverGet = false;
        OnClickListenerImpl viewModelOnPlayListClickAndroidViewViewOnClickListener = null;
        PlaylistViewHolder viewModel = this.mViewModel;
        if ((31 & dirtyFlags) != 0) {
            // Mask 24 is model (8) or full (16). The listener object is created once and reused
            // with only its target swapped, so a new model causes no allocation.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                OnClickListenerImpl viewModelOnPlayListClickAndroidViewViewOnClickListener2 = this.mViewModelOnPlayListClickAndroidViewViewOnClickListener;
                if (viewModelOnPlayListClickAndroidViewViewOnClickListener2 == null) {
                    OnClickListenerImpl onClickListenerImpl =
                            new OnClickListenerImpl();
                    viewModelOnPlayListClickAndroidViewViewOnClickListener2 = onClickListenerImpl;
                    this.mViewModelOnPlayListClickAndroidViewViewOnClickListener = onClickListenerImpl;
                }
                // With a null model this block is skipped and the local stays null, so the
                // container's click listener is removed.
                viewModelOnPlayListClickAndroidViewViewOnClickListener = viewModelOnPlayListClickAndroidViewViewOnClickListener2.setValue(viewModel);
            }
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPlayListName = viewModel.playListName;
                }
                // Runs even when the field is null, so slot 0 stops watching any previous model's
                // field; a later name change then sets bit 1 and re-enters here through mask 25.
                updateRegistration(0, viewModelPlayListName);
                if (viewModelPlayListName != null) {
                    viewModelPlayListNameGet = viewModelPlayListName.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSingleCover = viewModel.singleCover;
                }
                updateRegistration(1, viewModelSingleCover);
                if (viewModelSingleCover != null) {
                    viewModelSingleCoverGet = viewModelSingleCover.get();
                }
                if ((26 & dirtyFlags) != 0) {
                    if (viewModelSingleCoverGet) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Example: singleCover true gives 0 (View.VISIBLE) and false gives 8 (View.GONE);
                // a null model or field reads as false and hides the single cover.
                viewModelSingleCoverViewVISIBLEViewGONE = viewModelSingleCoverGet ? 0 : 8;
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTracksCount = viewModel.tracksCount;
                }
                updateRegistration(2, viewModelTracksCount);
                if (viewModelTracksCount != null) {
                    viewModelTracksCountGet = viewModelTracksCount.get();
                }
                // With a null model or field the count reads 0 and is still formatted through
                // BindingUtils.tracksCountString.
                bindingUtilsTracksCountStringViewModelTracksCount = BindingUtils.tracksCountString(viewModelTracksCountGet);
            }
        }
        // View writes follow all reads and reuse the same masks, so each view changes only when
        // its own bit, bit 8 or bit 16 is set.
        if ((26 & dirtyFlags) != 0) {
            this.itemPlaylistEditableIvCoverSingle.setVisibility(viewModelSingleCoverViewVISIBLEViewGONE);
        }
        if ((24 & dirtyFlags) != 0) {
            this.itemPlaylistEditableRlContainer.setOnClickListener(viewModelOnPlayListClickAndroidViewViewOnClickListener);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.itemPlaylistEditableTvPlName, viewModelPlayListNameGet);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.itemPlaylistEditableTvTracksCount, bindingUtilsTracksCountStringViewModelTracksCount);
        }
    }

    public static ItemPlaylistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of item_playlist; any other tag, null
        // included, throws.
        if ("layout/item_playlist_0".equals(view.getTag())) {
            return new ItemPlaylistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One reusable click listener that forwards clicks to whichever view model it currently holds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PlaylistViewHolder value;

        public OnClickListenerImpl setValue(PlaylistViewHolder value) {
            this.value = value;
            // A null model is still stored, but null is returned so the caller installs no
            // listener.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onPlayListClick on the model most recently passed to setValue.
            this.value.onPlayListClick(arg0);
        }
    }
}
