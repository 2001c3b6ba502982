/*
 * Binds a show-details screen's views to a ShowDetailsViewModel and forwards taps on its buttons
 * to a ShowDetailsContract.View listener. The constructor pulls every view out of the inflated
 * layout and builds thirteen click forwarders. setViewModel registers the view model as an
 * observable, and setEventListener stores the listener. Each observable field read from the view
 * model is registered under a numbered slot, and its change callback sets one bit in the shared
 * mDirtyFlags word. executeBindings then takes and clears that word and refreshes only the views
 * whose bits are set, while _internalCallbackOnClick reads the current listener and view model at
 * the moment of each tap.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

public class FragmentShowDetailsRedesignBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve; it is passed
     * through unchanged in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views that are located by id only,
     * not by a binding tag; mapBindings uses it to fill slots 41 through 53.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 40 are taken by the tagged views the constructor reads and untags, so these
        // id-only views continue from 41 up to 53, which keeps the array length 54 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.fragment_show_detail_controls_container, 41);
        sViewsWithIds.put(cn.raltano.pyro.R.id.ll_attendees_show_all_btn, 42);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_header_ticketed_show, 43);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_message_buy_ticket, 44);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_show_host, 45);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_show_host_description, 46);
        sViewsWithIds.put(cn.raltano.pyro.R.id.iv_show_about_host_arrow, 47);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_show_venue_header, 48);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_show_venue_confirmed, 49);
        sViewsWithIds.put(cn.raltano.pyro.R.id.iv_show_venue_confirmed_checkmark, 50);
        sViewsWithIds.put(cn.raltano.pyro.R.id.tv_show_on_map_header, 51);
        sViewsWithIds.put(cn.raltano.pyro.R.id.iv_view_map_pointer, 52);
        sViewsWithIds.put(cn.raltano.pyro.R.id.iv_leave_comment_pointer, 53);
    }
    // views
    public final android.widget.RelativeLayout fragmentShowDetailControlsContainer;
    /**
     * Shown or hidden from viewModel.hostVisible and wired to click source 6, which opens the host
     * profile through the listener.
     */
    public final android.widget.RelativeLayout hostItem;
    /**
     * Located by id only; no value or listener is bound to it here.
     */
    public final android.widget.ImageView ivLeaveCommentPointer;
    /**
     * Its visibility follows viewModel.attendeesVisible, together with rvShowAttendees,
     * tvFollowersSeeAll and tvShowWhoGoing, so all four appear or vanish as one group.
     */
    public final android.widget.ImageView ivPointer;
    public final android.widget.ImageView ivShowAboutHostArrow;
    /**
     * Image comes from viewModel.hostImageUrl through ShowDetailViewModel.loadOwnerImage, and a
     * tap on it uses click source 7, which also opens the host profile.
     */
    public final com.makeramen.roundedimageview.RoundedImageView ivShowHostPhoto;
    /**
     * Filled from viewModel.showCoverImageUrl through ShowDetailsBindings.loadShowCoverImage
     * whenever that URL field or the view model changes.
     */
    public final android.widget.ImageView ivShowPhoto;
    public final android.widget.ImageView ivShowVenueConfirmedCheckmark;
    /**
     * Visibility tied to viewModel.photosVisible along with rvPhotos, tvHeaderPhotos and
     * tvViewAllPhotosBtn.
     */
    public final android.widget.ImageView ivViewAllPhotosPointer;
    /**
     * Visibility tied to viewModel.videosVisible along with rvVideos, tvHeaderVideos and
     * tvViewAllVideosBtn.
     */
    public final android.widget.ImageView ivViewAllVideosPointer;
    public final android.widget.ImageView ivViewMapPointer;
    /**
     * Found by id only; no click forwarder is attached to it, so taps on it do not reach the
     * listener.
     */
    public final android.widget.LinearLayout llAttendeesShowAllBtn;
    // variables
    private cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View mEventListener;
    /**
     * Source of every bound value; setViewModel registers it as observable slot 13, and each of
     * its observable fields is registered under its own slot during executeBindings.
     */
    private cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel mViewModel;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Each forwarder carries a source id equal to the number in its name minus 115, so
     * mCallback116 is id 1 and mCallback128 is id 13; that id picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback119;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;
    /**
     * Root scroll view of the layout (bindings slot 0); ShowDetailsBindings.setLoading receives
     * viewModel.screenLoading for it.
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Receives the latitude and longitude pair through ShowDetailsBindings.setMapPoint; both
     * values are always passed together.
     */
    public final com.baidu.mapapi.map.MapView mvShowBaiduMap;
    /**
     * Visible while viewModel.willAttendLoading is true, from the same flag that disables the
     * going button.
     */
    public final android.widget.ProgressBar pbImGoingProgress;
    /**
     * Wired to click source 9, which asks the listener to open the venue profile.
     */
    public final android.widget.RelativeLayout rlVenueContainer;
    /**
     * Visibility follows viewModel.rootVisible.
     */
    public final android.widget.RelativeLayout rootRl;
    /**
     * Content is handed over by ShowDetailsBindings.loadPerformingDjsToRecycler; visibility
     * follows viewModel.performingDjsVisible.
     */
    public final android.support.v7.widget.RecyclerView rvPerformingDjs;
    /**
     * Receives the viewModel.photos list itself, not a copy, through loadPhotosToRecycler.
     */
    public final android.support.v7.widget.RecyclerView rvPhotos;
    /**
     * Receives the viewModel.attendees list through loadAttendeesToRecycler.
     */
    public final android.support.v7.widget.RecyclerView rvShowAttendees;
    /**
     * Receives viewModel.topComments through loadTopCommentsToRecycler; visibility follows
     * viewModel.topCommentsVisible.
     */
    public final android.support.v7.widget.RecyclerView rvTopComments;
    /**
     * Receives viewModel.videos through loadVideosToRecycler.
     */
    public final android.support.v7.widget.RecyclerView rvVideos;
    /**
     * Click source 4: passes the view model's current ticketUrl value to the listener's
     * goToTicketPurchase.
     */
    public final android.widget.TextView tvBuyNowBtn;
    /**
     * Click source 3, which asks the listener to open the full attendee list.
     */
    public final android.widget.TextView tvFollowersSeeAll;
    public final android.widget.TextView tvHeaderPerformingDjs;
    public final android.widget.TextView tvHeaderPhotos;
    public final android.widget.TextView tvHeaderTicketedShow;
    public final android.widget.TextView tvHeaderTopComments;
    public final android.widget.TextView tvHeaderVideos;
    /**
     * Click source 11, which asks the listener to open the show comments.
     */
    public final android.widget.TextView tvLeaveCommentBtn;
    public final android.widget.TextView tvMessageBuyTicket;
    /**
     * Click source 8, which asks the listener to expand the about text; shown only while
     * viewModel.aboutVisible is true.
     */
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView tvShowAboutShowMoreBtn;
    public final android.widget.TextView tvShowAboutThisShow;
    public final android.widget.TextView tvShowAboutThisShowContent;
    public final android.widget.TextView tvShowHost;
    public final android.widget.TextView tvShowHostDescription;
    public final android.widget.TextView tvShowHostName;
    /**
     * Click source 1. Its background and text colour come from getWillAttend(), and its enabled
     * state is derived from willAttendLoading and availableToGo.
     */
    public final android.widget.TextView tvShowImGoingBtn;
    public final android.widget.TextView tvShowLocationOnMap;
    public final android.widget.TextView tvShowOnMapHeader;
    public final android.widget.TextView tvShowPlace;
    /**
     * Click source 2, which asks the listener to share the show.
     */
    public final android.widget.TextView tvShowShareBtn;
    public final android.widget.TextView tvShowTitle;
    public final android.widget.TextView tvShowVenueAddress;
    public final android.widget.TextView tvShowVenueConfirmed;
    public final android.widget.TextView tvShowVenueHeader;
    public final android.widget.TextView tvShowVenueTitle;
    /**
     * Text is a quantity string built from viewModel.attendeesCount; visibility follows
     * viewModel.attendeesVisible.
     */
    public final android.widget.TextView tvShowWhoGoing;
    /**
     * Click source 5, which opens all performing DJs; shown only while
     * viewModel.performingDjsViewAllVisible is true.
     */
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView tvViewAllPerformingDjsBtn;
    /**
     * Click source 12, which asks the listener to open all photos.
     */
    public final android.widget.TextView tvViewAllPhotosBtn;
    /**
     * Click source 13, which asks the listener to open all videos.
     */
    public final android.widget.TextView tvViewAllVideosBtn;
    /**
     * Click source 10, which asks the listener to open the map.
     */
    public final android.widget.TextView tvViewMapBtn;
    /**
     * Filled from viewModel.venueImageUrl through ShowDetailViewModel.loadVenueCoverImage.
     */
    public final com.makeramen.roundedimageview.RoundedImageView venueCoverIv;
    /**
     * Visible only while viewModel.buyTicketVisible is true.
     */
    public final android.widget.LinearLayout viewTicketedBackground;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    /**
     * Wraps an already inflated root view; bind checks the root's layout tag before calling this.
     * Views must exist at the slots listed here, or the casts below fail.
     */
    public FragmentShowDetailsRedesignBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the number of observable slots, 0 through 32, that the base class keeps listeners
        // for; each updateRegistration index used in executeBindings must stay below it.
        super(bindingComponent, root, 33);
        // Walks the view tree once and returns a 54-entry array: tagged views land at their tag
        // index, and id-only views land at the index from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.fragmentShowDetailControlsContainer = (android.widget.RelativeLayout) bindings[41];
        this.hostItem = (android.widget.RelativeLayout) bindings[17];
        // Clears the layout tag that mapBindings used to find this view. Views found only by id,
        // at slots 41 to 53, keep their tags untouched.
        this.hostItem.setTag(null);
        this.ivLeaveCommentPointer = (android.widget.ImageView) bindings[53];
        this.ivPointer = (android.widget.ImageView) bindings[11];
        this.ivPointer.setTag(null);
        this.ivShowAboutHostArrow = (android.widget.ImageView) bindings[47];
        this.ivShowHostPhoto = (com.makeramen.roundedimageview.RoundedImageView) bindings[18];
        this.ivShowHostPhoto.setTag(null);
        this.ivShowPhoto = (android.widget.ImageView) bindings[2];
        this.ivShowPhoto.setTag(null);
        this.ivShowVenueConfirmedCheckmark = (android.widget.ImageView) bindings[50];
        this.ivViewAllPhotosPointer = (android.widget.ImageView) bindings[35];
        this.ivViewAllPhotosPointer.setTag(null);
        this.ivViewAllVideosPointer = (android.widget.ImageView) bindings[39];
        this.ivViewAllVideosPointer.setTag(null);
        this.ivViewMapPointer = (android.widget.ImageView) bindings[52];
        this.llAttendeesShowAllBtn = (android.widget.LinearLayout) bindings[42];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mvShowBaiduMap = (com.baidu.mapapi.map.MapView) bindings[28];
        this.mvShowBaiduMap.setTag(null);
        this.pbImGoingProgress = (android.widget.ProgressBar) bindings[6];
        this.pbImGoingProgress.setTag(null);
        this.rlVenueContainer = (android.widget.RelativeLayout) bindings[23];
        this.rlVenueContainer.setTag(null);
        this.rootRl = (android.widget.RelativeLayout) bindings[1];
        this.rootRl.setTag(null);
        this.rvPerformingDjs = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rvPerformingDjs.setTag(null);
        this.rvPhotos = (android.support.v7.widget.RecyclerView) bindings[36];
        this.rvPhotos.setTag(null);
        this.rvShowAttendees = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvShowAttendees.setTag(null);
        this.rvTopComments = (android.support.v7.widget.RecyclerView) bindings[32];
        this.rvTopComments.setTag(null);
        this.rvVideos = (android.support.v7.widget.RecyclerView) bindings[40];
        this.rvVideos.setTag(null);
        this.tvBuyNowBtn = (android.widget.TextView) bindings[13];
        this.tvBuyNowBtn.setTag(null);
        this.tvFollowersSeeAll = (android.widget.TextView) bindings[10];
        this.tvFollowersSeeAll.setTag(null);
        this.tvHeaderPerformingDjs = (android.widget.TextView) bindings[14];
        this.tvHeaderPerformingDjs.setTag(null);
        this.tvHeaderPhotos = (android.widget.TextView) bindings[33];
        this.tvHeaderPhotos.setTag(null);
        this.tvHeaderTicketedShow = (android.widget.TextView) bindings[43];
        this.tvHeaderTopComments = (android.widget.TextView) bindings[30];
        this.tvHeaderTopComments.setTag(null);
        this.tvHeaderVideos = (android.widget.TextView) bindings[37];
        this.tvHeaderVideos.setTag(null);
        this.tvLeaveCommentBtn = (android.widget.TextView) bindings[31];
        this.tvLeaveCommentBtn.setTag(null);
        this.tvMessageBuyTicket = (android.widget.TextView) bindings[44];
        this.tvShowAboutShowMoreBtn = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[22];
        this.tvShowAboutShowMoreBtn.setTag(null);
        this.tvShowAboutThisShow = (android.widget.TextView) bindings[20];
        this.tvShowAboutThisShow.setTag(null);
        this.tvShowAboutThisShowContent = (android.widget.TextView) bindings[21];
        this.tvShowAboutThisShowContent.setTag(null);
        this.tvShowHost = (android.widget.TextView) bindings[45];
        this.tvShowHostDescription = (android.widget.TextView) bindings[46];
        this.tvShowHostName = (android.widget.TextView) bindings[19];
        this.tvShowHostName.setTag(null);
        this.tvShowImGoingBtn = (android.widget.TextView) bindings[5];
        this.tvShowImGoingBtn.setTag(null);
        this.tvShowLocationOnMap = (android.widget.TextView) bindings[29];
        this.tvShowLocationOnMap.setTag(null);
        this.tvShowOnMapHeader = (android.widget.TextView) bindings[51];
        this.tvShowPlace = (android.widget.TextView) bindings[4];
        this.tvShowPlace.setTag(null);
        this.tvShowShareBtn = (android.widget.TextView) bindings[7];
        this.tvShowShareBtn.setTag(null);
        this.tvShowTitle = (android.widget.TextView) bindings[3];
        this.tvShowTitle.setTag(null);
        this.tvShowVenueAddress = (android.widget.TextView) bindings[26];
        this.tvShowVenueAddress.setTag(null);
        this.tvShowVenueConfirmed = (android.widget.TextView) bindings[49];
        this.tvShowVenueHeader = (android.widget.TextView) bindings[48];
        this.tvShowVenueTitle = (android.widget.TextView) bindings[25];
        this.tvShowVenueTitle.setTag(null);
        this.tvShowWhoGoing = (android.widget.TextView) bindings[8];
        this.tvShowWhoGoing.setTag(null);
        this.tvViewAllPerformingDjsBtn = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[16];
        this.tvViewAllPerformingDjsBtn.setTag(null);
        this.tvViewAllPhotosBtn = (android.widget.TextView) bindings[34];
        this.tvViewAllPhotosBtn.setTag(null);
        this.tvViewAllVideosBtn = (android.widget.TextView) bindings[38];
        this.tvViewAllVideosBtn.setTag(null);
        this.tvViewMapBtn = (android.widget.TextView) bindings[27];
        this.tvViewMapBtn.setTag(null);
        this.venueCoverIv = (com.makeramen.roundedimageview.RoundedImageView) bindings[24];
        this.venueCoverIv.setTag(null);
        this.viewTicketedBackground = (android.widget.LinearLayout) bindings[12];
        this.viewTicketedBackground.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback118 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback119 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback120 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback121 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback124 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback125 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback122 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback123 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback128 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback116 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback117 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback126 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback127 = new android.databinding.generated.callback.OnClickListener(this, 12);
        // Schedules the first binding pass, which reads every field and attaches every click
        // forwarder.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag word. Every read and write mask in
                // executeBindings includes 0x800000000, so this single bit already refreshes every
                // view; a pending listener-only bit 33 is dropped, which changes nothing because
                // no view depends on it.
                mDirtyFlags = 0x800000000L;
        }
        // Only schedules executeBindings; the views are updated later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel) variable);
        }
        else if (cn.raltano.pyro.BR.eventListener == variableId) {
            setEventListener((cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model marks bit 0x2000, which every read mask contains, so the next pass
     * re-reads every field from the new object and re-points every slot at that object's field
     * instances.
     */
    public void setViewModel(cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel ViewModel) {
        // Points slot 13 at the new view model, so its property notifications arrive as
        // onFieldChange(13, ...) and reach onChangeViewModel.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding object that its viewModel variable changed,
        // separately from the view refresh requested on the next line.
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores the listener without registering any observable. Bit 0x200000000 lies outside
     * executeBindings' 0xdffffffffL mask, so the scheduled pass changes no view; clicks use the
     * new listener because each branch reads mEventListener at tap time.
     */
    public void setEventListener(cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.eventListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerformingDjsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWillAttendLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowPlaceDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideosVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhotos((android.databinding.ObservableList<cn.raltano.pyro.model.Picture>) object, fieldId);
            case 6 :
                return onChangeViewModelVenueTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAttendees((android.databinding.ObservableList<cn.raltano.pyro.model.Profile>) object, fieldId);
            case 8 :
                return onChangeViewModelScreenLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPerformingDjs((android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail>) object, fieldId);
            case 10 :
                return onChangeViewModelAvailableToGo((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTopComments((android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment>) object, fieldId);
            case 12 :
                return onChangeViewModelVenueAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModel((cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel) object, fieldId);
            case 14 :
                return onChangeViewModelVideos((android.databinding.ObservableList<cn.raltano.pyro.model.Video>) object, fieldId);
            case 15 :
                return onChangeViewModelAboutShowInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelShowCoverImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelHostVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelAboutVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelBuyTicketVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelHostImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelVenueImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelLatitude((android.databinding.ObservableDouble) object, fieldId);
            case 23 :
                return onChangeViewModelPhotosVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelTopCommentsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelHostName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelPerformingDjsViewAllVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewModelRootVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelLocationTextOnMapVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewModelShowTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelAttendeesCount((android.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeViewModelLongitude((android.databinding.ObservableDouble) object, fieldId);
            case 32 :
                return onChangeViewModelAttendeesVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0. A whole-object change (BR._all) sets 0x1, which falls under the 0x800002001 masks,
     * so the flag is re-read and rvPerformingDjs plus tvHeaderPerformingDjs are shown or hidden.
     * Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelPerformingDjsVisible(android.databinding.ObservableBoolean ViewModelPerformingDjsVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Bit 0x2 is in mask 0x800002002, which sets the progress bar visibility, and in mask
     * 0x800002402, which recomputes the going button's enabled state.
     */
    private boolean onChangeViewModelWillAttendLoading(android.databinding.ObservableBoolean ViewModelWillAttendLoading, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. Bit 0x4 causes the place detail string to be re-read and written to tvShowPlace.
     */
    private boolean onChangeViewModelShowPlaceDetail(android.databinding.ObservableField<java.lang.String> ViewModelShowPlaceDetail, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Bit 0x8 causes the videos flag to be re-read and the four video views to be shown or
     * hidden together.
     */
    private boolean onChangeViewModelVideosVisible(android.databinding.ObservableBoolean ViewModelVideosVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. Bit 0x10 causes the location string to be re-read into tvShowLocationOnMap's text;
     * that view's visibility comes from slot 28 instead.
     */
    private boolean onChangeViewModelShowLocation(android.databinding.ObservableField<java.lang.String> ViewModelShowLocation, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. Bit 0x20 passes the same list object again to loadPhotosToRecycler, so content
     * changes inside the list reach the recycler through that call.
     */
    private boolean onChangeViewModelPhotos(android.databinding.ObservableList<cn.raltano.pyro.model.Picture> ViewModelPhotos, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. Bit 0x40 causes the venue title to be re-read into tvShowVenueTitle.
     */
    private boolean onChangeViewModelVenueTitle(android.databinding.ObservableField<java.lang.String> ViewModelVenueTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. Bit 0x80 passes the attendee list again to loadAttendeesToRecycler; the attendee
     * count shown in text is a separate slot, 30.
     */
    private boolean onChangeViewModelAttendees(android.databinding.ObservableList<cn.raltano.pyro.model.Profile> ViewModelAttendees, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8. Bit 0x100 causes screenLoading to be re-read and passed to setLoading on the root
     * scroll view.
     */
    private boolean onChangeViewModelScreenLoading(android.databinding.ObservableBoolean ViewModelScreenLoading, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9. Bit 0x200 passes the DJ list again to loadPerformingDjsToRecycler.
     */
    private boolean onChangeViewModelPerformingDjs(android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail> ViewModelPerformingDjs, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10. Bit 0x400 is part of mask 0x800002402, so a change here re-runs the
     * willAttendLoading read and recomputes the going button's enabled state; no other view
     * depends on it.
     */
    private boolean onChangeViewModelAvailableToGo(android.databinding.ObservableBoolean ViewModelAvailableToGo, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11. Bit 0x800 passes the comment list again to loadTopCommentsToRecycler.
     */
    private boolean onChangeViewModelTopComments(android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> ViewModelTopComments, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12. Bit 0x1000 causes the venue address to be re-read into tvShowVenueAddress.
     */
    private boolean onChangeViewModelVenueAddress(android.databinding.ObservableField<java.lang.String> ViewModelVenueAddress, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, the view model object itself. A whole-object change sets 0x2000 and refreshes every
     * view. A willAttend notification sets only 0x400000000, which mask 0xc00002000 turns into a
     * re-read of getWillAttend() and a restyle of the going button, leaving the other views alone.
     */
    private boolean onChangeViewModel(cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.willAttend) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14. Bit 0x4000 passes the video list again to loadVideosToRecycler.
     */
    private boolean onChangeViewModelVideos(android.databinding.ObservableList<cn.raltano.pyro.model.Video> ViewModelVideos, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15. Bit 0x8000 causes the about text to be re-read into tvShowAboutThisShowContent.
     */
    private boolean onChangeViewModelAboutShowInfo(android.databinding.ObservableField<java.lang.String> ViewModelAboutShowInfo, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16. Bit 0x10000 causes the cover URL to be re-read and passed to loadShowCoverImage.
     */
    private boolean onChangeViewModelShowCoverImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelShowCoverImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17. Bit 0x20000 causes hostItem to be shown or hidden from the host flag.
     */
    private boolean onChangeViewModelHostVisible(android.databinding.ObservableBoolean ViewModelHostVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18. Bit 0x40000 toggles tvShowAboutShowMoreBtn and tvShowAboutThisShow together; the
     * about content text view is not part of this toggle.
     */
    private boolean onChangeViewModelAboutVisible(android.databinding.ObservableBoolean ViewModelAboutVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19. Bit 0x80000 toggles viewTicketedBackground.
     */
    private boolean onChangeViewModelBuyTicketVisible(android.databinding.ObservableBoolean ViewModelBuyTicketVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20. Bit 0x100000 causes the host image URL to be re-read and passed to loadOwnerImage.
     */
    private boolean onChangeViewModelHostImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelHostImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21. Bit 0x200000 causes the venue image URL to be re-read and passed to
     * loadVenueCoverImage.
     */
    private boolean onChangeViewModelVenueImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelVenueImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22. Bit 0x400000 shares mask 0x880402000 with longitude's bit 0x80000000, so a change
     * to either coordinate re-reads both and calls setMapPoint with the pair.
     */
    private boolean onChangeViewModelLatitude(android.databinding.ObservableDouble ViewModelLatitude, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23. Bit 0x800000 toggles the four photo views together.
     */
    private boolean onChangeViewModelPhotosVisible(android.databinding.ObservableBoolean ViewModelPhotosVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24. Bit 0x1000000 toggles rvTopComments and tvHeaderTopComments.
     */
    private boolean onChangeViewModelTopCommentsVisible(android.databinding.ObservableBoolean ViewModelTopCommentsVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25. Bit 0x2000000 causes the host name to be re-read into tvShowHostName.
     */
    private boolean onChangeViewModelHostName(android.databinding.ObservableField<java.lang.String> ViewModelHostName, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26. Bit 0x4000000 toggles tvViewAllPerformingDjsBtn only.
     */
    private boolean onChangeViewModelPerformingDjsViewAllVisible(android.databinding.ObservableBoolean ViewModelPerformingDjsViewAllVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27. Bit 0x8000000 toggles rootRl.
     */
    private boolean onChangeViewModelRootVisible(android.databinding.ObservableBoolean ViewModelRootVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28. Bit 0x10000000 toggles tvShowLocationOnMap's visibility; its text comes from slot
     * 4.
     */
    private boolean onChangeViewModelLocationTextOnMapVisible(android.databinding.ObservableBoolean ViewModelLocationTextOnMapVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29. Bit 0x20000000 causes the title to be re-read into tvShowTitle.
     */
    private boolean onChangeViewModelShowTitle(android.databinding.ObservableField<java.lang.String> ViewModelShowTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30. Bit 0x40000000 causes the count to be re-read and the quantity string for
     * tvShowWhoGoing to be rebuilt.
     */
    private boolean onChangeViewModelAttendeesCount(android.databinding.ObservableInt ViewModelAttendeesCount, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31. Bit 0x80000000 re-reads both coordinates through the shared 0x880402000 mask.
     */
    private boolean onChangeViewModelLongitude(android.databinding.ObservableDouble ViewModelLongitude, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32. Bit 0x100000000 needs the long suffix because it is above the int range; it toggles
     * the four attendee views together.
     */
    private boolean onChangeViewModelAttendeesVisible(android.databinding.ObservableBoolean ViewModelAttendeesVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that lands while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter when mViewModel is null: texts become null, visibility flags false, the
        // map point 0.0, 0.0, the attendee count 0 and the list loaders receive null.
        android.databinding.ObservableBoolean viewModelPerformingDjsVisible = null;
        android.databinding.ObservableBoolean viewModelWillAttendLoading = null;
        boolean notWillAttendLoading = false;
        boolean viewModelAboutVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelShowPlaceDetail = null;
        boolean viewModelVideosVisibleGet = false;
        boolean viewModelWillAttendLoadingGet = false;
        java.lang.String viewModelShowCoverImageUrlGet = null;
        android.databinding.ObservableBoolean viewModelVideosVisible = null;
        java.lang.String viewModelShowPlaceDetailGet = null;
        boolean willAttend = false;
        android.databinding.ObservableField<java.lang.String> viewModelShowLocation = null;
        boolean viewModelRootVisibleGet = false;
        boolean viewModelPhotosVisibleGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.model.Picture> viewModelPhotos = null;
        int willAttendTextColor = 0;
        android.databinding.ObservableField<java.lang.String> viewModelVenueTitle = null;
        boolean viewModelBuyTicketVisibleGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.model.Profile> viewModelAttendees = null;
        double viewModelLongitudeGet = 0.0;
        boolean willAttendLoadingEnabled = false;
        double viewModelLatitudeGet = 0.0;
        android.databinding.ObservableBoolean viewModelScreenLoading = null;
        boolean viewModelHostVisibleGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail> viewModelPerformingDjs = null;
        android.databinding.ObservableBoolean viewModelAvailableToGo = null;
        boolean viewModelAvailableToGoGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> viewModelTopComments = null;
        android.databinding.ObservableField<java.lang.String> viewModelVenueAddress = null;
        cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelVenueTitleGet = null;
        android.databinding.ObservableList<cn.raltano.pyro.model.Video> viewModelVideos = null;
        android.databinding.ObservableField<java.lang.String> viewModelAboutShowInfo = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowCoverImageUrl = null;
        android.databinding.ObservableBoolean viewModelHostVisible = null;
        android.databinding.ObservableBoolean viewModelAboutVisible = null;
        android.databinding.ObservableBoolean viewModelBuyTicketVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostImageUrl = null;
        boolean viewModelLocationTextOnMapVisibleGet = false;
        java.lang.String viewModelVenueAddressGet = null;
        java.lang.String viewModelVenueImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVenueImageUrl = null;
        android.databinding.ObservableDouble viewModelLatitude = null;
        android.databinding.ObservableBoolean viewModelPhotosVisible = null;
        int viewModelAttendeesCountGet = 0;
        android.databinding.ObservableBoolean viewModelTopCommentsVisible = null;
        java.lang.String viewModelAboutShowInfoGet = null;
        java.lang.String viewModelShowLocationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        boolean viewModelPerformingDjsVisibleGet = false;
        android.databinding.ObservableBoolean viewModelPerformingDjsViewAllVisible = null;
        boolean viewModelTopCommentsVisibleGet = false;
        boolean viewModelAttendeesVisibleGet = false;
        java.lang.String tvShowWhoGoingViewModelAttendeesCount = null;
        android.databinding.ObservableBoolean viewModelRootVisible = null;
        boolean viewModelPerformingDjsViewAllVisibleGet = false;
        cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
        java.lang.String viewModelHostImageUrlGet = null;
        java.lang.String viewModelHostNameGet = null;
        boolean viewModelScreenLoadingGet = false;
        android.databinding.ObservableBoolean viewModelLocationTextOnMapVisible = null;
        java.lang.String viewModelShowTitleGet = null;
        android.graphics.drawable.Drawable willAttendBackground = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowTitle = null;
        android.databinding.ObservableInt viewModelAttendeesCount = null;
        android.databinding.ObservableDouble viewModelLongitude = null;
        android.databinding.ObservableBoolean viewModelAttendeesVisible = null;

        // Covers bits 0 through 32, 34 and 35 but not bit 33. For example, a pass caused only by
        // setEventListener has 0x200000000 & 0xdffffffffL == 0, so nothing is read here.
        if ((dirtyFlags & 0xdffffffffL) != 0) {


                // Mask 0x800002001 is full invalidation (0x800000000), view model swap (0x2000)
                // and slot 0 (0x1); every read block below follows the same three-part pattern
                // with its own slot bit.
                if ((dirtyFlags & 0x800002001L) != 0) {

                        // read viewModel.performingDjsVisible
                        viewModelPerformingDjsVisible = viewModel != null ? viewModel.performingDjsVisible : null;
                        // Re-points slot 0 at whatever field instance the view model holds now, so
                        // later set() calls on that instance reach
                        // onChangeViewModelPerformingDjsVisible.
                        updateRegistration(0, viewModelPerformingDjsVisible);


                        // read viewModel.performingDjsVisible.get()
                        viewModelPerformingDjsVisibleGet = viewModelPerformingDjsVisible != null ? viewModelPerformingDjsVisible.get() : false;
                }
                // Includes 0x400 (availableToGo) as well as 0x2 (willAttendLoading), because the
                // button's enabled state depends on both and is computed from this block's result.
                if ((dirtyFlags & 0x800002402L) != 0) {

                        // read viewModel.willAttendLoading
                        viewModelWillAttendLoading = viewModel != null ? viewModel.willAttendLoading : null;
                        updateRegistration(1, viewModelWillAttendLoading);


                        // read viewModel.willAttendLoading.get()
                        viewModelWillAttendLoadingGet = viewModelWillAttendLoading != null ? viewModelWillAttendLoading.get() : false;


                        // read !viewModel.willAttendLoading.get()
                        notWillAttendLoading = !viewModelWillAttendLoadingGet;
                    // When no attend request is loading, bit 0x8000000000 is added to the local
                    // copy only; that bit gates the availableToGo read further down, so
                    // availableToGo is consulted only in that case.
                    if((dirtyFlags & 0x800002402L) != 0) {
                        if(notWillAttendLoading) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                }
                // A null view model or a null field yields a null string here, which is then
                // passed to setText for tvShowPlace.
                if ((dirtyFlags & 0x800002004L) != 0) {

                        // read viewModel.showPlaceDetail
                        viewModelShowPlaceDetail = viewModel != null ? viewModel.showPlaceDetail : null;
                        updateRegistration(2, viewModelShowPlaceDetail);


                        // read viewModel.showPlaceDetail.get()
                        viewModelShowPlaceDetailGet = viewModelShowPlaceDetail != null ? viewModelShowPlaceDetail.get() : null;
                }
                // A null view model or field gives false, which hides all four video views in the
                // write phase.
                if ((dirtyFlags & 0x800002008L) != 0) {

                        // read viewModel.videosVisible
                        viewModelVideosVisible = viewModel != null ? viewModel.videosVisible : null;
                        updateRegistration(3, viewModelVideosVisible);


                        // read viewModel.videosVisible.get()
                        viewModelVideosVisibleGet = viewModelVideosVisible != null ? viewModelVideosVisible.get() : false;
                }
                // willAttend comes from the getWillAttend() getter, not from an observable field,
                // so no slot is registered for it. It is recomputed when the whole view model
                // changes (0x2000), on invalidateAll (0x800000000), or when the view model
                // notifies willAttend (0x400000000).
                if ((dirtyFlags & 0xc00002000L) != 0) {

                        // read viewModel.willAttend
                        willAttend = viewModel != null ? viewModel.getWillAttend() : false;
                    // Both branches also set local-only bits in the snapshot; they do not touch
                    // mDirtyFlags.
                    if((dirtyFlags & 0xc00002000L) != 0) {
                        if(willAttend) {
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                        // read viewModel.willAttend ? R.color.pyro_white : R.color.pyro_black
                        willAttendTextColor = ((willAttend) ? (getColorFromResource(tvShowImGoingBtn, cn.raltano.pyro.payments.R.color.pyro_white)) : (getColorFromResource(tvShowImGoingBtn, cn.raltano.pyro.payments.R.color.pyro_black)));
                        // read viewModel.willAttend ? going background : not going background
                        willAttendBackground = ((willAttend) ? (getDrawableFromResource(tvShowImGoingBtn, cn.raltano.pyro.R.drawable.background_rounded_red_gradient)) : (getDrawableFromResource(tvShowImGoingBtn, cn.raltano.pyro.R.drawable.background_button_show_going)));
                }
                // Mask 0x800002010 adds slot 4's bit 0x10 to the shared pair; only the text of
                // tvShowLocationOnMap depends on it.
                if ((dirtyFlags & 0x800002010L) != 0) {

                        // read viewModel.showLocation
                        viewModelShowLocation = viewModel != null ? viewModel.showLocation : null;
                        updateRegistration(4, viewModelShowLocation);


                        // read viewModel.showLocation.get()
                        viewModelShowLocationGet = viewModelShowLocation != null ? viewModelShowLocation.get() : null;
                }
                // Only the list reference is taken and registered; its items are not read here,
                // and the loader receives the list itself.
                if ((dirtyFlags & 0x800002020L) != 0) {

                        // read viewModel.photos
                        viewModelPhotos = viewModel != null ? viewModel.photos : null;
                        updateRegistration(5, viewModelPhotos);
                }
                // Null when the view model or its field is null; that null goes to setText for
                // tvShowVenueTitle.
                if ((dirtyFlags & 0x800002040L) != 0) {

                        // read viewModel.venueTitle
                        viewModelVenueTitle = viewModel != null ? viewModel.venueTitle : null;
                        updateRegistration(6, viewModelVenueTitle);


                        // read viewModel.venueTitle.get()
                        viewModelVenueTitleGet = viewModelVenueTitle != null ? viewModelVenueTitle.get() : null;
                }
                // As with photos, the attendee list object is registered and forwarded without
                // reading its items.
                if ((dirtyFlags & 0x800002080L) != 0) {

                        // read viewModel.attendees
                        viewModelAttendees = viewModel != null ? viewModel.attendees : null;
                        updateRegistration(7, viewModelAttendees);
                }
                // Defaults to false with no view model, so setLoading receives false.
                if ((dirtyFlags & 0x800002100L) != 0) {

                        // read viewModel.screenLoading
                        viewModelScreenLoading = viewModel != null ? viewModel.screenLoading : null;
                        updateRegistration(8, viewModelScreenLoading);


                        // read viewModel.screenLoading.get()
                        viewModelScreenLoadingGet = viewModelScreenLoading != null ? viewModelScreenLoading.get() : false;
                }
                // Slot 9 is re-pointed at the current list instance before the loader call in the
                // write phase uses it.
                if ((dirtyFlags & 0x800002200L) != 0) {

                        // read viewModel.performingDjs
                        viewModelPerformingDjs = viewModel != null ? viewModel.performingDjs : null;
                        updateRegistration(9, viewModelPerformingDjs);
                }
                // Slot 11 is re-pointed at the current comment list instance, which
                // loadTopCommentsToRecycler receives.
                if ((dirtyFlags & 0x800002800L) != 0) {

                        // read viewModel.topComments
                        viewModelTopComments = viewModel != null ? viewModel.topComments : null;
                        updateRegistration(11, viewModelTopComments);
                }
                // Mask 0x800003000 is 0x1000 (slot 12) plus 0x2000 plus 0x800000000.
                if ((dirtyFlags & 0x800003000L) != 0) {

                        // read viewModel.venueAddress
                        viewModelVenueAddress = viewModel != null ? viewModel.venueAddress : null;
                        updateRegistration(12, viewModelVenueAddress);


                        // read viewModel.venueAddress.get()
                        viewModelVenueAddressGet = viewModelVenueAddress != null ? viewModelVenueAddress.get() : null;
                }
                // Mask 0x800006000 is 0x4000 (slot 14) plus 0x2000 plus 0x800000000.
                if ((dirtyFlags & 0x800006000L) != 0) {

                        // read viewModel.videos
                        viewModelVideos = viewModel != null ? viewModel.videos : null;
                        updateRegistration(14, viewModelVideos);
                }
                // Mask 0x80000a000 is 0x8000 (slot 15) plus 0x2000 plus 0x800000000.
                if ((dirtyFlags & 0x80000a000L) != 0) {

                        // read viewModel.aboutShowInfo
                        viewModelAboutShowInfo = viewModel != null ? viewModel.aboutShowInfo : null;
                        updateRegistration(15, viewModelAboutShowInfo);


                        // read viewModel.aboutShowInfo.get()
                        viewModelAboutShowInfoGet = viewModelAboutShowInfo != null ? viewModelAboutShowInfo.get() : null;
                }
                // Mask 0x800012000 is 0x10000 (slot 16) plus the shared pair; the URL string is
                // passed as read, including null.
                if ((dirtyFlags & 0x800012000L) != 0) {

                        // read viewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel != null ? viewModel.showCoverImageUrl : null;
                        updateRegistration(16, viewModelShowCoverImageUrl);


                        // read viewModel.showCoverImageUrl.get()
                        viewModelShowCoverImageUrlGet = viewModelShowCoverImageUrl != null ? viewModelShowCoverImageUrl.get() : null;
                }
                // Mask 0x800022000 is 0x20000 (slot 17) plus the shared pair; false hides
                // hostItem.
                if ((dirtyFlags & 0x800022000L) != 0) {

                        // read viewModel.hostVisible
                        viewModelHostVisible = viewModel != null ? viewModel.hostVisible : null;
                        updateRegistration(17, viewModelHostVisible);


                        // read viewModel.hostVisible.get()
                        viewModelHostVisibleGet = viewModelHostVisible != null ? viewModelHostVisible.get() : false;
                }
                // Mask 0x800042000 adds slot 18's 0x40000; the read drives two views.
                if ((dirtyFlags & 0x800042000L) != 0) {

                        // read viewModel.aboutVisible
                        viewModelAboutVisible = viewModel != null ? viewModel.aboutVisible : null;
                        updateRegistration(18, viewModelAboutVisible);


                        // read viewModel.aboutVisible.get()
                        viewModelAboutVisibleGet = viewModelAboutVisible != null ? viewModelAboutVisible.get() : false;
                }
                // Mask 0x800082000 adds slot 19's 0x80000.
                if ((dirtyFlags & 0x800082000L) != 0) {

                        // read viewModel.buyTicketVisible
                        viewModelBuyTicketVisible = viewModel != null ? viewModel.buyTicketVisible : null;
                        updateRegistration(19, viewModelBuyTicketVisible);


                        // read viewModel.buyTicketVisible.get()
                        viewModelBuyTicketVisibleGet = viewModelBuyTicketVisible != null ? viewModelBuyTicketVisible.get() : false;
                }
                // Mask 0x800102000 adds slot 20's 0x100000; the URL goes to loadOwnerImage as
                // read.
                if ((dirtyFlags & 0x800102000L) != 0) {

                        // read viewModel.hostImageUrl
                        viewModelHostImageUrl = viewModel != null ? viewModel.hostImageUrl : null;
                        updateRegistration(20, viewModelHostImageUrl);


                        // read viewModel.hostImageUrl.get()
                        viewModelHostImageUrlGet = viewModelHostImageUrl != null ? viewModelHostImageUrl.get() : null;
                }
                // Mask 0x800202000 adds slot 21's 0x200000; the URL goes to loadVenueCoverImage as
                // read.
                if ((dirtyFlags & 0x800202000L) != 0) {

                        // read viewModel.venueImageUrl
                        viewModelVenueImageUrl = viewModel != null ? viewModel.venueImageUrl : null;
                        updateRegistration(21, viewModelVenueImageUrl);


                        // read viewModel.venueImageUrl.get()
                        viewModelVenueImageUrlGet = viewModelVenueImageUrl != null ? viewModelVenueImageUrl.get() : null;
                }
                // Mask 0x880402000 combines latitude 0x400000 and longitude 0x80000000 with the
                // shared pair, so both coordinates are always re-read together and never sent to
                // the map out of step.
                if ((dirtyFlags & 0x880402000L) != 0) {

                        // read viewModel.latitude
                        viewModelLatitude = viewModel != null ? viewModel.latitude : null;
                        // read viewModel.longitude
                        viewModelLongitude = viewModel != null ? viewModel.longitude : null;
                        // Two slots, 22 and 31, are registered for the pair, so a change to either
                        // one dirties this whole block.
                        updateRegistration(22, viewModelLatitude);
                        updateRegistration(31, viewModelLongitude);


                        // read viewModel.latitude.get()
                        viewModelLatitudeGet = viewModelLatitude != null ? viewModelLatitude.get() : 0.0;
                        // read viewModel.longitude.get()
                        viewModelLongitudeGet = viewModelLongitude != null ? viewModelLongitude.get() : 0.0;
                }
                // Mask 0x800802000 adds slot 23's 0x800000; its result drives four photo views.
                if ((dirtyFlags & 0x800802000L) != 0) {

                        // read viewModel.photosVisible
                        viewModelPhotosVisible = viewModel != null ? viewModel.photosVisible : null;
                        updateRegistration(23, viewModelPhotosVisible);


                        // read viewModel.photosVisible.get()
                        viewModelPhotosVisibleGet = viewModelPhotosVisible != null ? viewModelPhotosVisible.get() : false;
                }
                // Mask 0x801002000 adds slot 24's 0x1000000.
                if ((dirtyFlags & 0x801002000L) != 0) {

                        // read viewModel.topCommentsVisible
                        viewModelTopCommentsVisible = viewModel != null ? viewModel.topCommentsVisible : null;
                        updateRegistration(24, viewModelTopCommentsVisible);


                        // read viewModel.topCommentsVisible.get()
                        viewModelTopCommentsVisibleGet = viewModelTopCommentsVisible != null ? viewModelTopCommentsVisible.get() : false;
                }
                // Mask 0x802002000 adds slot 25's 0x2000000; null names are passed as null.
                if ((dirtyFlags & 0x802002000L) != 0) {

                        // read viewModel.hostName
                        viewModelHostName = viewModel != null ? viewModel.hostName : null;
                        updateRegistration(25, viewModelHostName);


                        // read viewModel.hostName.get()
                        viewModelHostNameGet = viewModelHostName != null ? viewModelHostName.get() : null;
                }
                // Mask 0x804002000 adds slot 26's 0x4000000.
                if ((dirtyFlags & 0x804002000L) != 0) {

                        // read viewModel.performingDjsViewAllVisible
                        viewModelPerformingDjsViewAllVisible = viewModel != null ? viewModel.performingDjsViewAllVisible : null;
                        updateRegistration(26, viewModelPerformingDjsViewAllVisible);


                        // read viewModel.performingDjsViewAllVisible.get()
                        viewModelPerformingDjsViewAllVisibleGet = viewModelPerformingDjsViewAllVisible != null ? viewModelPerformingDjsViewAllVisible.get() : false;
                }
                // Mask 0x808002000 adds slot 27's 0x8000000.
                if ((dirtyFlags & 0x808002000L) != 0) {

                        // read viewModel.rootVisible
                        viewModelRootVisible = viewModel != null ? viewModel.rootVisible : null;
                        updateRegistration(27, viewModelRootVisible);


                        // read viewModel.rootVisible.get()
                        viewModelRootVisibleGet = viewModelRootVisible != null ? viewModelRootVisible.get() : false;
                }
                // Mask 0x810002000 adds slot 28's 0x10000000.
                if ((dirtyFlags & 0x810002000L) != 0) {

                        // read viewModel.locationTextOnMapVisible
                        viewModelLocationTextOnMapVisible = viewModel != null ? viewModel.locationTextOnMapVisible : null;
                        updateRegistration(28, viewModelLocationTextOnMapVisible);


                        // read viewModel.locationTextOnMapVisible.get()
                        viewModelLocationTextOnMapVisibleGet = viewModelLocationTextOnMapVisible != null ? viewModelLocationTextOnMapVisible.get() : false;
                }
                // Mask 0x820002000 adds slot 29's 0x20000000.
                if ((dirtyFlags & 0x820002000L) != 0) {

                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel != null ? viewModel.showTitle : null;
                        updateRegistration(29, viewModelShowTitle);


                        // read viewModel.showTitle.get()
                        viewModelShowTitleGet = viewModelShowTitle != null ? viewModelShowTitle.get() : null;
                }
                // Mask 0x840002000 adds slot 30's 0x40000000. With no view model the count is 0,
                // and the quantity string is still built for 0.
                if ((dirtyFlags & 0x840002000L) != 0) {

                        // read viewModel.attendeesCount
                        viewModelAttendeesCount = viewModel != null ? viewModel.attendeesCount : null;
                        updateRegistration(30, viewModelAttendeesCount);


                        // read viewModel.attendeesCount.get()
                        viewModelAttendeesCountGet = viewModelAttendeesCount != null ? viewModelAttendeesCount.get() : 0;


                        // read the show_attendees plural for viewModel.attendeesCount.get()
                        tvShowWhoGoing.getResources().getQuantityString(cn.raltano.pyro.R.plurals.people_going, viewModelAttendeesCountGet, viewModelAttendeesCountGet);
                        // The count is passed twice: first to choose the plural form, then as the
                        // format argument inserted into that form. For 1 and 5 the resources may
                        // hold different wording, each with the number filled in.
                        tvShowWhoGoingViewModelAttendeesCount = tvShowWhoGoing.getResources().getQuantityString(cn.raltano.pyro.R.plurals.people_going, viewModelAttendeesCountGet, viewModelAttendeesCountGet);
                }
                // Mask 0x900002000 adds slot 32's 0x100000000; the result drives the four attendee
                // views.
                if ((dirtyFlags & 0x900002000L) != 0) {

                        // read viewModel.attendeesVisible
                        viewModelAttendeesVisible = viewModel != null ? viewModel.attendeesVisible : null;
                        updateRegistration(32, viewModelAttendeesVisible);


                        // read viewModel.attendeesVisible.get()
                        viewModelAttendeesVisibleGet = viewModelAttendeesVisible != null ? viewModelAttendeesVisible.get() : false;
                }
        }
        // availableToGo is only read while no attend request is loading
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // read viewModel.availableToGo
                viewModelAvailableToGo = viewModel != null ? viewModel.availableToGo : null;
                // Slot 10 is re-registered only on this path, so while an attend request is
                // loading it stays bound to whatever instance it was given last.
                updateRegistration(10, viewModelAvailableToGo);


                // read viewModel.availableToGo.get()
                viewModelAvailableToGoGet = viewModelAvailableToGo != null ? viewModelAvailableToGo.get() : false;
        }
        // Worked cases: loading true gives false; loading false and availableToGo true gives true;
        // loading false and availableToGo false gives false. With a null view model, loading reads
        // as false, availableToGo as false, so the button is disabled.
        if ((dirtyFlags & 0x800002402L) != 0) {

                // read !viewModel.willAttendLoading.get() ? viewModel.availableToGo.get() : false
                willAttendLoadingEnabled = ((notWillAttendLoading) ? (viewModelAvailableToGoGet) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x800000000L) != 0) {
            // These assignments run only on full invalidation, in practice the pass after
            // construction and any later invalidateAll. setViewModel alone (0x2000) does not
            // repeat them, and none need repeating because each callback reads its targets at tap
            // time.
            this.hostItem.setOnClickListener(mCallback121);
            this.ivShowHostPhoto.setOnClickListener(mCallback122);
            this.rlVenueContainer.setOnClickListener(mCallback124);
            this.tvBuyNowBtn.setOnClickListener(mCallback119);
            this.tvFollowersSeeAll.setOnClickListener(mCallback118);
            this.tvLeaveCommentBtn.setOnClickListener(mCallback126);
            this.tvShowAboutShowMoreBtn.setOnClickListener(mCallback123);
            this.tvShowImGoingBtn.setOnClickListener(mCallback116);
            this.tvShowShareBtn.setOnClickListener(mCallback117);
            this.tvViewAllPerformingDjsBtn.setOnClickListener(mCallback120);
            this.tvViewAllPhotosBtn.setOnClickListener(mCallback127);
            this.tvViewAllVideosBtn.setOnClickListener(mCallback128);
            this.tvViewMapBtn.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x800022000L) != 0) {
            // From here on each block writes values computed above, under the same mask as its
            // read block; ShowDetailsBindings.setVisible takes the boolean flag for each view.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.hostItem, viewModelHostVisibleGet);
        }
        if ((dirtyFlags & 0x900002000L) != 0) {
            // Attendee visibility is applied to four views from one flag, so they cannot disagree.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.ivPointer, viewModelAttendeesVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvShowAttendees, viewModelAttendeesVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvFollowersSeeAll, viewModelAttendeesVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowWhoGoing, viewModelAttendeesVisibleGet);
        }
        if ((dirtyFlags & 0x800102000L) != 0) {
            // The host photo is loaded by a static method on ShowDetailViewModel rather than by
            // ShowDetailsBindings.
            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadOwnerImage(this.ivShowHostPhoto, viewModelHostImageUrlGet);
        }
        if ((dirtyFlags & 0x800012000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadShowCoverImage(this.ivShowPhoto, viewModelShowCoverImageUrlGet);
        }
        if ((dirtyFlags & 0x800802000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.ivViewAllPhotosPointer, viewModelPhotosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvPhotos, viewModelPhotosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvHeaderPhotos, viewModelPhotosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvViewAllPhotosBtn, viewModelPhotosVisibleGet);
        }
        if ((dirtyFlags & 0x800002008L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.ivViewAllVideosPointer, viewModelVideosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvVideos, viewModelVideosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvHeaderVideos, viewModelVideosVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvViewAllVideosBtn, viewModelVideosVisibleGet);
        }
        if ((dirtyFlags & 0x800002100L) != 0) {
            // Applies the screen-wide loading state to the root scroll view.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setLoading(this.mboundView0, viewModelScreenLoadingGet);
        }
        if ((dirtyFlags & 0x880402000L) != 0) {
            // Latitude and longitude arrive in one call, matching the shared read block above.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setMapPoint(this.mvShowBaiduMap, viewModelLatitudeGet, viewModelLongitudeGet);
        }
        if ((dirtyFlags & 0x800002002L) != 0) {
            // Progress bar visibility uses mask 0x800002002, without availableToGo's 0x400,
            // because only the loading flag affects it.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.pbImGoingProgress, viewModelWillAttendLoadingGet);
        }
        if ((dirtyFlags & 0x808002000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rootRl, viewModelRootVisibleGet);
        }
        if ((dirtyFlags & 0x800002200L) != 0) {
            // The loader receives the ObservableList or null; its visibility is set separately
            // from slot 0 just below.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadPerformingDjsToRecycler(this.rvPerformingDjs, viewModelPerformingDjs);
        }
        if ((dirtyFlags & 0x800002001L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvPerformingDjs, viewModelPerformingDjsVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvHeaderPerformingDjs, viewModelPerformingDjsVisibleGet);

        }
        if ((dirtyFlags & 0x800002020L) != 0) {
            // Each list loader receives the list reference read above, not a snapshot of its
            // items.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadPhotosToRecycler(this.rvPhotos, viewModelPhotos);
        }
        if ((dirtyFlags & 0x800002080L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadAttendeesToRecycler(this.rvShowAttendees, viewModelAttendees);
        }
        if ((dirtyFlags & 0x800002800L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadTopCommentsToRecycler(this.rvTopComments, viewModelTopComments);
        }
        if ((dirtyFlags & 0x801002000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvTopComments, viewModelTopCommentsVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvHeaderTopComments, viewModelTopCommentsVisibleGet);
        }
        if ((dirtyFlags & 0x800006000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadVideosToRecycler(this.rvVideos, viewModelVideos);
        }
        if ((dirtyFlags & 0x800042000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowAboutShowMoreBtn, viewModelAboutVisibleGet);
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowAboutThisShow, viewModelAboutVisibleGet);
        }
        if ((dirtyFlags & 0x80000a000L) != 0) {
            // Uses the library's TextView adapter for text; a null string is passed through as
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowAboutThisShowContent, viewModelAboutShowInfoGet);
        }
        if ((dirtyFlags & 0x802002000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowHostName, viewModelHostNameGet);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            // Background and text colour change together under mask 0xc00002000, so the going
            // button's style always reflects one reading of getWillAttend().
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvShowImGoingBtn, willAttendBackground);
            this.tvShowImGoingBtn.setTextColor(willAttendTextColor);
        }
        if ((dirtyFlags & 0x800002402L) != 0) {
            // The enabled state is written separately from the style, so a loading change disables
            // the button without restyling it.
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setButtonEnabled(this.tvShowImGoingBtn, willAttendLoadingEnabled);
        }
        if ((dirtyFlags & 0x800002010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowLocationOnMap, viewModelShowLocationGet);
        }
        if ((dirtyFlags & 0x810002000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowLocationOnMap, viewModelLocationTextOnMapVisibleGet);
        }
        if ((dirtyFlags & 0x800002004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowPlace, viewModelShowPlaceDetailGet);
        }
        if ((dirtyFlags & 0x820002000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTitle, viewModelShowTitleGet);
        }
        if ((dirtyFlags & 0x800003000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowVenueAddress, viewModelVenueAddressGet);
        }
        if ((dirtyFlags & 0x800002040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowVenueTitle, viewModelVenueTitleGet);
        }
        if ((dirtyFlags & 0x840002000L) != 0) {
            // Writes the quantity string built from attendeesCount.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowWhoGoing, tvShowWhoGoingViewModelAttendeesCount);
        }
        if ((dirtyFlags & 0x804002000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvViewAllPerformingDjsBtn, viewModelPerformingDjsViewAllVisibleGet);
        }
        if ((dirtyFlags & 0x800202000L) != 0) {
            // Like the host photo, the venue cover is loaded through a static method on
            // ShowDetailViewModel.
            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadVenueCoverImage(this.venueCoverIv, viewModelVenueImageUrlGet);
        }
        if ((dirtyFlags & 0x800082000L) != 0) {
            cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.viewTicketedBackground, viewModelBuyTicketVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each forwarder in the constructor. Each branch copies
        // mEventListener, and where needed mViewModel, into locals at tap time and drops the tap
        // when a needed object is null.
        switch(sourceId) {
            case 1: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel viewModel = mViewModel;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // eventListener
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener1 = null;
                // viewModel.getWillAttend()
                boolean viewModelWillAttend = false;
                // eventListener != null && viewModel != null
                boolean eventListenerJavaLangObjectNullViewModelJavaLangObjectNull = false;



                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    // This branch also needs the view model, because the listener is passed its
                    // current getWillAttend() value; if either is null, the tap does nothing.
                    eventListenerJavaLangObjectNullViewModelJavaLangObjectNull = ((eventListener) != (null)) && ((viewModel) != (null));
                    if (eventListenerJavaLangObjectNullViewModelJavaLangObjectNull) {
                        eventListener1 = eventListener;
                        // Passes the current state as read, not its negation; any toggling is left
                        // to setGoingToShow.
                        viewModelWillAttend = viewModel.getWillAttend();

                        eventListener1.setGoingToShow(viewModelWillAttend);
                    }
                }
                break;
            }
            case 3: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 3 comes from tvFollowersSeeAll; the tap is ignored while no listener is
                // set.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllAttendees();
                }
                break;
            }
            case 5: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 5 comes from tvViewAllPerformingDjsBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllPerformingDjs();
                }
                break;
            }
            case 2: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 2 comes from tvShowShareBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.shareShow();
                }
                break;
            }
            case 11: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 11 comes from tvLeaveCommentBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToShowComments();
                }
                break;
            }
            case 8: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 8 comes from tvShowAboutShowMoreBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.expandAboutInfo();
                }
                break;
            }
            case 10: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 10 comes from tvViewMapBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openMap();
                }
                break;
            }
            case 4: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel viewModel = mViewModel;
                // viewModel.ticketUrl.get()
                java.lang.String viewModelTicketUrl = null;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;
                // viewModel.ticketUrl
                android.databinding.ObservableField<java.lang.String> viewModelTicketUrl1 = null;
                // viewModel.ticketUrl != null
                boolean viewModelTicketUrlJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Source 4 comes from tvBuyNowBtn; the purchase call needs the listener, the view
                // model and its ticketUrl field all present.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {




                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // ticketUrl is read only here, at tap time; it has no observable slot, so
                        // changing it updates no view.
                        viewModelTicketUrl1 = viewModel.ticketUrl;

                        viewModelTicketUrlJavaLangObjectNull = (viewModelTicketUrl1) != (null);
                        if (viewModelTicketUrlJavaLangObjectNull) {


                            viewModelTicketUrl = viewModelTicketUrl1.get();

                            // Passes whatever the field currently holds, which may be null.
                            eventListener.goToTicketPurchase(viewModelTicketUrl);
                        }
                    }
                }
                break;
            }
            case 7: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 7 comes from ivShowHostPhoto and leads to the same call as source 6.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToHostProfile();
                }
                break;
            }
            case 9: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 9 comes from rlVenueContainer.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToVenueProfile();
                }
                break;
            }
            case 13: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 13 comes from tvViewAllVideosBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllVideos();
                }
                break;
            }
            case 12: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 12 comes from tvViewAllPhotosBtn.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllPhotos();
                }
                break;
            }
            case 6: {
                cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
                // eventListener != null
                boolean eventListenerJavaLangObjectNull = false;



                // Source 6 comes from hostItem; it shares goToHostProfile with source 7.
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToHostProfile();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root view whose tag matches this layout; any other tag, including null,
     * throws a RuntimeException that names the tag found.
     */
    public static FragmentShowDetailsRedesignBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_show_details_redesign_0".equals(view.getTag())) {
            return new FragmentShowDetailsRedesignBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
