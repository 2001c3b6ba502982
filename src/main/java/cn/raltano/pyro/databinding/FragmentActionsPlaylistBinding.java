/*
 * Connects the playlist actions layout to a PlaylistActionsFragment.Clicker and turns taps on five
 * action rows into calls on it. No observable fields are bound, and executeBindings does nothing
 * except attach the five click listeners on full invalidation. Each listener carries a source id
 * from 1 to 5, and _internalCallbackOnClick maps that id to the matching clicker method: remove,
 * rename, edit, add up to next and share. The clicker is read when a tap arrives, so it can be set
 * or replaced after the listeners are attached.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment;

public class FragmentActionsPlaylistBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon at slot 6 is found by id. Slots 0 to 5 are the tagged root and the five
        // action rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_actions_playlist_add_pl_icon_iv, 6);
    }

    public final ImageView frgActionsPlaylistAddPlIconIv;
    public final LinearLayout frgActionsPlaylistAddUpToNext;
    public final LinearLayout frgActionsPlaylistEdit;
    public final LinearLayout frgActionsPlaylistRemove;
    public final LinearLayout frgActionsPlaylistRename;
    public final LinearLayout frgActionsPlaylistShare;
    /**
     * Bit 0x1 marks a new clicker and 0x2 a full invalidation. Starting at -1 leaves every bit set
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private PlaylistActionsFragment.Clicker mClicker;
    private final LinearLayout mboundView0;
    /**
     * Callbacks 4 to 8 carry source ids 1 to 5: mCallback4 is remove, 5 rename, 6 edit, 7 add up
     * to next, 8 share.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;

    public FragmentActionsPlaylistBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the remove, rename, edit, add-up-to-next and share rows at 1
        // to 5, and the icon at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frgActionsPlaylistAddPlIconIv = (ImageView) bindings[6];
        this.frgActionsPlaylistAddUpToNext = (LinearLayout) bindings[4];
        this.frgActionsPlaylistAddUpToNext.setTag(null);
        this.frgActionsPlaylistEdit = (LinearLayout) bindings[3];
        this.frgActionsPlaylistEdit.setTag(null);
        this.frgActionsPlaylistRemove = (LinearLayout) bindings[1];
        this.frgActionsPlaylistRemove.setTag(null);
        this.frgActionsPlaylistRename = (LinearLayout) bindings[2];
        this.frgActionsPlaylistRename.setTag(null);
        this.frgActionsPlaylistShare = (LinearLayout) bindings[5];
        this.frgActionsPlaylistShare.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings checks, so this assignment is what gets the
                // listeners attached.
                mDirtyFlags = 0x2L;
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
        // Only BR.clicker is accepted; any other id leaves nothing set and returns false.
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((PlaylistActionsFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests bit 0x1. The next tap uses the new clicker because the callbacks
     * read mClicker at that time.
     */
    public void setClicker(PlaylistActionsFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
        // Each row must receive the callback whose source id matches its case in
        // _internalCallbackOnClick. Swapping two callbacks here would send one row's tap to
        // another clicker method.
        if ((dirtyFlags & 0x2L) != 0) {

            this.frgActionsPlaylistAddUpToNext.setOnClickListener(mCallback7);
            this.frgActionsPlaylistEdit.setOnClickListener(mCallback6);
            this.frgActionsPlaylistRemove.setOnClickListener(mCallback4);
            this.frgActionsPlaylistRename.setOnClickListener(mCallback5);
            this.frgActionsPlaylistShare.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Example: a tap on the rename row arrives through mCallback5 with sourceId 2 and calls
        // onRename with that row's view. In every case a null clicker turns the tap into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onRemove(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onRename(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onEditPlaylist(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onAddUpToNext(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment.Clicker clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;


                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {




                    clicker.onShare(callbackArg_0);
                }
                break;
            }
        }
    }
    public static FragmentActionsPlaylistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, including a null tag.
        if (!"layout/fragment_actions_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActionsPlaylistBinding(bindingComponent, view);
    }
}
