/*
 * Binds a show-detail screen's views to a ShowDetailsViewModel and routes taps on its buttons to a
 * ShowDetailsContract.View listener. The constructor collects every view from the layout, builds
 * twelve click callbacks and calls invalidateAll, so the first executeBindings pass fills every
 * view and attaches every listener. After that, setViewModel, setEventListener and the view
 * model's observable fields set bits in mDirtyFlags under this object's lock. executeBindings
 * takes and clears those bits, then updates only the views whose sections they select. Clicks
 * reach _internalCallbackOnClick with a source id and read the current listener and view model at
 * that moment.
 */
package cn.raltano.pyro.databinding;

import android.view.View;

import cn.raltano.pyro.payments.R;

/**
 * The binding implements the callback Listener interface so that each wrapped OnClickListener can
 * call back into _internalCallbackOnClick with its own source id. The binding object itself is the
 * lock for every read and write of mDirtyFlags, both in the setters and change handlers and in
 * executeBindings.
 */
public class FragmentShowDetailNewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    /**
     * Null here, so mapBindings is told there are no included sub-layouts to resolve and every
     * slot of the bindings array is filled from this layout alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 38 to 47 of the bindings array. These are views that carry an id but
     * no bound expression, so mapBindings finds them by id. The constructor stores them without
     * clearing their tags, and no section of executeBindings ever writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put pairs an R.id with a fixed slot that the constructor reads back. For example,
        // R.id.tv_show_host lands in bindings[38] and becomes tvShowHost. Changing a number here
        // without changing the matching constructor line hands the wrong view to a field or fails
        // with a ClassCastException.
        sViewsWithIds.put(R.id.tv_show_host, 38);
        sViewsWithIds.put(R.id.tv_show_host_description, 39);
        sViewsWithIds.put(R.id.iv_show_about_host_arrow, 40);
        sViewsWithIds.put(R.id.tv_show_venue_header, 41);
        sViewsWithIds.put(R.id.tv_show_venue_confirmed, 42);
        sViewsWithIds.put(R.id.iv_show_venue_confirmed_checkmark, 43);
        sViewsWithIds.put(R.id.tv_show_on_map_header, 44);
        sViewsWithIds.put(R.id.iv_view_map_pointer, 45);
        sViewsWithIds.put(R.id.tv_header_top_comments, 46);
        sViewsWithIds.put(R.id.iv_leave_comment_pointer, 47);
    }
    // views
    public final android.widget.ImageView ivLeaveCommentPointer;
    /**
     * View fields are assigned once in the constructor from fixed slots of the bindings array and
     * never reassigned. Only the fields filled from slots 0 to 37 are written by executeBindings.
     */
    public final android.widget.ImageView ivPointer;
    public final android.widget.ImageView ivShowAboutHostArrow;
    /**
     * Receives the host picture from loadOwnerImage whenever hostImageUrl changes. It is also the
     * tap target for the host profile (source id 6).
     */
    public final com.makeramen.roundedimageview.RoundedImageView ivShowHostPhoto;
    public final android.widget.ImageView ivShowPhoto;
    public final android.widget.ImageView ivShowVenueConfirmedCheckmark;
    public final android.widget.ImageView ivViewAllPhotosPointer;
    public final android.widget.ImageView ivViewAllVideosPointer;
    public final android.widget.ImageView ivViewMapPointer;
    /**
     * Root of the layout at bindings[0]. It is private, and executeBindings hands it to
     * ShowDetailsBindings.setLoading whenever screenLoading changes.
     */
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    /**
     * Gets the venue point through setMapPoint each time latitude or longitude changes, or after a
     * new view model or a full rebind.
     */
    public final com.baidu.mapapi.map.MapView mvShowBaiduMap;
    public final android.widget.ProgressBar pbImGoingProgress;
    public final android.support.v7.widget.RecyclerView rvPerformingDjs;
    public final android.support.v7.widget.RecyclerView rvPhotos;
    public final android.support.v7.widget.RecyclerView rvShowAttendees;
    public final android.support.v7.widget.RecyclerView rvTopComments;
    public final android.support.v7.widget.RecyclerView rvVideos;
    /**
     * Shown or hidden together with tvHeaderTicketedShow, tvMessageBuyTicket and
     * viewTicketedBackground by buyTicketVisible. A tap opens the ticket flow (source id 4).
     */
    public final android.widget.TextView tvBuyNowBtn;
    public final android.widget.TextView tvFollowersSeeAll;
    public final android.widget.TextView tvHeaderPerformingDjs;
    public final android.widget.TextView tvHeaderPhotos;
    public final android.widget.TextView tvHeaderTicketedShow;
    public final android.widget.TextView tvHeaderTopComments;
    public final android.widget.TextView tvHeaderVideos;
    public final android.widget.TextView tvLeaveCommentBtn;
    public final android.widget.TextView tvMessageBuyTicket;
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView tvShowAboutShowMoreBtn;
    public final android.widget.TextView tvShowAboutThisShow;
    public final android.widget.TextView tvShowAboutThisShowContent;
    public final android.widget.TextView tvShowHost;
    public final android.widget.TextView tvShowHostDescription;
    public final android.widget.TextView tvShowHostName;
    /**
     * Takes four bindings: its background and text colour from getWillAttend(), its enabled state
     * from willAttendLoading and availableToGo, and the source-id-1 click that reports the current
     * attendance choice.
     */
    public final android.widget.TextView tvShowImGoingBtn;
    public final android.widget.TextView tvShowOnMapHeader;
    public final android.widget.TextView tvShowPlace;
    public final android.widget.TextView tvShowShareBtn;
    public final android.widget.TextView tvShowTitle;
    public final android.widget.TextView tvShowVenueAddress;
    public final android.widget.TextView tvShowVenueConfirmed;
    public final android.widget.TextView tvShowVenueHeader;
    public final android.widget.TextView tvShowVenueTitle;
    /**
     * Shows the plural "who's going" text built from attendeesCount. Its visibility follows
     * attendeesVisible together with ivPointer, rvShowAttendees and tvFollowersSeeAll.
     */
    public final android.widget.TextView tvShowWhoGoing;
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView tvViewAllPerformingDjsBtn;
    public final android.widget.TextView tvViewAllPhotosBtn;
    public final android.widget.TextView tvViewAllVideosBtn;
    public final android.widget.TextView tvViewMapBtn;
    public final com.makeramen.roundedimageview.RoundedImageView venueCoverIv;
    public final android.view.View viewTicketedBackground;
    // variables
    private cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel mViewModel;
    /**
     * Read only when a click arrives, so replacing it needs no view update. While it is null,
     * every tap is ignored.
     */
    private cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View mEventListener;
    // dirty flags, one bit per observed value (see flag mapping below)
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mOpenMapClickCallback;
    /**
     * Each callback wraps this binding with a fixed source id set in the constructor. The id, not
     * the field, decides which branch of _internalCallbackOnClick runs. The callbacks are attached
     * to views only during a full rebind.
     */
    private final android.view.View.OnClickListener mExpandAboutClickCallback;
    private final android.view.View.OnClickListener mVenueClickCallback;
    private final android.view.View.OnClickListener mPerformingDjsClickCallback;
    private final android.view.View.OnClickListener mHostClickCallback;
    private final android.view.View.OnClickListener mAttendeesClickCallback;
    private final android.view.View.OnClickListener mShareClickCallback;
    private final android.view.View.OnClickListener mTicketClickCallback;
    private final android.view.View.OnClickListener mAllVideosClickCallback;
    private final android.view.View.OnClickListener mImGoingClickCallback;
    private final android.view.View.OnClickListener mShowCommentsClickCallback;
    private final android.view.View.OnClickListener mAllPhotosClickCallback;

    public FragmentShowDetailNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 28 is the number of observable registration slots, 0 to 27, used by
        // updateRegistration and onFieldChange. Adding an observed field means raising this count,
        // adding a case to onFieldChange and giving the field its own flag bit.
        super(bindingComponent, root, 28);
        // Walks the root's view tree into a 48-entry array. Slots 0 to 37 come from the views'
        // binding tags and slots 38 to 47 from sViewsWithIds, so every cast below depends on that
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.ivLeaveCommentPointer = (android.widget.ImageView) bindings[47];
        this.ivPointer = (android.widget.ImageView) bindings[10];
        // Clears the binding tag once the view has been located, leaving the tag free for other
        // uses. Views found only by id through sViewsWithIds are not touched this way.
        this.ivPointer.setTag(null);
        this.ivShowAboutHostArrow = (android.widget.ImageView) bindings[40];
        this.ivShowHostPhoto = (com.makeramen.roundedimageview.RoundedImageView) bindings[18];
        this.ivShowHostPhoto.setTag(null);
        this.ivShowPhoto = (android.widget.ImageView) bindings[1];
        this.ivShowPhoto.setTag(null);
        this.ivShowVenueConfirmedCheckmark = (android.widget.ImageView) bindings[43];
        this.ivViewAllPhotosPointer = (android.widget.ImageView) bindings[31];
        this.ivViewAllPhotosPointer.setTag(null);
        this.ivViewAllVideosPointer = (android.widget.ImageView) bindings[35];
        this.ivViewAllVideosPointer.setTag(null);
        this.ivViewMapPointer = (android.widget.ImageView) bindings[45];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.mvShowBaiduMap = (com.baidu.mapapi.map.MapView) bindings[26];
        this.mvShowBaiduMap.setTag(null);
        this.pbImGoingProgress = (android.widget.ProgressBar) bindings[5];
        this.pbImGoingProgress.setTag(null);
        this.rvPerformingDjs = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvPerformingDjs.setTag(null);
        this.rvPhotos = (android.support.v7.widget.RecyclerView) bindings[33];
        this.rvPhotos.setTag(null);
        this.rvShowAttendees = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvShowAttendees.setTag(null);
        this.rvTopComments = (android.support.v7.widget.RecyclerView) bindings[29];
        this.rvTopComments.setTag(null);
        this.rvVideos = (android.support.v7.widget.RecyclerView) bindings[37];
        this.rvVideos.setTag(null);
        this.tvBuyNowBtn = (android.widget.TextView) bindings[14];
        this.tvBuyNowBtn.setTag(null);
        this.tvFollowersSeeAll = (android.widget.TextView) bindings[9];
        this.tvFollowersSeeAll.setTag(null);
        this.tvHeaderPerformingDjs = (android.widget.TextView) bindings[15];
        this.tvHeaderPerformingDjs.setTag(null);
        this.tvHeaderPhotos = (android.widget.TextView) bindings[32];
        this.tvHeaderPhotos.setTag(null);
        this.tvHeaderTicketedShow = (android.widget.TextView) bindings[12];
        this.tvHeaderTicketedShow.setTag(null);
        this.tvHeaderTopComments = (android.widget.TextView) bindings[46];
        this.tvHeaderVideos = (android.widget.TextView) bindings[36];
        this.tvHeaderVideos.setTag(null);
        this.tvLeaveCommentBtn = (android.widget.TextView) bindings[28];
        this.tvLeaveCommentBtn.setTag(null);
        this.tvMessageBuyTicket = (android.widget.TextView) bindings[13];
        this.tvMessageBuyTicket.setTag(null);
        this.tvShowAboutShowMoreBtn = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[22];
        this.tvShowAboutShowMoreBtn.setTag(null);
        this.tvShowAboutThisShow = (android.widget.TextView) bindings[20];
        this.tvShowAboutThisShow.setTag(null);
        this.tvShowAboutThisShowContent = (android.widget.TextView) bindings[21];
        this.tvShowAboutThisShowContent.setTag(null);
        this.tvShowHost = (android.widget.TextView) bindings[38];
        this.tvShowHostDescription = (android.widget.TextView) bindings[39];
        this.tvShowHostName = (android.widget.TextView) bindings[19];
        this.tvShowHostName.setTag(null);
        this.tvShowImGoingBtn = (android.widget.TextView) bindings[4];
        this.tvShowImGoingBtn.setTag(null);
        this.tvShowOnMapHeader = (android.widget.TextView) bindings[44];
        this.tvShowPlace = (android.widget.TextView) bindings[3];
        this.tvShowPlace.setTag(null);
        this.tvShowShareBtn = (android.widget.TextView) bindings[6];
        this.tvShowShareBtn.setTag(null);
        this.tvShowTitle = (android.widget.TextView) bindings[2];
        this.tvShowTitle.setTag(null);
        this.tvShowVenueAddress = (android.widget.TextView) bindings[25];
        this.tvShowVenueAddress.setTag(null);
        this.tvShowVenueConfirmed = (android.widget.TextView) bindings[42];
        this.tvShowVenueHeader = (android.widget.TextView) bindings[41];
        this.tvShowVenueTitle = (android.widget.TextView) bindings[24];
        this.tvShowVenueTitle.setTag(null);
        this.tvShowWhoGoing = (android.widget.TextView) bindings[7];
        this.tvShowWhoGoing.setTag(null);
        this.tvViewAllPerformingDjsBtn = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[17];
        this.tvViewAllPerformingDjsBtn.setTag(null);
        this.tvViewAllPhotosBtn = (android.widget.TextView) bindings[30];
        this.tvViewAllPhotosBtn.setTag(null);
        this.tvViewAllVideosBtn = (android.widget.TextView) bindings[34];
        this.tvViewAllVideosBtn.setTag(null);
        this.tvViewMapBtn = (android.widget.TextView) bindings[27];
        this.tvViewMapBtn.setTag(null);
        this.venueCoverIv = (com.makeramen.roundedimageview.RoundedImageView) bindings[23];
        this.venueCoverIv.setTag(null);
        this.viewTicketedBackground = (android.view.View) bindings[11];
        this.viewTicketedBackground.setTag(null);
        // Attaches this binding to the root view so that the same instance can be looked up again
        // from that view.
        setRootTag(root);
        // listeners
        mOpenMapClickCallback = new android.databinding.generated.callback.OnClickListener(this, 9);
        mExpandAboutClickCallback = new android.databinding.generated.callback.OnClickListener(this, 7);
        mVenueClickCallback = new android.databinding.generated.callback.OnClickListener(this, 8);
        mPerformingDjsClickCallback = new android.databinding.generated.callback.OnClickListener(this, 5);
        mHostClickCallback = new android.databinding.generated.callback.OnClickListener(this, 6);
        mAttendeesClickCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        mShareClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mTicketClickCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        mAllVideosClickCallback = new android.databinding.generated.callback.OnClickListener(this, 12);
        mImGoingClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mShowCommentsClickCallback = new android.databinding.generated.callback.OnClickListener(this, 10);
        mAllPhotosClickCallback = new android.databinding.generated.callback.OnClickListener(this, 11);
        // Runs last so that every view field and callback exists before the first bind is
        // requested. It replaces the all-ones starting value of mDirtyFlags with flag 30 alone.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 30 (0x40000000L), a bit present in the mask of every update
     * section of executeBindings. The next pass therefore re-reads the whole view model, refreshes
     * every view and re-attaches the click listeners. Narrower bits that were pending are dropped
     * because the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // Schedules executeBindings rather than running it inline, so several changes made in a
        // row are applied together in one pass.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set. This includes flag 28 set by setEventListener alone,
     * even though that bit by itself updates no view.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id so the caller can tell the variable was not taken here.
        // viewModel and eventListener are the ids the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // A null variable is passed straight to the matching setter. The cast fails only for a
        // non-null object of the wrong type.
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
     * Registers the new view model itself in slot 12 so that its own property notifications reach
     * onChangeViewModel, then sets flag 12. Flag 12 is in almost every section mask, so a new view
     * model re-reads and re-registers each observable it exposes. With null, every local in
     * executeBindings keeps its default: texts null, counts zero, visibility flags false.
     */
    public void setViewModel(cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the variable changed. requestRebind then schedules
        // the pass that applies flag 12.
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets only flag 28, which the outer mask 0x6fffffffL in executeBindings leaves out, so no
     * view is touched. Each click callback picks up the new listener the next time it fires.
     */
    public void setEventListener(cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.eventListener);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number given at registration and selects the handler; true means
     * the change matters and its bit is now set, while false leaves the flags as they were. Slot
     * numbers must stay in step with the updateRegistration calls in executeBindings; for example,
     * slot 20 is latitude and slot 26 is longitude.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerformingDjsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWillAttendLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowPlaceDetail((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideosVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhotos((android.databinding.ObservableList<cn.raltano.pyro.model.Picture>) object, fieldId);
            case 5 :
                return onChangeViewModelVenueTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelAttendees((android.databinding.ObservableList<cn.raltano.pyro.model.Profile>) object, fieldId);
            case 7 :
                return onChangeViewModelScreenLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPerformingDjs((android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail>) object, fieldId);
            case 9 :
                return onChangeViewModelAvailableToGo((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelTopComments((android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment>) object, fieldId);
            case 11 :
                return onChangeViewModelVenueAddress((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModel((cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelVideos((android.databinding.ObservableList<cn.raltano.pyro.model.Video>) object, fieldId);
            case 14 :
                return onChangeViewModelAboutShowInfo((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowCoverImageUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelAboutVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelBuyTicketVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelHostImageUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelVenueImageUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelLatitude((android.databinding.ObservableDouble) object, fieldId);
            case 21 :
                return onChangeViewModelPhotosVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelTopCommentsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelHostName((android.databinding.ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeViewModelShowTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeViewModelAttendeesCount((android.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeViewModelLongitude((android.databinding.ObservableDouble) object, fieldId);
            case 27 :
                return onChangeViewModelAttendeesVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Slots outside 0 to 27 are never registered by this class, so this return only closes the
        // switch.
        return false;
    }
    /**
     * Every handler below has the same shape. On BR._all it ORs its own bit into mDirtyFlags under
     * the lock and returns true; for slot n the bit is 1 << n, so slot 0 gives 0x1. Any other
     * field id returns false and changes nothing.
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
     * Bit 0x2 feeds two sections: the visibility of the going progress bar, and the enabled state
     * of the going button, which also depends on availableToGo.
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
     * Bit 0x4 re-reads showPlaceDetail and resets the text of tvShowPlace, and nothing else.
     */
    private boolean onChangeViewModelShowPlaceDetail(android.databinding.ObservableField<String> ViewModelShowPlaceDetail, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the four video views (pointer, list, header, view-all button), which are
     * always shown or hidden together.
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
     * A change to the photo list sets 0x10 and re-runs loadPhotosToRecycler with the same list
     * object; the list is never copied here.
     */
    private boolean onChangeViewModelPhotos(android.databinding.ObservableList<cn.raltano.pyro.model.Picture> ViewModelPhotos, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVenueTitle(android.databinding.ObservableField<String> ViewModelVenueTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the attendee list sets 0x40 and re-runs loadAttendeesToRecycler. The count text
     * is driven separately by attendeesCount.
     */
    private boolean onChangeViewModelAttendees(android.databinding.ObservableList<cn.raltano.pyro.model.Profile> ViewModelAttendees, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only affects setLoading on the root scroll view.
     */
    private boolean onChangeViewModelScreenLoading(android.databinding.ObservableBoolean ViewModelScreenLoading, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPerformingDjs(android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail> ViewModelPerformingDjs, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is part of mask 0x40001202L, so an availableToGo change first re-reads
     * willAttendLoading. availableToGo itself is then read only if loading turns out false.
     */
    private boolean onChangeViewModelAvailableToGo(android.databinding.ObservableBoolean ViewModelAvailableToGo, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopComments(android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> ViewModelTopComments, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVenueAddress(android.databinding.ObservableField<String> ViewModelVenueAddress, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model's own slot. BR._all sets flag 12, which re-reads every observable it exposes.
     * BR.willAttend sets flag 29, which only re-runs the section that reads getWillAttend() and
     * restyles the going button. Any other property id is ignored.
     */
    private boolean onChangeViewModel(cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.willAttend) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Videos sit in slot 13 with bit 0x2000, so their section mask is 0x40003000L: the list bit
     * plus the view model bit 0x1000 and the full-rebind bit.
     */
    private boolean onChangeViewModelVideos(android.databinding.ObservableList<cn.raltano.pyro.model.Video> ViewModelVideos, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAboutShowInfo(android.databinding.ObservableField<String> ViewModelAboutShowInfo, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reloads the show cover through loadShowCoverImage, which receives the URL string
     * as read, possibly null.
     */
    private boolean onChangeViewModelShowCoverImageUrl(android.databinding.ObservableField<String> ViewModelShowCoverImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAboutVisible(android.databinding.ObservableBoolean ViewModelAboutVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-evaluates buyTicketVisible and shows or hides the four ticket views together.
     */
    private boolean onChangeViewModelBuyTicketVisible(android.databinding.ObservableBoolean ViewModelBuyTicketVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostImageUrl(android.databinding.ObservableField<String> ViewModelHostImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVenueImageUrl(android.databinding.ObservableField<String> ViewModelVenueImageUrl, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Latitude (0x100000) and longitude (0x4000000) share the section mask 0x44101000L. A change
     * to either re-reads both, so setMapPoint always receives a pair taken in the same pass.
     */
    private boolean onChangeViewModelLatitude(android.databinding.ObservableDouble ViewModelLatitude, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotosVisible(android.databinding.ObservableBoolean ViewModelPhotosVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopCommentsVisible(android.databinding.ObservableBoolean ViewModelTopCommentsVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostName(android.databinding.ObservableField<String> ViewModelHostName, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(android.databinding.ObservableField<String> ViewModelShowTitle, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 re-formats the plural who's-going text with the new count.
     */
    private boolean onChangeViewModelAttendeesCount(android.databinding.ObservableInt ViewModelAttendeesCount, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongitude(android.databinding.ObservableDouble ViewModelLongitude, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttendeesVisible(android.databinding.ObservableBoolean ViewModelAttendeesVisible, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and clears it under the lock, then works only on the copy. A change that
     * lands during the pass sets fresh bits and is handled by a later pass instead of being lost.
     * The pass runs in two phases: first compute values for each dirty section, then apply them to
     * views. Each section tests a mask that always includes bit 12 (new view model) and bit 30
     * (full rebind); for example, 0x40001020L covers the venue title.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its Java default. With a null view model, or a null field, the
        // sections below still run and push null text, false visibility, a zero count and 0.0
        // coordinates to the views.
        android.databinding.ObservableBoolean viewModelPerformingDjsVisible = null;
        android.databinding.ObservableBoolean viewModelWillAttendLoading = null;
        boolean viewModelWillAttendLoadingGetJavaLangBooleanFalse = false;
        boolean viewModelAboutVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelShowPlaceDetail = null;
        boolean viewModelVideosVisibleGet = false;
        boolean viewModelWillAttendLoadingGet = false;
        java.lang.String viewModelShowCoverImageUrlGet = null;
        android.databinding.ObservableBoolean viewModelVideosVisible = null;
        java.lang.String viewModelShowPlaceDetailGet = null;
        boolean viewModelWillAttend = false;
        boolean viewModelPhotosVisibleGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.model.Picture> viewModelPhotos = null;
        int viewModelWillAttendViewPyroWhiteViewPyroBlack = 0;
        android.databinding.ObservableField<java.lang.String> viewModelVenueTitle = null;
        boolean viewModelBuyTicketVisibleGet = false;
        int viewModelTopCommentsVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<cn.raltano.pyro.model.Profile> viewModelAttendees = null;
        double viewModelLongitudeGet = 0.0;
        boolean viewModelWillAttendLoadingJavaLangBooleanFalseViewModelAvailableToGoViewModel = false;
        double viewModelLatitudeGet = 0.0;
        android.databinding.ObservableBoolean viewModelScreenLoading = null;
        android.databinding.ObservableList<cn.raltano.pyro.model.ProfileDetail> viewModelPerformingDjs = null;
        android.databinding.ObservableBoolean viewModelAvailableToGo = null;
        boolean viewModelAvailableToGoGet = false;
        android.databinding.ObservableList<cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment> viewModelTopComments = null;
        int viewModelPhotosVisibleGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelVenueAddress = null;
        cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelVenueTitleGet = null;
        android.databinding.ObservableList<cn.raltano.pyro.model.Video> viewModelVideos = null;
        android.databinding.ObservableField<java.lang.String> viewModelAboutShowInfo = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowCoverImageUrl = null;
        android.databinding.ObservableBoolean viewModelAboutVisible = null;
        android.databinding.ObservableBoolean viewModelBuyTicketVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostImageUrl = null;
        java.lang.String viewModelVenueAddressGet = null;
        java.lang.String viewModelVenueImageUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVenueImageUrl = null;
        android.databinding.ObservableDouble viewModelLatitude = null;
        android.databinding.ObservableBoolean viewModelPhotosVisible = null;
        int viewModelAttendeesCountGet = 0;
        android.databinding.ObservableBoolean viewModelTopCommentsVisible = null;
        java.lang.String viewModelAboutShowInfoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostName = null;
        boolean viewModelPerformingDjsVisibleGet = false;
        boolean viewModelTopCommentsVisibleGet = false;
        boolean viewModelAttendeesVisibleGet = false;
        int viewModelVideosVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAttendeesCountViewWhoGoing = null;
        cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
        java.lang.String viewModelHostImageUrlGet = null;
        java.lang.String viewModelHostNameGet = null;
        boolean viewModelScreenLoadingGet = false;
        java.lang.String viewModelShowTitleGet = null;
        android.graphics.drawable.Drawable viewModelWillAttendImGoingBackground = null;
        android.databinding.ObservableField<java.lang.String> viewModelShowTitle = null;
        android.databinding.ObservableInt viewModelAttendeesCount = null;
        android.databinding.ObservableDouble viewModelLongitude = null;
        android.databinding.ObservableBoolean viewModelAttendeesVisible = null;
        int viewModelBuyTicketVisibleViewVISIBLEViewGONE = 0;

        // 0x6fffffffL covers bits 0 to 27, 29 and 30 but not 28. A pass triggered only by
        // setEventListener therefore reads nothing from the view model.
        if ((dirtyFlags & 0x6fffffffL) != 0) {


            // Pattern used by every section: read the observable from the view model, point its
            // registration slot at that object so a later change reaches onFieldChange, then read
            // its current value. A null view model or null field leaves the local at its default.
            if ((dirtyFlags & 0x40001001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.performingDjsVisible
                        viewModelPerformingDjsVisible = viewModel.performingDjsVisible;
                    }
                    updateRegistration(0, viewModelPerformingDjsVisible);


                    if (viewModelPerformingDjsVisible != null) {
                        // read ViewModel.performingDjsVisible.get()
                        viewModelPerformingDjsVisibleGet = viewModelPerformingDjsVisible.get();
                    }
            }
            // Mask 0x40001202L joins willAttendLoading (0x2) and availableToGo (0x200), because
            // the going button's enabled state combines both.
            if ((dirtyFlags & 0x40001202L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.willAttendLoading
                        viewModelWillAttendLoading = viewModel.willAttendLoading;
                    }
                    updateRegistration(1, viewModelWillAttendLoading);


                    if (viewModelWillAttendLoading != null) {
                        // read ViewModel.willAttendLoading.get()
                        viewModelWillAttendLoadingGet = viewModelWillAttendLoading.get();
                    }


                    // read !ViewModel.willAttendLoading.get()
                    viewModelWillAttendLoadingGetJavaLangBooleanFalse = !viewModelWillAttendLoadingGet;


                    // Bits 35 and 36 record which branch the negated loading value took, on the
                    // local copy only. Only bit 36 (not loading) lets the availableToGo section
                    // further down run. For example, loading false sets 0x1000000000L and
                    // availableToGo is read; loading true sets 0x800000000L and availableToGo
                    // stays false.
                    if ((dirtyFlags & 0x40001202L) != 0) {
                        if(viewModelWillAttendLoadingGetJavaLangBooleanFalse) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x40001004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showPlaceDetail
                        viewModelShowPlaceDetail = viewModel.showPlaceDetail;
                    }
                    updateRegistration(2, viewModelShowPlaceDetail);


                    if (viewModelShowPlaceDetail != null) {
                        // read ViewModel.showPlaceDetail.get()
                        viewModelShowPlaceDetailGet = viewModelShowPlaceDetail.get();
                    }
            }
            if ((dirtyFlags & 0x40001008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.videosVisible
                        viewModelVideosVisible = viewModel.videosVisible;
                    }
                    updateRegistration(3, viewModelVideosVisible);


                    if (viewModelVideosVisible != null) {
                        // read ViewModel.videosVisible.get()
                        viewModelVideosVisibleGet = viewModelVideosVisible.get();
                    }
                // Bits 39 and 40 record on the local copy whether the video views become visible
                // or gone; mDirtyFlags never receives them.
                if((dirtyFlags & 0x40001008L) != 0) {
                    if(viewModelVideosVisibleGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read ViewModel.videosVisible.get() ? View.VISIBLE : View.GONE
                    viewModelVideosVisibleViewVISIBLEViewGONE = ((viewModelVideosVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getWillAttend is a plain getter, not an observable field. It is re-read only on flag
            // 12 (new view model), flag 29 (willAttend changed) or flag 30 (full rebind).
            if ((dirtyFlags & 0x60001000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getWillAttend()
                        viewModelWillAttend = viewModel.getWillAttend();
                    }
                // Bits 31, 32, 41 and 42 record the branch on the local copy only. The two values
                // that follow pick the going button's look together: true gives pyro_white text on
                // background_rounded_red_gradient, false gives pyro_black on
                // background_button_show_going. Both are resolved through the resources of
                // tvShowImGoingBtn.
                if((dirtyFlags & 0x60001000L) != 0) {
                    if(viewModelWillAttend) {
                            dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read ViewModel.getWillAttend() ? @color/pyro_white : @color/pyro_black
                    viewModelWillAttendViewPyroWhiteViewPyroBlack = ((viewModelWillAttend) ? (getColorFromResource(tvShowImGoingBtn, R.color.pyro_white)) : (getColorFromResource(tvShowImGoingBtn, R.color.pyro_black)));


                    // background of the "I'm going" button depends on ViewModel.getWillAttend()
                    viewModelWillAttendImGoingBackground = ((viewModelWillAttend) ? (getDrawableFromResource(tvShowImGoingBtn, R.drawable.background_rounded_red_gradient)) : (getDrawableFromResource(tvShowImGoingBtn, R.drawable.background_button_show_going)));
            }
            // Lists are only registered, not read element by element. The same ObservableList is
            // later handed to loadPhotosToRecycler, and any change to it sets bit 0x10 and repeats
            // that call.
            if ((dirtyFlags & 0x40001010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.photos
                        viewModelPhotos = viewModel.photos;
                    }
                    updateRegistration(4, viewModelPhotos);
            }
            if ((dirtyFlags & 0x40001020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.venueTitle
                        viewModelVenueTitle = viewModel.venueTitle;
                    }
                    updateRegistration(5, viewModelVenueTitle);


                    if (viewModelVenueTitle != null) {
                        // read ViewModel.venueTitle.get()
                        viewModelVenueTitleGet = viewModelVenueTitle.get();
                    }
            }
            if ((dirtyFlags & 0x40001040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.attendees
                        viewModelAttendees = viewModel.attendees;
                    }
                    updateRegistration(6, viewModelAttendees);
            }
            // screenLoading is read here and applied to the root scroll view; no other view
            // depends on it.
            if ((dirtyFlags & 0x40001080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.screenLoading
                        viewModelScreenLoading = viewModel.screenLoading;
                    }
                    updateRegistration(7, viewModelScreenLoading);


                    if (viewModelScreenLoading != null) {
                        // read ViewModel.screenLoading.get()
                        viewModelScreenLoadingGet = viewModelScreenLoading.get();
                    }
            }
            if ((dirtyFlags & 0x40001100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.performingDjs
                        viewModelPerformingDjs = viewModel.performingDjs;
                    }
                    updateRegistration(8, viewModelPerformingDjs);
            }
            if ((dirtyFlags & 0x40001400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.topComments
                        viewModelTopComments = viewModel.topComments;
                    }
                    updateRegistration(10, viewModelTopComments);
            }
            if ((dirtyFlags & 0x40001800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.venueAddress
                        viewModelVenueAddress = viewModel.venueAddress;
                    }
                    updateRegistration(11, viewModelVenueAddress);


                    if (viewModelVenueAddress != null) {
                        // read ViewModel.venueAddress.get()
                        viewModelVenueAddressGet = viewModelVenueAddress.get();
                    }
            }
            // The videos list is registered in slot 13, matching onChangeViewModelVideos; a
            // different slot number here would send its changes to another handler.
            if ((dirtyFlags & 0x40003000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.videos
                        viewModelVideos = viewModel.videos;
                    }
                    updateRegistration(13, viewModelVideos);
            }
            if ((dirtyFlags & 0x40005000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.aboutShowInfo
                        viewModelAboutShowInfo = viewModel.aboutShowInfo;
                    }
                    updateRegistration(14, viewModelAboutShowInfo);


                    if (viewModelAboutShowInfo != null) {
                        // read ViewModel.aboutShowInfo.get()
                        viewModelAboutShowInfoGet = viewModelAboutShowInfo.get();
                    }
            }
            if ((dirtyFlags & 0x40009000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel.showCoverImageUrl;
                    }
                    updateRegistration(15, viewModelShowCoverImageUrl);


                    if (viewModelShowCoverImageUrl != null) {
                        // read ViewModel.showCoverImageUrl.get()
                        viewModelShowCoverImageUrlGet = viewModelShowCoverImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x40011000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.aboutVisible
                        viewModelAboutVisible = viewModel.aboutVisible;
                    }
                    updateRegistration(16, viewModelAboutVisible);


                    if (viewModelAboutVisible != null) {
                        // read ViewModel.aboutVisible.get()
                        viewModelAboutVisibleGet = viewModelAboutVisible.get();
                    }
            }
            if ((dirtyFlags & 0x40021000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.buyTicketVisible
                        viewModelBuyTicketVisible = viewModel.buyTicketVisible;
                    }
                    updateRegistration(17, viewModelBuyTicketVisible);


                    if (viewModelBuyTicketVisible != null) {
                        // read ViewModel.buyTicketVisible.get()
                        viewModelBuyTicketVisibleGet = viewModelBuyTicketVisible.get();
                    }
                // Bits 43 and 44 record the ticket-visibility branch on the local copy. A false or
                // missing buyTicketVisible gives View.GONE, so the ticket banner takes no space in
                // the layout.
                if((dirtyFlags & 0x40021000L) != 0) {
                    if(viewModelBuyTicketVisibleGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read ViewModel.buyTicketVisible.get() ? View.VISIBLE : View.GONE
                    viewModelBuyTicketVisibleViewVISIBLEViewGONE = ((viewModelBuyTicketVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40041000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hostImageUrl
                        viewModelHostImageUrl = viewModel.hostImageUrl;
                    }
                    updateRegistration(18, viewModelHostImageUrl);


                    if (viewModelHostImageUrl != null) {
                        // read ViewModel.hostImageUrl.get()
                        viewModelHostImageUrlGet = viewModelHostImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x40081000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.venueImageUrl
                        viewModelVenueImageUrl = viewModel.venueImageUrl;
                    }
                    updateRegistration(19, viewModelVenueImageUrl);


                    if (viewModelVenueImageUrl != null) {
                        // read ViewModel.venueImageUrl.get()
                        viewModelVenueImageUrlGet = viewModelVenueImageUrl.get();
                    }
            }
            // Reads both coordinates in one block and registers them in slots 20 and 26, which
            // keeps map updates paired.
            if ((dirtyFlags & 0x44101000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.latitude
                        viewModelLatitude = viewModel.latitude;
                        // read ViewModel.longitude
                        viewModelLongitude = viewModel.longitude;
                    }
                    updateRegistration(20, viewModelLatitude);
                    updateRegistration(26, viewModelLongitude);


                    // A null field leaves 0.0, so with no view model setMapPoint receives latitude
                    // 0.0 and longitude 0.0.
                    if (viewModelLatitude != null) {
                        // read ViewModel.latitude.get()
                        viewModelLatitudeGet = viewModelLatitude.get();
                    }
                    if (viewModelLongitude != null) {
                        // read ViewModel.longitude.get()
                        viewModelLongitudeGet = viewModelLongitude.get();
                    }
            }
            if ((dirtyFlags & 0x40201000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.photosVisible
                        viewModelPhotosVisible = viewModel.photosVisible;
                    }
                    updateRegistration(21, viewModelPhotosVisible);


                    if (viewModelPhotosVisible != null) {
                        // read ViewModel.photosVisible.get()
                        viewModelPhotosVisibleGet = viewModelPhotosVisible.get();
                    }
                // photosVisible true gives View.VISIBLE for the four photo views; false, or no
                // field, gives View.GONE.
                if((dirtyFlags & 0x40201000L) != 0) {
                    if(viewModelPhotosVisibleGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read ViewModel.photosVisible.get() ? View.VISIBLE : View.GONE
                    viewModelPhotosVisibleGetViewVISIBLEViewGONE = ((viewModelPhotosVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40401000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.topCommentsVisible
                        viewModelTopCommentsVisible = viewModel.topCommentsVisible;
                    }
                    updateRegistration(22, viewModelTopCommentsVisible);


                    if (viewModelTopCommentsVisible != null) {
                        // read ViewModel.topCommentsVisible.get()
                        viewModelTopCommentsVisibleGet = viewModelTopCommentsVisible.get();
                    }
                // Only rvTopComments follows this value; the comments header and pointer are
                // id-only views that no section updates.
                if((dirtyFlags & 0x40401000L) != 0) {
                    if(viewModelTopCommentsVisibleGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read ViewModel.topCommentsVisible.get() ? View.VISIBLE : View.GONE
                    viewModelTopCommentsVisibleViewVISIBLEViewGONE = ((viewModelTopCommentsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40801000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hostName
                        viewModelHostName = viewModel.hostName;
                    }
                    updateRegistration(23, viewModelHostName);


                    if (viewModelHostName != null) {
                        // read ViewModel.hostName.get()
                        viewModelHostNameGet = viewModelHostName.get();
                    }
            }
            if ((dirtyFlags & 0x41001000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showTitle
                        viewModelShowTitle = viewModel.showTitle;
                    }
                    updateRegistration(24, viewModelShowTitle);


                    if (viewModelShowTitle != null) {
                        // read ViewModel.showTitle.get()
                        viewModelShowTitleGet = viewModelShowTitle.get();
                    }
            }
            // The who's-going text is a plural resource chosen by the count and formatted with it.
            // In an English locale a count of 1 uses the one form, and a count of 5 the other form
            // with 5 inserted. With no view model the count is 0.
            if ((dirtyFlags & 0x42001000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.attendeesCount
                        viewModelAttendeesCount = viewModel.attendeesCount;
                    }
                    updateRegistration(25, viewModelAttendeesCount);


                    if (viewModelAttendeesCount != null) {
                        // read ViewModel.attendeesCount.get()
                        viewModelAttendeesCountGet = viewModelAttendeesCount.get();
                    }

                    tvShowWhoGoing.getResources().getQuantityString(R.plurals.people_going, viewModelAttendeesCountGet, Integer.valueOf(viewModelAttendeesCountGet));
                    // plural "who's going" text for ViewModel.attendeesCount.get()
                    viewModelAttendeesCountViewWhoGoing = tvShowWhoGoing.getResources().getQuantityString(R.plurals.people_going, viewModelAttendeesCountGet, Integer.valueOf(viewModelAttendeesCountGet));
            }
            // attendeesVisible drives four views through ShowDetailsBindings.setVisible rather
            // than through a VISIBLE/GONE value.
            if ((dirtyFlags & 0x48001000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.attendeesVisible
                        viewModelAttendeesVisible = viewModel.attendeesVisible;
                    }
                    updateRegistration(27, viewModelAttendeesVisible);


                    if (viewModelAttendeesVisible != null) {
                        // read ViewModel.attendeesVisible.get()
                        viewModelAttendeesVisibleGet = viewModelAttendeesVisible.get();
                    }
            }
        }
        // Runs only when bit 36 was set above, that is, when willAttendLoading read false in this
        // pass. While loading, availableToGo is neither read nor re-registered and stays false.
        if ((dirtyFlags & 0x1000000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.availableToGo
                    viewModelAvailableToGo = viewModel.availableToGo;
                }
                updateRegistration(9, viewModelAvailableToGo);


                if (viewModelAvailableToGo != null) {
                    // read ViewModel.availableToGo.get()
                    viewModelAvailableToGoGet = viewModelAvailableToGo.get();
                }
        }
        // The going button is enabled only when not loading and available. Loading false with
        // availableToGo true gives true; loading true gives false whatever availableToGo holds.
        if ((dirtyFlags & 0x40001202L) != 0) {



                // read ViewModel.willAttendLoading.get() ? false : ViewModel.availableToGo.get()
                viewModelWillAttendLoadingJavaLangBooleanFalseViewModelAvailableToGoViewModel = ((viewModelWillAttendLoadingGetJavaLangBooleanFalse) ? (viewModelAvailableToGoGet) : (false));
        }

        // Apply phase. Each block writes views with values computed above under the same mask, so
        // a view is touched only when one of its inputs, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x48001000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.ivPointer, viewModelAttendeesVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvShowAttendees, viewModelAttendeesVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvFollowersSeeAll, viewModelAttendeesVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowWhoGoing, viewModelAttendeesVisibleGet);
        }
        // Only a full rebind (flag 30) attaches the click callbacks: once after construction, and
        // again on any later invalidateAll. The callback objects themselves never change.
        if ((dirtyFlags & 0x40000000L) != 0) {

                this.ivShowHostPhoto.setOnClickListener(mHostClickCallback);
                this.tvBuyNowBtn.setOnClickListener(mTicketClickCallback);
                this.tvFollowersSeeAll.setOnClickListener(mAttendeesClickCallback);
                this.tvLeaveCommentBtn.setOnClickListener(mShowCommentsClickCallback);
                this.tvShowAboutShowMoreBtn.setOnClickListener(mExpandAboutClickCallback);
                this.tvShowImGoingBtn.setOnClickListener(mImGoingClickCallback);
                this.tvShowShareBtn.setOnClickListener(mShareClickCallback);
                this.tvViewAllPerformingDjsBtn.setOnClickListener(mPerformingDjsClickCallback);
                this.tvViewAllPhotosBtn.setOnClickListener(mAllPhotosClickCallback);
                this.tvViewAllVideosBtn.setOnClickListener(mAllVideosClickCallback);
                this.tvViewMapBtn.setOnClickListener(mOpenMapClickCallback);
                this.venueCoverIv.setOnClickListener(mVenueClickCallback);
        }
        // loadOwnerImage receives the URL as read, null when the field or the view model is
        // missing.
        if ((dirtyFlags & 0x40041000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadOwnerImage(this.ivShowHostPhoto, viewModelHostImageUrlGet);
        }
        if ((dirtyFlags & 0x40009000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.ivShowPhoto, viewModelShowCoverImageUrlGet);
        }
        if ((dirtyFlags & 0x40201000L) != 0) {

                this.ivViewAllPhotosPointer.setVisibility(viewModelPhotosVisibleGetViewVISIBLEViewGONE);
                this.rvPhotos.setVisibility(viewModelPhotosVisibleGetViewVISIBLEViewGONE);
                this.tvHeaderPhotos.setVisibility(viewModelPhotosVisibleGetViewVISIBLEViewGONE);
                this.tvViewAllPhotosBtn.setVisibility(viewModelPhotosVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40001008L) != 0) {

                this.ivViewAllVideosPointer.setVisibility(viewModelVideosVisibleViewVISIBLEViewGONE);
                this.rvVideos.setVisibility(viewModelVideosVisibleViewVISIBLEViewGONE);
                this.tvHeaderVideos.setVisibility(viewModelVideosVisibleViewVISIBLEViewGONE);
                this.tvViewAllVideosBtn.setVisibility(viewModelVideosVisibleViewVISIBLEViewGONE);
        }
        // setLoading gets the whole scroll view, so the loading state applies to the screen as one
        // unit.
        if ((dirtyFlags & 0x40001080L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setLoading(this.rootScrollView, viewModelScreenLoadingGet);
        }
        if ((dirtyFlags & 0x44101000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setMapPoint(this.mvShowBaiduMap, viewModelLatitudeGet, viewModelLongitudeGet);
        }
        if ((dirtyFlags & 0x40001002L) != 0) {

                // The progress bar is visible exactly while willAttendLoading is true, the same
                // condition that disables the going button.
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.pbImGoingProgress, viewModelWillAttendLoadingGet);
        }
        // Passes the ObservableList itself, which may be null when there is no view model.
        if ((dirtyFlags & 0x40001100L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadPerformingDjsToRecycler(this.rvPerformingDjs, viewModelPerformingDjs);
        }
        if ((dirtyFlags & 0x40001001L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.rvPerformingDjs, viewModelPerformingDjsVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvHeaderPerformingDjs, viewModelPerformingDjsVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvViewAllPerformingDjsBtn, viewModelPerformingDjsVisibleGet);
        }
        if ((dirtyFlags & 0x40001010L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadPhotosToRecycler(this.rvPhotos, viewModelPhotos);
        }
        if ((dirtyFlags & 0x40001040L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadAttendeesToRecycler(this.rvShowAttendees, viewModelAttendees);
        }
        // Visibility of rvTopComments is applied before its list is loaded when both are dirty in
        // the same pass.
        if ((dirtyFlags & 0x40401000L) != 0) {

                this.rvTopComments.setVisibility(viewModelTopCommentsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40001400L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadTopCommentsToRecycler(this.rvTopComments, viewModelTopComments);
        }
        if ((dirtyFlags & 0x40003000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.loadVideosToRecycler(this.rvVideos, viewModelVideos);
        }
        if ((dirtyFlags & 0x40021000L) != 0) {

                this.tvBuyNowBtn.setVisibility(viewModelBuyTicketVisibleViewVISIBLEViewGONE);
                this.tvHeaderTicketedShow.setVisibility(viewModelBuyTicketVisibleViewVISIBLEViewGONE);
                this.tvMessageBuyTicket.setVisibility(viewModelBuyTicketVisibleViewVISIBLEViewGONE);
                this.viewTicketedBackground.setVisibility(viewModelBuyTicketVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40011000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowAboutShowMoreBtn, viewModelAboutVisibleGet);
                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setVisible(this.tvShowAboutThisShow, viewModelAboutVisibleGet);
        }
        if ((dirtyFlags & 0x40005000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowAboutThisShowContent, viewModelAboutShowInfoGet);
        }
        if ((dirtyFlags & 0x40801000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowHostName, viewModelHostNameGet);
        }
        // Background and text colour are written together from the same getWillAttend() read, so
        // they cannot disagree after a pass.
        if ((dirtyFlags & 0x60001000L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvShowImGoingBtn, viewModelWillAttendImGoingBackground);
                this.tvShowImGoingBtn.setTextColor(viewModelWillAttendViewPyroWhiteViewPyroBlack);
        }
        // setButtonEnabled receives the combined value: not loading and availableToGo.
        if ((dirtyFlags & 0x40001202L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.utils.ShowDetailsBindings.setButtonEnabled(this.tvShowImGoingBtn, viewModelWillAttendLoadingJavaLangBooleanFalseViewModelAvailableToGoViewModel);
        }
        if ((dirtyFlags & 0x40001004L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowPlace, viewModelShowPlaceDetailGet);
        }
        if ((dirtyFlags & 0x41001000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTitle, viewModelShowTitleGet);
        }
        if ((dirtyFlags & 0x40001800L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowVenueAddress, viewModelVenueAddressGet);
        }
        if ((dirtyFlags & 0x40001020L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowVenueTitle, viewModelVenueTitleGet);
        }
        // Sets the formatted plural string computed in the attendeesCount section.
        if ((dirtyFlags & 0x42001000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowWhoGoing, viewModelAttendeesCountViewWhoGoing);
        }
        if ((dirtyFlags & 0x40081000L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadVenueCoverImage(this.venueCoverIv, viewModelVenueImageUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getWillAttend()
        boolean viewModelWillAttend = false;
        // eventListener
        cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract.View eventListener = mEventListener;
        // viewModel.ticketUrl != null
        boolean viewModelTicketUrlJavaLangObjectNull = false;
        // viewModel
        cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel viewModel = mViewModel;
        // viewModel.ticketUrl
        android.databinding.ObservableField<java.lang.String> viewModelTicketUrl = null;
        // viewModel.ticketUrl.get()
        java.lang.String viewModelTicketUrlGet = null;



        // sourceId is the number each OnClickListener was built with in the constructor; ids
        // outside 1 to 12 match no case and do nothing. The listener and view model were copied to
        // locals above, so a setter called during the tap cannot swap them partway through a
        // branch.
        switch(sourceId) {
            case 1: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                // Needs both the listener and the view model; if either is missing the tap is
                // dropped. The value passed is getWillAttend() as it stands before the tap, and
                // the listener decides what to do with it.
                if (eventListenerJavaLangObjectNull) {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.getWillAttend()
                        viewModelWillAttend = viewModel.getWillAttend();
                        eventListener.setGoingToShow(viewModelWillAttend);
                    }
                }
                break;
            }
            case 2: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                // Share and the other navigation taps below need only the listener; the view model
                // may be null.
                if (eventListenerJavaLangObjectNull) {


                    eventListener.shareShow();
                }
                break;
            }
            case 3: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllAttendees();
                }
                break;
            }
            case 4: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Needs the listener, the view model and its ticketUrl field. The URL is read at
                // tap time, is not observed by this binding, and may itself be null when handed to
                // goToTicketPurchase.
                if (eventListenerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.ticketUrl
                        viewModelTicketUrl = viewModel.ticketUrl;
                        // viewModel.ticketUrl != null
                        viewModelTicketUrlJavaLangObjectNull = (viewModelTicketUrl) != (null);
                        if (viewModelTicketUrlJavaLangObjectNull) {

                            // viewModel.ticketUrl.get()
                            viewModelTicketUrlGet = viewModelTicketUrl.get();
                            eventListener.goToTicketPurchase(viewModelTicketUrlGet);
                        }
                    }
                }
                break;
            }
            case 5: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllPerformingDjs();
                }
                break;
            }
            case 6: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToHostProfile();
                }
                break;
            }
            case 7: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.expandAboutInfo();
                }
                break;
            }
            case 8: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToVenueProfile();
                }
                break;
            }
            case 9: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.openMap();
                }
                break;
            }
            case 10: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToShowComments();
                }
                break;
            }
            case 11: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllPhotos();
                }
                break;
            }
            case 12: {
                // eventListener != null
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {


                    eventListener.goToAllVideos();
                }
                break;
            }
        }
    }
    /**
     * Wraps an already inflated view tree instead of inflating one. It refuses a view whose tag is
     * not this layout's root tag and throws a RuntimeException naming the tag it found.
     */
    public static FragmentShowDetailNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag reaches the exception rather
        // than causing a NullPointerException.
        if (!"layout/fragment_show_detail_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowDetailNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.performingDjsVisible
        flag 1 (0x2L): ViewModel.willAttendLoading
        flag 2 (0x4L): ViewModel.showPlaceDetail
        flag 3 (0x8L): ViewModel.videosVisible
        flag 4 (0x10L): ViewModel.photos
        flag 5 (0x20L): ViewModel.venueTitle
        flag 6 (0x40L): ViewModel.attendees
        flag 7 (0x80L): ViewModel.screenLoading
        flag 8 (0x100L): ViewModel.performingDjs
        flag 9 (0x200L): ViewModel.availableToGo
        flag 10 (0x400L): ViewModel.topComments
        flag 11 (0x800L): ViewModel.venueAddress
        flag 12 (0x1000L): ViewModel
        flag 13 (0x2000L): ViewModel.videos
        flag 14 (0x4000L): ViewModel.aboutShowInfo
        flag 15 (0x8000L): ViewModel.showCoverImageUrl
        flag 16 (0x10000L): ViewModel.aboutVisible
        flag 17 (0x20000L): ViewModel.buyTicketVisible
        flag 18 (0x40000L): ViewModel.hostImageUrl
        flag 19 (0x80000L): ViewModel.venueImageUrl
        flag 20 (0x100000L): ViewModel.latitude
        flag 21 (0x200000L): ViewModel.photosVisible
        flag 22 (0x400000L): ViewModel.topCommentsVisible
        flag 23 (0x800000L): ViewModel.hostName
        flag 24 (0x1000000L): ViewModel.showTitle
        flag 25 (0x2000000L): ViewModel.attendeesCount
        flag 26 (0x4000000L): ViewModel.longitude
        flag 27 (0x8000000L): ViewModel.attendeesVisible
        flag 28 (0x10000000L): EventListener
        flag 29 (0x20000000L): ViewModel.willAttend
        flag 30 (0x40000000L): null
        flag 31 (0x80000000L): ViewModel.getWillAttend()
        flag 32 (0x100000000L): ViewModel.getWillAttend()
        flag 33 (0x200000000L): ViewModel.topCommentsVisible.get() ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): ViewModel.topCommentsVisible.get() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): !ViewModel.willAttendLoading.get()
        flag 36 (0x1000000000L): !ViewModel.willAttendLoading.get()
        flag 37 (0x2000000000L): ViewModel.photosVisible.get() ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): ViewModel.photosVisible.get() ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): ViewModel.videosVisible.get() ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): ViewModel.videosVisible.get() ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): ViewModel.getWillAttend()
        flag 42 (0x40000000000L): ViewModel.getWillAttend()
        flag 43 (0x80000000000L): ViewModel.buyTicketVisible.get() ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): ViewModel.buyTicketVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
