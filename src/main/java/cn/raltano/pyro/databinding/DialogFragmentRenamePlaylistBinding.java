/*
 * Connects the rename-playlist dialog layout to a RenamePlaylistDialogFragment used as view model
 * and to a RenamePlaylistClick handler. Setters and observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Two observable slots are kept: slot 0 is
 * viewModel.loading, which switches between the progress bar and the save action, and slot 1 is
 * viewModel.playListName, which is two-way bound to the name EditText. Taps on the close icon and
 * the save action go through numbered callbacks to whatever clicker is set when the tap arrives.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment;

public class DialogFragmentRenamePlaylistBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expressions are found by id and placed in slots 5 to 9 of the
        // bindings array, after the tagged bound views in slots 0 to 4. The constructor reads them
        // back by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_rename_playlist_toolbar, 5);
        sViewsWithIds.put(R.id.frg_rename_playlist_tv_toolbar_title, 6);
        sViewsWithIds.put(R.id.frg_rename_playlist_tv_name, 7);
        sViewsWithIds.put(R.id.frg_rename_playlist_divider_1, 8);
        sViewsWithIds.put(R.id.frg_rename_playlist_divider_2, 9);
    }

    public final View frgRenamePlaylistDivider1;
    public final View frgRenamePlaylistDivider2;
    public final EditText frgRenamePlaylistEtChooseName;
    public final ImageView frgRenamePlaylistIvClose;
    public final ProgressBar frgRenamePlaylistPb;
    public final FrameLayout frgRenamePlaylistToolbar;
    public final TextView frgRenamePlaylistTvActionSave;
    public final TextView frgRenamePlaylistTvName;
    public final TextView frgRenamePlaylistTvToolbarTitle;
    /**
     * Pending-change bits: 0x1 loading changed, 0x2 playListName changed, 0x4 clicker set, 0x8
     * view model set, 0x10 full invalidation. Starting at -1 leaves every bit set until the
     * constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;
    private RenamePlaylistDialogFragment.RenamePlaylistClick mClicker;
    private RenamePlaylistDialogFragment mViewModel;
    private final RelativeLayout mboundView0;
    /**
     * The two click callbacks carry source ids 1 and 2, which _internalCallbackOnClick uses to
     * tell the close icon from the save action.
     */
    private final View.OnClickListener mCallback160;
    private final View.OnClickListener mCallback161;
    /**
     * Reverse half of the two-way text binding. On each edit in the name field, this listener
     * copies the field's text into viewModel.playListName, and does nothing when the view model or
     * that field is null. Setting the field can notify this binding, which then marks bit 0x2 and
     * schedules a rebind that writes the name back into the EditText.
     */
    private InverseBindingListener frgRenamePlaylistEtChooseNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String frgRenamePlaylistEtChooseNameandroidText = TextViewBindingAdapter.getTextString(frgRenamePlaylistEtChooseName);
            RenamePlaylistDialogFragment viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> viewModelPlayListName = null;
                boolean viewModelPlayListNameJavaLangObjectNull = false;

                viewModelPlayListName = viewModel.playListName;

                viewModelPlayListNameJavaLangObjectNull = (viewModelPlayListName) != (null);
                if (viewModelPlayListNameJavaLangObjectNull) {

                    viewModelPlayListName.set(((String) (frgRenamePlaylistEtChooseNameandroidText)));
                }
            }
        }
    };

    public DialogFragmentRenamePlaylistBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots used by updateRegistration: 0 for loading, 1 for
        // playListName.
        super(bindingComponent, root, 2);
        // Collects the layout's 10 views into one array, with tagged views at indices 0 to 4 and
        // id-mapped views at 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frgRenamePlaylistDivider1 = (View) bindings[8];
        this.frgRenamePlaylistDivider2 = (View) bindings[9];
        this.frgRenamePlaylistEtChooseName = (EditText) bindings[4];
        // Tagged views have their layout tag cleared once they are found; the id-mapped views are
        // left as they are.
        this.frgRenamePlaylistEtChooseName.setTag(null);
        this.frgRenamePlaylistIvClose = (ImageView) bindings[1];
        this.frgRenamePlaylistIvClose.setTag(null);
        this.frgRenamePlaylistPb = (ProgressBar) bindings[3];
        this.frgRenamePlaylistPb.setTag(null);
        this.frgRenamePlaylistToolbar = (FrameLayout) bindings[5];
        this.frgRenamePlaylistTvActionSave = (TextView) bindings[2];
        this.frgRenamePlaylistTvActionSave.setTag(null);
        this.frgRenamePlaylistTvName = (TextView) bindings[7];
        this.frgRenamePlaylistTvToolbarTitle = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback160 = new OnClickListener(this, 1);
        mCallback161 = new OnClickListener(this, 2);
        // Forces the first executeBindings to run every block, including the one that attaches the
        // text watcher and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. 0x10 is part of every mask tested in
                // executeBindings (0x19, 0x1a and 0x10), so any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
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
            setClicker((RenamePlaylistDialogFragment.RenamePlaylistClick) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((RenamePlaylistDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in none of the masks in executeBindings, so no view is updated here. The new
     * clicker takes effect on the next tap, because the click callbacks read mClicker at that
     * moment.
     */
    public void setClicker(RenamePlaylistDialogFragment.RenamePlaylistClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both the 0x19 and 0x1a masks. A new view model therefore causes loading and
     * playListName to be read again and both observable registrations to move to its fields.
     */
    public void setViewModel(RenamePlaylistDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPlayListName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only whole-object notifications (BR._all) mark loading as dirty. Any other property id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayListName(ObservableField<String> ViewModelPlayListName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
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
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPlayListNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayListName = null;
        cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment.RenamePlaylistClick clicker = mClicker;
        cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int frgRenamePlaylistPbAndroidVisibility = 0;

        // 0x19 is loading changed (0x1), view model changed (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Slot 0 is registered again on every pass, even when viewModel is null, so the
                // binding follows whichever loading instance the current view model holds.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }

            // These extra bits only record which visibility branch was taken; no later check in
            // this method tests them.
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


                // while loading, the save action is hidden and the progress bar is shown
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (View.GONE) : (View.VISIBLE));
                // With a null view model or null loading, viewModelLoadingGet stays false, so the
                // progress bar is GONE and the save action is VISIBLE.
                frgRenamePlaylistPbAndroidVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1a is playListName changed (0x2), view model changed (0x8) or full invalidation
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.playListName
                    viewModelPlayListName = viewModel.playListName;
                }
                // Registers slot 1 on the current playListName instance so that its later changes
                // reach onFieldChange case 1.
                updateRegistration(1, viewModelPlayListName);


                if (viewModelPlayListName != null) {
                    // read viewModel.playListName.get()
                    viewModelPlayListNameGet = viewModelPlayListName.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the current name into the EditText. viewModelPlayListNameGet is still null
            // here when the view model or its playListName is null.
            TextViewBindingAdapter.setText(this.frgRenamePlaylistEtChooseName, viewModelPlayListNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidateAll sets 0x10, so the watcher and both click listeners are attached
            // on full invalidation and never by the setters.
            TextViewBindingAdapter.setTextWatcher(this.frgRenamePlaylistEtChooseName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, frgRenamePlaylistEtChooseNameandroidTextAttrChanged);
            this.frgRenamePlaylistIvClose.setOnClickListener(mCallback160);
            this.frgRenamePlaylistTvActionSave.setOnClickListener(mCallback161);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.frgRenamePlaylistPb.setVisibility(frgRenamePlaylistPbAndroidVisibility);
            this.frgRenamePlaylistTvActionSave.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for the close
        // icon, 2 for the save action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment.RenamePlaylistClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                // The clicker is copied to a local before the null check. With no clicker set, the
                // tap is dropped without any call.
                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onCloseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.renameplaylist.RenamePlaylistDialogFragment.RenamePlaylistClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onSaveClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static DialogFragmentRenamePlaylistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws.
        if (!"layout/dialog_fragment_rename_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentRenamePlaylistBinding(bindingComponent, view);
    }
}
