/*
 * Binds the edit-playlist dialog layout to two variables: a fragment used as view model, whose
 * loading ObservableBoolean drives the progress bar, and a click handler that receives close-icon
 * taps. Setters and the observable callback only record bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. The close listener is attached on the full-invalidate bit and forwards
 * taps through _internalCallbackOnClick to whatever clicker is current at tap time, so replacing
 * the clicker needs no view update.
 */
package cn.raltano.pyro.databinding;

/**
 * Acts as its own click-callback target: the OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick with source id 1.
 */
public class DialogFragmentEditPlaylistBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    // views
    public final android.widget.ImageView dialogFragmentEditPlaylistIvClose;
    public final android.widget.ProgressBar dialogFragmentEditPlaylistPb;
    public final android.support.v7.widget.RecyclerView dialogFragmentEditPlaylistRvList;
    public final cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom dialogFragmentEditPlaylistSrl;
    public final android.widget.FrameLayout dialogFragmentEditPlaylistToolbar;
    public final android.widget.TextView dialogFragmentEditPlaylistTvTitle;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment.EditPlaylistDialogClick mClicker;
    private cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCloseClickListener;

    public DialogFragmentEditPlaylistBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observable slots this binding watches; slot 0 is
        // viewModel.loading, registered in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings fills 7 slots: index 0 is the root, 1 and 2 come from binding tags in the
        // layout and get their tags cleared below, 3 to 6 come from the sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dialogFragmentEditPlaylistIvClose = (android.widget.ImageView) bindings[1];
        this.dialogFragmentEditPlaylistIvClose.setTag(null);
        this.dialogFragmentEditPlaylistPb = (android.widget.ProgressBar) bindings[2];
        this.dialogFragmentEditPlaylistPb.setTag(null);
        this.dialogFragmentEditPlaylistRvList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.dialogFragmentEditPlaylistSrl = (cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom) bindings[5];
        this.dialogFragmentEditPlaylistToolbar = (android.widget.FrameLayout) bindings[3];
        this.dialogFragmentEditPlaylistTvTitle = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCloseClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with just 0x8, so the first pass attaches the
        // close listener and, because 0x8 lies inside mask 0xd, also computes the progress-bar
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: pending bits 0x1, 0x2 and 0x4 are dropped because 0x8 alone
        // already makes every binding block run.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the clicker bit 0x2 that no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than clicker and viewModel return false, telling the caller the variable is
        // not part of this layout; a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment.EditPlaylistDialogClick) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested by no block in executeBindings, so the rebind it requests changes no view;
     * the new clicker is used at the next tap.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment.EditPlaylistDialogClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xd, so the next pass re-reads loading from the new fragment,
     * moves observable slot 0 to it and recomputes the progress-bar visibility.
     */
    public void setViewModel(cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0 is used here, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // ObservableBoolean reports its changes as BR._all; returning true marks the binding dirty
        // so the base class schedules a rebind, while other field ids are ignored.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment.EditPlaylistDialogClick clicker = mClicker;
        cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment viewModel = mViewModel;

        // 0xd combines loading changed (0x1), new view model (0x4) and full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Re-pointing slot 0 on each pass detaches the listener from an earlier view
                // model's loading field; with a null viewModel or null field the slot is left
                // unregistered.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the full-invalidate bit, so the listener is attached after construction
            // or invalidateAll, not on variable changes.
            this.dialogFragmentEditPlaylistIvClose.setOnClickListener(mCloseClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a null viewModel or loading false leaves viewModelLoadingGet false, so the
            // bar is GONE; loading true makes it VISIBLE.
            this.dialogFragmentEditPlaylistPb.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        cn.raltano.pyro.ui.screen.playlist.editplaylist.EditPlaylistDialogFragment.EditPlaylistDialogClick clicker = mClicker;



        // The clicker is read once into a local; with no clicker set the tap is dropped.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {


            clicker.onCloseClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): clicker
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_fragment_edit_playlist_toolbar, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_fragment_edit_playlist_tv_title, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_fragment_edit_playlist_srl, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.dialog_fragment_edit_playlist_rv_list, 6);
    };
    public static DialogFragmentEditPlaylistBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws.
        if (!"layout/dialog_fragment_edit_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentEditPlaylistBinding(bindingComponent, view);
    }
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
}
