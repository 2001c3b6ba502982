/*
 * Connects the fragment_track_detail layout to typed view fields and routes four view clicks to a
 * TrackDetailFragment.ITrackClick handler. The constructor maps the view tree into a 30-slot
 * array, captures three included layout bindings (counters, playlists, mixtapes), creates the
 * click callbacks and then calls invalidateAll. State is kept in mDirtyFlags: setClicker and
 * changes in the included bindings set bits, and executeBindings reads and clears them on the next
 * binding pass. The click listeners are attached only on a full refresh. Each click reads mClicker
 * at that moment, so the handler can be swapped or cleared at any time.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;

public class FragmentTrackDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Records which views host included layouts and which array slot receives each included
     * binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the number of slots mapBindings fills: 0 to 7 hold tagged views, 8 to 10 hold the
        // included bindings and 11 to 29 hold views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(30);
        // Example: the view at slot 6 (playlistsRoot) hosts layout_horizontal_list, and that
        // layout's binding is stored in slot 9, which the constructor reads back as playlists.
        sIncludes.setIncludes(6, 
            new String[] {"layout_horizontal_list"},
            new int[] {9},
            new int[] {R.layout.layout_horizontal_list});
        // The RelativeLayout at slot 1 (mboundView1) hosts layout_3counters, whose binding goes to
        // slot 8 (frgTrackDetailCounters).
        sIncludes.setIncludes(1, 
            new String[] {"layout_3counters"},
            new int[] {8},
            new int[] {R.layout.layout_3counters});
        sIncludes.setIncludes(7, 
            new String[] {"layout_horizontal_list"},
            new int[] {10},
            new int[] {R.layout.layout_horizontal_list});
        // Views listed here are located by resource id and stored at the given slot; the
        // constructor neither clears their tags nor attaches listeners to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.track_detail_back, 11);
        sViewsWithIds.put(R.id.frg_track_detail_backimg_iv, 12);
        sViewsWithIds.put(R.id.frg_track_detail_mainimg_back_fl, 13);
        sViewsWithIds.put(R.id.frg_track_detail_mainimg_iv, 14);
        sViewsWithIds.put(R.id.frg_track_detail_isplay_iv, 15);
        sViewsWithIds.put(R.id.frg_track_detail_title_tv, 16);
        sViewsWithIds.put(R.id.frg_track_detail_autrs_tv, 17);
        sViewsWithIds.put(R.id.frg_track_detail_tags_back_ll, 18);
        sViewsWithIds.put(R.id.frg_track_detail_actions_back_ll, 19);
        sViewsWithIds.put(R.id.frg_track_detail_play_iv, 20);
        sViewsWithIds.put(R.id.frg_track_detail_play_title_tv, 21);
        sViewsWithIds.put(R.id.frg_track_detail_like_comment_back_ll, 22);
        sViewsWithIds.put(R.id.comment_img, 23);
        sViewsWithIds.put(R.id.comment_text, 24);
        sViewsWithIds.put(R.id.view_comments_num_tv, 25);
        sViewsWithIds.put(R.id.progress_img, 26);
        sViewsWithIds.put(R.id.list_empty1, 27);
        sViewsWithIds.put(R.id.progress_img1, 28);
        sViewsWithIds.put(R.id.list_empty2, 29);
    }
    // views
    public final android.widget.ImageView commentImg;
    public final android.widget.TextView commentText;
    public final android.widget.LinearLayout frgTrackDetailActionsBackLl;
    public final android.widget.TextView frgTrackDetailAutrsTv;
    public final android.support.design.widget.CoordinatorLayout frgTrackDetailBackCl;
    public final android.widget.ImageView frgTrackDetailBackimgIv;
    public final android.widget.RelativeLayout frgTrackDetailCommentBtn;
    public final Layout3countersBinding frgTrackDetailCounters;
    public final android.widget.ImageView frgTrackDetailIsplayIv;
    public final android.widget.LinearLayout frgTrackDetailLikeCommentBackLl;
    public final cn.raltano.pyro.ui.widget.compositewidget.LikeButton frgTrackDetailLikeLb;
    public final android.widget.FrameLayout frgTrackDetailMainimgBackFl;
    public final com.makeramen.roundedimageview.RoundedImageView frgTrackDetailMainimgIv;
    public final android.widget.LinearLayout frgTrackDetailPlayBtn;
    public final android.widget.ImageView frgTrackDetailPlayIv;
    public final android.widget.TextView frgTrackDetailPlayTitleTv;
    public final android.widget.LinearLayout frgTrackDetailTagsBackLl;
    public final android.widget.TextView frgTrackDetailTitleTv;
    public final android.widget.TextView listEmpty1;
    public final android.widget.TextView listEmpty2;
    /**
     * mboundView3 is the TextView that receives the details click callback; mboundView1 only hosts
     * the counters include.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView3;
    /**
     * mixtapes and playlists have the same binding type, but they are separate instances taken
     * from slots 10 and 9.
     */
    public final LayoutHorizontalListBinding mixtapes;
    public final android.widget.FrameLayout mixtapesRoot;
    public final LayoutHorizontalListBinding playlists;
    public final android.widget.FrameLayout playlistsRoot;
    public final android.widget.ImageView progressImg;
    public final android.widget.ImageView progressImg1;
    public final android.support.v4.widget.NestedScrollView trackDetailBack;
    public final android.widget.TextView viewCommentsNumTv;
    // variables
    private cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick mClicker;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Each callback carries this binding and a source id, and a click returns to
     * _internalCallbackOnClick with that id: 96 is 1 (play), 97 is 2 (details), 98 is 3 (like) and
     * 99 is 4 (comment).
     */
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;

    public FragmentTrackDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observed local fields, which are ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.commentImg = (android.widget.ImageView) bindings[23];
        this.commentText = (android.widget.TextView) bindings[24];
        this.frgTrackDetailActionsBackLl = (android.widget.LinearLayout) bindings[19];
        this.frgTrackDetailAutrsTv = (android.widget.TextView) bindings[17];
        this.frgTrackDetailBackCl = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Views found by their binding tag have the tag cleared once they are captured; id-only
        // views keep their tags.
        this.frgTrackDetailBackCl.setTag(null);
        this.frgTrackDetailBackimgIv = (android.widget.ImageView) bindings[12];
        this.frgTrackDetailCommentBtn = (android.widget.RelativeLayout) bindings[5];
        this.frgTrackDetailCommentBtn.setTag(null);
        this.frgTrackDetailCounters = (Layout3countersBinding) bindings[8];
        // Registers the included binding with this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.frgTrackDetailCounters);
        this.frgTrackDetailIsplayIv = (android.widget.ImageView) bindings[15];
        this.frgTrackDetailLikeCommentBackLl = (android.widget.LinearLayout) bindings[22];
        this.frgTrackDetailLikeLb = (cn.raltano.pyro.ui.widget.compositewidget.LikeButton) bindings[4];
        this.frgTrackDetailLikeLb.setTag(null);
        this.frgTrackDetailMainimgBackFl = (android.widget.FrameLayout) bindings[13];
        this.frgTrackDetailMainimgIv = (com.makeramen.roundedimageview.RoundedImageView) bindings[14];
        this.frgTrackDetailPlayBtn = (android.widget.LinearLayout) bindings[2];
        this.frgTrackDetailPlayBtn.setTag(null);
        this.frgTrackDetailPlayIv = (android.widget.ImageView) bindings[20];
        this.frgTrackDetailPlayTitleTv = (android.widget.TextView) bindings[21];
        this.frgTrackDetailTagsBackLl = (android.widget.LinearLayout) bindings[18];
        this.frgTrackDetailTitleTv = (android.widget.TextView) bindings[16];
        this.listEmpty1 = (android.widget.TextView) bindings[27];
        this.listEmpty2 = (android.widget.TextView) bindings[29];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mixtapes = (LayoutHorizontalListBinding) bindings[10];
        setContainedBinding(this.mixtapes);
        this.mixtapesRoot = (android.widget.FrameLayout) bindings[7];
        this.mixtapesRoot.setTag(null);
        this.playlists = (LayoutHorizontalListBinding) bindings[9];
        setContainedBinding(this.playlists);
        this.playlistsRoot = (android.widget.FrameLayout) bindings[6];
        this.playlistsRoot.setTag(null);
        this.progressImg = (android.widget.ImageView) bindings[26];
        this.progressImg1 = (android.widget.ImageView) bindings[28];
        this.trackDetailBack = (android.support.v4.widget.NestedScrollView) bindings[11];
        this.viewCommentsNumTv = (android.widget.TextView) bindings[25];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback99 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback96 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback98 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback97 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are assigned, because the first binding pass (flag 0x10)
        // attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, which also overwrites the initial
                // -1L. Bit meanings: 0x1 counters, 0x2 playlists, 0x4 mixtapes, 0x8 clicker, 0x10
                // full refresh.
                mDirtyFlags = 0x10L;
        }
        // Included layouts are invalidated as well, so a full refresh also redoes their own
        // bindings.
        frgTrackDetailCounters.invalidateAll();
        playlists.invalidateAll();
        mixtapes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks local flags first, then each included binding in turn, and returns on the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frgTrackDetailCounters.hasPendingBindings()) {
            return true;
        }
        if (playlists.hasPendingBindings()) {
            return true;
        }
        if (mixtapes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clicker is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, but executeBindings does not test that bit, because the listeners read
     * mClicker when clicked. A new handler, or null, takes effect on the next click without
     * reattaching anything.
     */
    public void setClicker(cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the clicker property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }
    public cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick getClicker() {
        return mClicker;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id follows the order of the observed included bindings: 0 counters, 1
        // playlists, 2 mixtapes; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrgTrackDetailCounters((Layout3countersBinding) object, fieldId);
            case 1 :
                return onChangePlaylists((LayoutHorizontalListBinding) object, fieldId);
            case 2 :
                return onChangeMixtapes((LayoutHorizontalListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrgTrackDetailCounters(Layout3countersBinding FrgTrackDetailCounters, int fieldId) {
        // Only a BR._all change marks the counters dirty; a change to one specific field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylists(LayoutHorizontalListBinding Playlists, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMixtapes(LayoutHorizontalListBinding Mixtapes, int fieldId) {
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
        // Reads and clears the flags under the lock, so a change made during this pass sets fresh
        // bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick clicker = mClicker;

        // Example: after only setClicker, the flags are 0x8, so this block is skipped and the
        // listeners attached earlier stay in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.frgTrackDetailCommentBtn.setOnClickListener(mCallback99);
            this.frgTrackDetailLikeLb.setOnClickListener(mCallback98);
            this.frgTrackDetailPlayBtn.setOnClickListener(mCallback96);
            this.mboundView3.setOnClickListener(mCallback97);
        }
        // The included bindings run on every pass, whichever bits were set.
        executeBindingsOn(frgTrackDetailCounters);
        executeBindingsOn(playlists);
        executeBindingsOn(mixtapes);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the callbacks built in the constructor; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    // Source 1 is the play button (frgTrackDetailPlayBtn); a null clicker makes
                    // the click a no-op.
                    clicker.clickPlay(callbackArg_0);
                }
                break;
            }
            // Source 2 is the mboundView3 TextView, which routes to clickDetails.
            case 2: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.clickDetails(callbackArg_0);
                }
                break;
            }
            // Source 3 is the like button, frgTrackDetailLikeLb.
            case 3: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.clickLike(callbackArg_0);
                }
                break;
            }
            // Source 4 is the comment button, frgTrackDetailCommentBtn.
            case 4: {
                // localize variables for thread safety
                // clicker
                cn.raltano.pyro.ui.screen.trackdetail.TrackDetailFragment.ITrackClick clicker = mClicker;
                // clicker != null
                boolean clickerJavaLangObjectNull = false;

                clickerJavaLangObjectNull = (clicker) != (null);
                if (clickerJavaLangObjectNull) {

                    clicker.clickComment(callbackArg_0);
                }
                break;
            }
        }
    }
    public static FragmentTrackDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag gives false and throws this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/fragment_track_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrackDetailBinding(bindingComponent, view);
    }
}
