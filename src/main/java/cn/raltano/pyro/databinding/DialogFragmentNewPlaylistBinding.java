/*
 * Binds the new-playlist dialog layout to a fragment used as view model and to a click handler.
 * Two observables are watched: loading, which swaps the progress bar and the save action between
 * visible and gone, and playListName, which is bound both ways with the name EditText. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the lock and request a rebind;
 * executeBindings takes the bits and updates only the matching views. Text and click listeners are
 * attached on the full-invalidate bit, and taps are routed by source id through
 * _internalCallbackOnClick to the clicker current at tap time.
 */
package cn.raltano.pyro.databinding;

/**
 * Receives taps from both OnClickListener instances built in the constructor, told apart by source
 * id 1 (close) and 2 (save).
 */
public class DialogFragmentNewPlaylistBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    // views
    public final android.view.View frgNewPlaylistDivider1;
    public final android.view.View frgNewPlaylistDivider2;
    public final android.widget.EditText frgNewPlaylistEtChooseName;
    public final android.widget.ImageView frgNewPlaylistIvClose;
    public final android.widget.ProgressBar frgNewPlaylistPb;
    public final android.widget.FrameLayout frgNewPlaylistToolbar;
    public final android.widget.TextView frgNewPlaylistTvActionSave;
    public final android.widget.TextView frgNewPlaylistTvName;
    public final android.widget.TextView frgNewPlaylistTvToolbarTitle;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment.NewPlaylistClick mClicker;
    private cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment mViewModel;
    // listeners
    private final android.view.View.OnClickListener mAddClickListener;
    /**
     * Set on the close image; its source id 1 leads to onCloseClick.
     */
    private final android.view.View.OnClickListener mCloseClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener frgNewPlaylistEtChooseNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.playListName
            //         is viewModel.playListName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(frgNewPlaylistEtChooseName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment viewModel = mViewModel;
            // viewModel.playListName
            android.databinding.ObservableField<java.lang.String> viewModelPlayListName = null;
            // viewModel.playListName != null
            boolean viewModelPlayListNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPlayListName = viewModel.playListName;

                viewModelPlayListNameJavaLangObjectNull = (viewModelPlayListName) != (null);
                if (viewModelPlayListNameJavaLangObjectNull) {




                    viewModelPlayListName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public DialogFragmentNewPlaylistBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for viewModel.loading and 1 for viewModel.playListName.
        super(bindingComponent, root, 2);
        // Ten slots: index 0 is the root, 1 to 4 come from binding tags in the layout and have
        // their tags cleared, 5 to 9 come from the sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frgNewPlaylistDivider1 = (android.view.View) bindings[8];
        this.frgNewPlaylistDivider2 = (android.view.View) bindings[9];
        this.frgNewPlaylistEtChooseName = (android.widget.EditText) bindings[4];
        this.frgNewPlaylistEtChooseName.setTag(null);
        this.frgNewPlaylistIvClose = (android.widget.ImageView) bindings[1];
        this.frgNewPlaylistIvClose.setTag(null);
        this.frgNewPlaylistPb = (android.widget.ProgressBar) bindings[3];
        this.frgNewPlaylistPb.setTag(null);
        this.frgNewPlaylistToolbar = (android.widget.FrameLayout) bindings[5];
        this.frgNewPlaylistTvActionSave = (android.widget.TextView) bindings[2];
        this.frgNewPlaylistTvActionSave.setTag(null);
        this.frgNewPlaylistTvName = (android.widget.TextView) bindings[7];
        this.frgNewPlaylistTvToolbarTitle = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mAddClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCloseClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, which lies in both masks 0x19 and 0x1a, so the first pass runs every
        // block: listeners, text and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10, since that bit alone already reruns all
                // blocks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the clicker bit 0x4 that no block tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for clicker or viewModel fails its
        // cast.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment.NewPlaylistClick) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is outside masks 0x19, 0x1a and 0x10, so the requested rebind updates no view; the
     * new clicker is read at the next tap.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment.NewPlaylistClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads loading and playListName,
     * re-points both observable slots and refreshes the visibilities and the text.
     */
    public void setViewModel(cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is loading, 1 is
        // playListName; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Unchecked cast; slot 1 only ever holds the ObservableField registered from
                // viewModel.playListName.
                return onChangeViewModelPlayListName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only BR._all notifications set bit 0x1; returning true tells the base class a rebind is
        // needed.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayListName(android.databinding.ObservableField<java.lang.String> ViewModelPlayListName, int fieldId) {
        // Same rule as for loading, but setting bit 0x2, which only the text block tests.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock so bits set by a change during this
            // pass survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlayListNameGet = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPlayListName = null;
        cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment.NewPlaylistClick clicker = mClicker;
        cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment viewModel = mViewModel;

        // 0x19 is loading changed (0x1), new view model (0x8) or full invalidate (0x10); a name
        // change alone skips this block.
        if ((dirtyFlags & 0x19L) != 0) {




                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Moves slot 0 to the current loading field, dropping any earlier view model's
                // field; null leaves it unregistered.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a is name changed (0x2), new view model (0x8) or full invalidate (0x10); a loading
        // change alone does not touch the text.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.playListName
                    viewModelPlayListName = viewModel.playListName;
                }
                // Same re-pointing as slot 0, here for playListName in slot 1.
                updateRegistration(1, viewModelPlayListName);


                if (viewModelPlayListName != null) {
                    // read viewModel.playListName.get()
                    viewModelPlayListNameGet = viewModelPlayListName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // With a null view model or null name field, viewModelPlayListNameGet stays null and
            // null is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgNewPlaylistEtChooseName, viewModelPlayListNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the attribute-changed listener is supplied and the three other text callbacks
            // are null; like the two click listeners below, it is attached only on the
            // full-invalidate bit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.frgNewPlaylistEtChooseName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, frgNewPlaylistEtChooseNameTextAttrChanged);
            this.frgNewPlaylistIvClose.setOnClickListener(mCloseClickListener);
            this.frgNewPlaylistTvActionSave.setOnClickListener(mAddClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two views are set opposite each other. Loading true gives the progress bar
            // VISIBLE and the save text GONE, so save cannot be tapped. Loading false, or no view
            // model, gives the bar GONE and the save text VISIBLE.
            this.frgNewPlaylistPb.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.frgNewPlaylistTvActionSave.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment.NewPlaylistClick clicker = mClicker;



        // Each case copies the clicker once and skips the call when it is null, so taps before
        // setClicker do nothing.
        switch(sourceId) {
            case 2: {

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {


                    clicker.onAddClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {


                    clicker.onCloseClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.playListName
        flag 2 (0x4L): clicker
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.loading.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids map to binding indices 5 to 9; the views get public fields but no bound
        // values.
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_new_playlist_toolbar, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_new_playlist_tv_toolbar_title, 6);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_new_playlist_tv_name, 7);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_new_playlist_divider1, 8);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_new_playlist_divider2, 9);
    };
    public static DialogFragmentNewPlaylistBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise a RuntimeException reports
        // the tag it found.
        if (!"layout/dialog_fragment_new_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentNewPlaylistBinding(bindingComponent, view);
    }
    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
}
