/*
 * Keeps a playlist row's views in step with a PlaylistItemViewModel through the data binding
 * library. Setting the model, or a change reported for one of its observed fields, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads from the model only the values whose bits are set, and pushes them into the cover
 * image, title, author and options button. invalidateAll, called by the constructor, marks
 * everything dirty so the first pass fills every view. bind builds the binding only for a root
 * whose tag names the expected layout.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PlaylistItemViewModel;

public class PlaylistItemBinding extends ViewDataBinding  { 

    /**
     * Both tables are null because the layout has no included layouts and no views located by id
     * alone, so mapBindings finds all five views through the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final ImageView ivPlaylistCover;
    public final ImageView ivPlaylistOptions;
    private final ConstraintLayout mboundView0;
    public final TextView tvPlaylistAuthor;
    public final TextView tvPlaylistTitle;
    // variables
    private PlaylistItemViewModel mPlaylistViewModel;
    // listeners
    private OnClickListenerImpl mPlaylistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setPlaylistViewModel and routed in onFieldChange.
        super(bindingComponent, root, 1);
        // Indices follow the layout: 0 root, 1 cover, 2 title, 3 author, 4 options button, and the
        // casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPlaylistCover = (ImageView) bindings[1];
        // Each bound view's tag is cleared after mapping; only the root keeps a tag, set by
        // setRootTag to tie it to this binding.
        this.ivPlaylistCover.setTag(null);
        this.ivPlaylistOptions = (ImageView) bindings[4];
        this.ivPlaylistOptions.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlaylistAuthor = (TextView) bindings[3];
        this.tvPlaylistAuthor.setTag(null);
        this.tvPlaylistTitle = (TextView) bindings[2];
        this.tvPlaylistTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings, so
                // the next pass rebinds all four views even when no model is set.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the 0x10 full-refresh bit, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // playlistViewModel is the only id accepted here; setPlaylistViewModel notifies with it.
        if (cn.raltano.pyro.BR.playlistViewModel == variableId) {
            setPlaylistViewModel((PlaylistItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaylistViewModel(PlaylistItemViewModel PlaylistViewModel) {
        // Moves observable slot 0 onto the new model so its field changes reach onFieldChange, and
        // the previous model stops notifying this binding.
        updateRegistration(0, PlaylistViewModel);
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized(this) {
            // 0x1 marks the whole model as new, so the next pass rereads title, author, cover URL
            // and click target together.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.playlistViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so any other slot is reported as not
                // handled.
                return onChangePlaylistViewModel((PlaylistItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit meanings: 0x1 whole model, 0x2 coverImageUrl, 0x4 playlistTitle, 0x8 playistAuthor.
     * Unknown field ids are ignored and return false.
     */
    private boolean onChangePlaylistViewModel(PlaylistItemViewModel PlaylistViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.coverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.playlistTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.playistAuthor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock the setters use means a change
            // arriving during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playlistViewModelPlayistAuthor = null;
        android.view.View.OnClickListener playlistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener = null;
        java.lang.String playlistViewModelCoverImageUrl = null;
        java.lang.String playlistViewModelPlaylistTitle = null;
        cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PlaylistItemViewModel playlistViewModel = mPlaylistViewModel;

        // 0x1f is the union of all five bits; with none set, no getter runs. Example: a title
        // change alone leaves 0x4, and 0x4 & 0x15 is nonzero so the title is read, while 0x4 &
        // 0x19, 0x4 & 0x11 and 0x4 & 0x13 are zero, so author, listener and cover are skipped.
        if ((dirtyFlags & 0x1fl) != 0) {

                // Each mask is the field's own bit plus 0x1 (new model) and 0x10 (full refresh);
                // with a null model the local stays null and that null is still written to the
                // view below.
                if ((dirtyFlags & 0x19l) != 0 && playlistViewModel != null) {
                    // read playlistViewModel.playistAuthor
                    playlistViewModelPlayistAuthor = playlistViewModel.getPlayistAuthor();
                }
                // A single OnClickListenerImpl is created lazily and reused, pointed at the
                // current model through setValue; with a null model this block is skipped, the
                // local stays null and the button's click listener is cleared.
                if ((dirtyFlags & 0x11l) != 0 && playlistViewModel != null) {
                    // read playlistViewModel::openPlaylistOptions
                    playlistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener = (((mPlaylistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener == null) ? (mPlaylistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPlaylistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener).setValue(playlistViewModel));
                }
                if ((dirtyFlags & 0x13l) != 0 && playlistViewModel != null) {
                    // read playlistViewModel.coverImageUrl
                    playlistViewModelCoverImageUrl = playlistViewModel.getCoverImageUrl();
                }
                if ((dirtyFlags & 0x15l) != 0 && playlistViewModel != null) {
                    // read playlistViewModel.playlistTitle
                    playlistViewModelPlaylistTitle = playlistViewModel.getPlaylistTitle();
                }
        }
        if ((dirtyFlags & 0x13l) != 0) {

            cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings.loadResourceCover(this.ivPlaylistCover, playlistViewModelCoverImageUrl);
        }
        if ((dirtyFlags & 0x11l) != 0) {

            this.ivPlaylistOptions.setOnClickListener(playlistViewModelOpenPlaylistOptionsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaylistAuthor, playlistViewModelPlayistAuthor);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaylistTitle, playlistViewModelPlaylistTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PlaylistItemViewModel value;
        /**
         * Returning null for a null model lets the result go straight to setOnClickListener and
         * leave the view with no listener.
         */
        public OnClickListenerImpl setValue(cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PlaylistItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model setValue stored last.
            this.value.openPlaylistOptions(arg0); 
        }
    }
    public static PlaylistItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a root inflated from another layout away from the index-based casts
        // in the constructor; a mismatch throws with the tag that was found.
        if (!"layout/comments_target_playlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaylistItemBinding(bindingComponent, view);
    }
}
