/*
 * Binds a dialog layout's views to a click handler and a view-model object. The progress bar is
 * shown only while the view model's loading flag is true, and clicks on the close icon go to the
 * handler. Setters and the loading observer set bits in a dirty mask and request a rebind.
 * executeBindings then takes and clears that mask under the lock and applies only the updates its
 * bits select: 1 for the loading observable, 2 for the clicker, 4 for the view model and 8 for
 * full invalidation.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.playlist.addtoplaylist.AddToPlaylistDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.addtoplaylist.AddToPlaylistDialogFragment.AddToPlaylistDialogClick;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class DialogFragmentAddTrackToPlaylistBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 to 6 of the array that mapBindings returns. Slots 0 to 2 are
        // found by their layout tags, which is why only those views have their tags cleared
        // afterwards.
        sViewsWithIds.put(R.id.dialog_fragment_add_track_to_pl_toolbar, 3);
        sViewsWithIds.put(R.id.dialog_fragment_add_track_to_pl_tv_title, 4);
        sViewsWithIds.put(R.id.dialog_fragment_add_track_to_pl_srl, 5);
        sViewsWithIds.put(R.id.dialog_fragment_add_track_to_pl_rv_list, 6);
    }
    public final ImageView dialogFragmentAddTrackToPlIvClose;
    public final ProgressBar dialogFragmentAddTrackToPlPb;
    public final RecyclerView dialogFragmentAddTrackToPlRvList;
    public final SwipeRefreshCustom dialogFragmentAddTrackToPlSrl;
    public final FrameLayout dialogFragmentAddTrackToPlToolbar;
    public final TextView dialogFragmentAddTrackToPlTvTitle;

    private final RelativeLayout mboundView0;

    private final View.OnClickListener mCallback;

    private AddToPlaylistDialogClick mClicker;

    private AddToPlaylistDialogFragment mViewModel;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentAddTrackToPlaylistBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots tracked, matching local field id 0 used for the
        // loading flag.
        super(bindingComponent, root, 1);

        // 7 is the total number of views mapped, covering slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.dialogFragmentAddTrackToPlIvClose = (ImageView) bindings[1];
        this.dialogFragmentAddTrackToPlIvClose.setTag(null);
        this.dialogFragmentAddTrackToPlPb = (ProgressBar) bindings[2];
        this.dialogFragmentAddTrackToPlPb.setTag(null);
        this.dialogFragmentAddTrackToPlRvList = (RecyclerView) bindings[6];
        this.dialogFragmentAddTrackToPlSrl = (SwipeRefreshCustom) bindings[5];
        this.dialogFragmentAddTrackToPlToolbar = (FrameLayout) bindings[3];
        this.dialogFragmentAddTrackToPlTvTitle = (TextView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but because 0xd includes 8, a full invalidation also re-reads the
            // loading flag and reattaches the close listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((AddToPlaylistDialogClick) variable);
        } else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((AddToPlaylistDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(AddToPlaylistDialogClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        // Bit 2 falls outside both 0xd and 8, so the rebind changes no view. The close listener
        // reads mClicker when it fires, so a new clicker takes effect on the next click anyway.
        super.requestRebind();
    }

    public void setViewModel(AddToPlaylistDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the same slot that executeBindings registers the loading observable
                // under.
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean loading, int fieldId) {
        // _all means the whole observable changed. Other ids are ignored.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddToPlaylistDialogClick clicker = mClicker;
        AddToPlaylistDialogFragment viewModel = mViewModel;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingVisibility = 0;
        ObservableBoolean viewModelLoading;

        // 0xd is 1|4|8, so this block runs when the loading flag changed, the view model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            // Re-registering slot 0 moves the observer onto the current view model's loading flag,
            // or drops it when there is none, so the flag of a replaced view model no longer
            // triggers rebinds.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // A null view model or null loading flag leaves the value false, giving GONE, so the
            // bar takes no space rather than staying invisible.
            viewModelLoadingVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // For example, the constructor sets 8, so the first pass attaches the listener and
            // sets visibility. A later setViewModel sets only 4, so later passes update only the
            // visibility.
            this.dialogFragmentAddTrackToPlIvClose.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dialogFragmentAddTrackToPlPb.setVisibility(viewModelLoadingVisibility);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker
        AddToPlaylistDialogClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;

        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {

            // Nothing happens when no clicker is set. sourceId is not checked because only one
            // callback, with id 1, is created.
            clicker.onCloseClick(callbackArg_0);
        }
    }

    public static DialogFragmentAddTrackToPlaylistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag comes from the processed layout, so a view inflated from any other layout fails
        // here with a RuntimeException instead of a bad cast later.
        if (!"layout/dialog_fragment_add_track_to_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentAddTrackToPlaylistBinding(bindingComponent, view);
    }
}
