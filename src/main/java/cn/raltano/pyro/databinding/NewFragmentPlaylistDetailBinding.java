/*
 * Binds a playlist detail screen's views to a view model and a click handler, and tracks what
 * needs redrawing in a bit mask. Setters and observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the mask, rereads
 * just the view-model fields whose bits are set, and pushes them into the views. The two included
 * layouts are invalidated, checked and executed alongside this binding. Four click listeners all
 * route through _internalCallbackOnClick, which looks up the current handler at the moment of the
 * click.
 */
package cn.raltano.pyro.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.karumi.dexter.R;

public class NewFragmentPlaylistDetailBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * Holds, per parent view index, which included layouts sit inside it and which slot of the
     * 24-entry bindings array each one lands in.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The view at index 1 (mboundView1) hosts the horizontal list include, stored at slot 11;
        // the next call does the same for index 2 hosting the counters include at slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"layout_horizontal_list"},
            new int[] {11},
            new int[] {cn.raltano.pyro.R.layout.layout_horizontal_list});
        sIncludes.setIncludes(2, 
            new String[] {"layout_3counters"},
            new int[] {10},
            new int[] {cn.raltano.pyro.R.layout.layout_3counters});
        // Views that carry no binding expression are found by their resource id and placed in
        // slots 12 to 23, which is where the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.scroll_main, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_backimg_iv, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_mainimg_back_fl, 14);
        sViewsWithIds.put(cn.raltano.pyro.R.id.playlist_cover, 15);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_tags_back_ll, 16);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_actions_back_ll, 17);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_iv, 18);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_play_title_tv, 19);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_track_detail_like_comment_back_ll, 20);
        sViewsWithIds.put(R.id.icon, 21);
        sViewsWithIds.put(R.id.text, 22);
        sViewsWithIds.put(cn.raltano.pyro.R.id.view_comments_num_tv, 23);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout frgPlaylistDetailBackCl;
    public final android.widget.ImageView frgPlaylistDetailPlayIndicIv;
    public final android.widget.TextView frgPlaylistDetailTvArtists;
    public final android.widget.TextView frgPlaylistDetailTvTitle;
    public final android.widget.LinearLayout frgTrackDetailActionsBackLl;
    public final android.widget.ImageView frgTrackDetailBackimgIv;
    public final android.widget.RelativeLayout frgTrackDetailCommentBtn;
    public final cn.raltano.pyro.databinding.Layout3countersBinding frgTrackDetailCounters;
    public final android.widget.LinearLayout frgTrackDetailLikeCommentBackLl;
    public final cn.raltano.pyro.ui.widget.compositewidget.LikeButton frgTrackDetailLikeLb;
    public final android.widget.FrameLayout frgTrackDetailMainimgBackFl;
    public final android.widget.LinearLayout frgTrackDetailPlayBtn;
    public final android.widget.ImageView frgTrackDetailPlayIv;
    public final android.widget.TextView frgTrackDetailPlayTitleTv;
    public final android.widget.LinearLayout frgTrackDetailTagsBackLl;
    public final cn.raltano.pyro.databinding.LayoutHorizontalListBinding frgTrackDetailTopListIn;
    public final android.widget.ImageView icon;
    /**
     * These private views exist only as include hosts (indices 1 and 2) or, for mboundView7, as
     * the target of the details click listener.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.TextView mboundView7;
    public final com.makeramen.roundedimageview.RoundedImageView playlistCover;
    public final android.support.v4.widget.NestedScrollView scrollMain;
    public final android.widget.TextView text;
    public final android.widget.TextView viewCommentsNumTv;
    // variables
    private cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick mClicker;
    private cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragmentViewModel mViewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then overwrites it with 0x80.
     * Bit meanings: 0x1 istPlaying, 0x2 counters include, 0x4 list include, 0x8 title, 0x10
     * artists, 0x20 clicker, 0x40 view model, 0x80 full refresh; 0x100 and 0x200 are set only
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 play button,
     * 2 mboundView7, 3 like button, 4 comment button. They are created once and attached only
     * during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback138;

    public NewFragmentPlaylistDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching the localFieldId values 0 to 4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5);
        // Fills 24 slots: 0 to 9 from tagged views, 10 and 11 from the includes, and 12 to 23 from
        // the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.frgPlaylistDetailBackCl = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped; the id-only views are left as
        // they are.
        this.frgPlaylistDetailBackCl.setTag(null);
        this.frgPlaylistDetailPlayIndicIv = (android.widget.ImageView) bindings[3];
        this.frgPlaylistDetailPlayIndicIv.setTag(null);
        this.frgPlaylistDetailTvArtists = (android.widget.TextView) bindings[5];
        this.frgPlaylistDetailTvArtists.setTag(null);
        this.frgPlaylistDetailTvTitle = (android.widget.TextView) bindings[4];
        this.frgPlaylistDetailTvTitle.setTag(null);
        this.frgTrackDetailActionsBackLl = (android.widget.LinearLayout) bindings[17];
        this.frgTrackDetailBackimgIv = (android.widget.ImageView) bindings[13];
        this.frgTrackDetailCommentBtn = (android.widget.RelativeLayout) bindings[9];
        this.frgTrackDetailCommentBtn.setTag(null);
        this.frgTrackDetailCounters = (cn.raltano.pyro.databinding.Layout3countersBinding) bindings[10];
        // Registers the include as a child of this binding so that its changes and rebinds are
        // tied to this one.
        setContainedBinding(this.frgTrackDetailCounters);
        this.frgTrackDetailLikeCommentBackLl = (android.widget.LinearLayout) bindings[20];
        this.frgTrackDetailLikeLb = (cn.raltano.pyro.ui.widget.compositewidget.LikeButton) bindings[8];
        this.frgTrackDetailLikeLb.setTag(null);
        this.frgTrackDetailMainimgBackFl = (android.widget.FrameLayout) bindings[14];
        this.frgTrackDetailPlayBtn = (android.widget.LinearLayout) bindings[6];
        this.frgTrackDetailPlayBtn.setTag(null);
        this.frgTrackDetailPlayIv = (android.widget.ImageView) bindings[18];
        this.frgTrackDetailPlayTitleTv = (android.widget.TextView) bindings[19];
        this.frgTrackDetailTagsBackLl = (android.widget.LinearLayout) bindings[16];
        this.frgTrackDetailTopListIn = (cn.raltano.pyro.databinding.LayoutHorizontalListBinding) bindings[11];
        setContainedBinding(this.frgTrackDetailTopListIn);
        this.icon = (android.widget.ImageView) bindings[21];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.playlistCover = (com.makeramen.roundedimageview.RoundedImageView) bindings[15];
        this.scrollMain = (android.support.v4.widget.NestedScrollView) bindings[12];
        this.text = (android.widget.TextView) bindings[22];
        this.viewCommentsNumTv = (android.widget.TextView) bindings[23];
        setRootTag(root);
        // listeners
        mCallback136 = new OnClickListener(this, 2);
        mCallback137 = new OnClickListener(this, 3);
        mCallback135 = new OnClickListener(this, 1);
        mCallback138 = new OnClickListener(this, 4);
        // The listeners must exist before this call, because the first executeBindings pass,
        // driven by flag 0x80, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is part of every mask executeBindings tests, so
                // this one bit forces every view, registration and listener to be refreshed.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so they have to be invalidated separately.
        frgTrackDetailCounters.invalidateAll();
        frgTrackDetailTopListIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first under the lock; the includes are asked
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frgTrackDetailCounters.hasPendingBindings()) {
            return true;
        }
        if (frgTrackDetailTopListIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // clicker is the id setClicker notifies and viewModel the one setViewModel notifies; any
        // other id is rejected with false.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // No branch in executeBindings tests 0x20, so setting the clicker changes no view. The
            // click callbacks read mClicker when they fire, so a new handler takes effect at once.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    public void setViewModel(cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of the masks 0xc1, 0xc8 and 0xd0, so a new view model causes
            // istPlaying, the title and the artists to be reread and re-registered on the next
            // pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0, 3 and 4 are the
        // view-model observables registered in executeBindings, and 1 and 2 map to the two
        // includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIstPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFrgTrackDetailCounters((cn.raltano.pyro.databinding.Layout3countersBinding) object, fieldId);
            case 2 :
                return onChangeFrgTrackDetailTopListIn((cn.raltano.pyro.databinding.LayoutHorizontalListBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPlayListTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlayListArtists((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIstPlaying(android.databinding.ObservableBoolean ViewModelIstPlaying, int fieldId) {
        // Only a change reported for BR._all marks the bit; any other field id returns false and
        // causes no redraw. The four handlers below follow the same rule.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgTrackDetailCounters(cn.raltano.pyro.databinding.Layout3countersBinding FrgTrackDetailCounters, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrgTrackDetailTopListIn(cn.raltano.pyro.databinding.LayoutHorizontalListBinding FrgTrackDetailTopListIn, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayListTitle(android.databinding.ObservableField<java.lang.String> ViewModelPlayListTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayListArtists(android.databinding.ObservableField<java.lang.String> ViewModelPlayListArtists, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear, under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIstPlaying = false;
        java.lang.String viewModelPlayListArtistsGet = null;
        cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick Clicker = mClicker;
        int viewModelIstPlayingViewVISIBLEViewGONE = 0;
        cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragmentViewModel ViewModel = mViewModel;
        java.lang.String viewModelPlayListTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayListTitle = null;
        android.databinding.ObservableBoolean viewModelIstPlaying1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayListArtists = null;

        // 0xd9 is the union of the three read groups below. For example, a title change alone
        // gives 0x8, which passes this test and 0xc8 but fails 0xc1 and 0xd0, so only the title is
        // read and set.
        if ((dirtyFlags & 0xd9L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the observable stays null: updateRegistration gets
                    // null for slot 0, the flag stays false, and the indicator ends up GONE.
                    if (ViewModel != null) {
                        // read ViewModel.istPlaying
                        viewModelIstPlaying1 = ViewModel.istPlaying;
                    }
                    // Registering the current observable in slot 0 makes a later change to it
                    // reach onFieldChange with id 0, which sets bit 0x1.
                    updateRegistration(0, viewModelIstPlaying1);


                    if (viewModelIstPlaying1 != null) {
                        // read ViewModel.istPlaying.get()
                        viewModelIstPlaying = viewModelIstPlaying1.get();
                    }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelIstPlaying) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read ViewModel.istPlaying.get() ? View.VISIBLE : View.GONE
                        viewModelIstPlayingViewVISIBLEViewGONE = ((viewModelIstPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // Same pattern for the title, using slot 3 and bit 0x8; a null view model or a
                    // null field leaves the text null.
                    if (ViewModel != null) {
                        // read ViewModel.playListTitle
                        viewModelPlayListTitle = ViewModel.playListTitle;
                    }
                    updateRegistration(3, viewModelPlayListTitle);


                    if (viewModelPlayListTitle != null) {
                        // read ViewModel.playListTitle.get()
                        viewModelPlayListTitleGet = viewModelPlayListTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // Same pattern for the artists, using slot 4 and bit 0x10.
                    if (ViewModel != null) {
                        // read ViewModel.playListArtists
                        viewModelPlayListArtists = ViewModel.playListArtists;
                    }
                    updateRegistration(4, viewModelPlayListArtists);


                    if (viewModelPlayListArtists != null) {
                        // read ViewModel.playListArtists.get()
                        viewModelPlayListArtistsGet = viewModelPlayListArtists.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // View updates come after all the reads. Each one uses the same mask as its read
            // group, so a view is touched only when its source was reread.
            this.frgPlaylistDetailPlayIndicIv.setVisibility(viewModelIstPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgPlaylistDetailTvArtists, viewModelPlayListArtistsGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.frgPlaylistDetailTvTitle, viewModelPlayListTitleGet);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers, so they
        // are set once per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.frgTrackDetailCommentBtn.setOnClickListener(mCallback138);
            this.frgTrackDetailLikeLb.setOnClickListener(mCallback137);
            this.frgTrackDetailPlayBtn.setOnClickListener(mCallback135);
            this.mboundView7.setOnClickListener(mCallback136);
        }
        // The includes run their own pending bindings after this layout's views have been updated.
        executeBindingsOn(frgTrackDetailCounters);
        executeBindingsOn(frgTrackDetailTopListIn);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Clicker
        cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick Clicker = mClicker;
        // Clicker != null
        boolean ClickerJavaLangObjectNull = false;
        // Clicker
        cn.raltano.pyro.ui.screen.playlist.playlistdetail.PlaylistDetailFragment.IPlaylistClick Clicker1 = mClicker;



        // With no clicker set, a click is ignored. Sources 1 and 3 use the first local copy to
        // call clickPlay and clickLike; sources 2 and 4 use the second copy to call clickDetails
        // and clickComment.
        switch(sourceId) {
            case 1: {
                // Clicker != null
                ClickerJavaLangObjectNull = (Clicker) != (null);
                // Clicker.clickPlay(callbackArg_0)
                if (ClickerJavaLangObjectNull) {
                    Clicker.clickPlay(callbackArg_0);

                }
                break;
            }
            case 2: {
                // Clicker != null
                ClickerJavaLangObjectNull = (Clicker1) != (null);
                // Clicker.clickDetails(callbackArg_0)
                if (ClickerJavaLangObjectNull) {
                    Clicker1.clickDetails(callbackArg_0);

                }
                break;
            }
            case 3: {
                // Clicker != null
                ClickerJavaLangObjectNull = (Clicker) != (null);
                // Clicker.clickLike(callbackArg_0)
                if (ClickerJavaLangObjectNull) {
                    Clicker.clickLike(callbackArg_0);

                }
                break;
            }
            case 4: {
                // Clicker != null
                ClickerJavaLangObjectNull = (Clicker1) != (null);
                // Clicker.clickComment(callbackArg_0)
                if (ClickerJavaLangObjectNull) {
                    Clicker1.clickComment(callbackArg_0);

                }
                break;
            }
        }
    }

    public static NewFragmentPlaylistDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout tag this binding expects; a missing or different tag,
        // including null, throws before any view is mapped.
        if (!"layout/new_fragment_playlist_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentPlaylistDetailBinding(bindingComponent, view);
    }
}
