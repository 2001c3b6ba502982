/*
 * Binds a show-detail view tree to a ShowDetailViewModel and a ShowDetailFragment.ClickHandler.
 * The constructor resolves 39 views from the inflated root, creates nine click listeners and marks
 * everything dirty. Setters and view-model property events OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, calls only the getters whose bits are set, and pushes text, images, visibility, colors and
 * enabled state into the views. Clicks go through _internalCallbackOnClick, which reads the
 * current click handler at the moment of the click.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.payments.R;

/**
 * Implementing the callback Listener interface lets each of the nine OnClickListener objects call
 * back into this instance with its own small source id. That way one switch in
 * _internalCallbackOnClick serves every clickable view. One binding instance belongs to exactly
 * one inflated root, which is passed to the constructor.
 */
public class FragmentShowDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other bound layouts, so mapBindings has no include
     * entries to resolve and no child bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. mapBindings finds these by id instead of by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 32 to 38 sit after the tagged views (0 to 31), so the 39-slot array passed to
        // mapBindings holds both groups without overlap. None of these seven views gets
        // setTag(null) in the constructor, because they never carried a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_rl, 32);
        sViewsWithIds.put(R.id.fragment_show_detail_cv_cover, 33);
        sViewsWithIds.put(R.id.fragment_show_detail_controls_container, 34);
        sViewsWithIds.put(R.id.tv_followers_seeAll, 35);
        sViewsWithIds.put(R.id.pointer, 36);
        sViewsWithIds.put(R.id.hostDescription, 37);
        sViewsWithIds.put(R.id.frgAbout_iv_pageTitle, 38);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout fragmentShowDetailControlsContainer;
    @NonNull
    public final android.support.v7.widget.CardView fragmentShowDetailCvCover;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView fragmentShowDetailIvCover;
    @NonNull
    public final android.widget.ImageView fragmentShowDetailIvOk;
    @NonNull
    public final android.widget.LinearLayout fragmentShowDetailLlViewAll;
    @NonNull
    public final com.baidu.mapapi.map.MapView fragmentShowDetailMvBaiduMap;
    @NonNull
    public final android.widget.RelativeLayout fragmentShowDetailRlVenueContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView fragmentShowDetailRvAttendees;
    @NonNull
    public final android.support.v7.widget.RecyclerView fragmentShowDetailRvDjs;
    @NonNull
    public final cn.raltano.pyro.ui.widget.LetterSpacingTextView fragmentShowDetailTvAboutShowMore;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvAboutText;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvAboutThisShow;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvComment;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvConfirmed;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvDjs;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvImGoing;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvOnMap;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvPlace;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvShare;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvTitle;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvVenue;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvVenueAddress;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvVenueTitle;
    @NonNull
    public final android.widget.TextView fragmentShowDetailTvWhoGoing;
    @NonNull
    public final android.widget.ImageView frgAboutIvPageTitle;
    @NonNull
    public final android.widget.TextView hostDescription;
    @NonNull
    public final android.widget.RelativeLayout hostItem;
    @NonNull
    public final android.widget.TextView hostName;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView hostProfileImage;
    @NonNull
    public final android.widget.TextView hostTitle;
    @NonNull
    public final android.widget.LinearLayout llAttendeesShowAllBtn;
    @NonNull
    public final android.view.View mapButton;
    /**
     * The root NestedScrollView sits at slot 0. It has no id, so it is kept private and reached
     * only through the binding; its binding tag is cleared like the other tagged views.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbAction;
    @NonNull
    public final android.widget.ImageView pointer;
    @NonNull
    public final android.widget.RelativeLayout rootRl;
    @NonNull
    public final android.widget.TextView showLocation;
    @NonNull
    public final android.widget.TextView tvFollowersSeeAll;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView venueCoverIv;
    // variables
    @Nullable
    private cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler mClickHandler;
    /**
     * Registered in observable slot 0 by setViewModel, so its property events reach onFieldChange
     * with localFieldId 0. It may be null, in which case executeBindings skips every getter and
     * binds default values.
     */
    @Nullable
    private cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    /**
     * There are nine listeners, created once in the constructor and never replaced. Each carries a
     * source id from 1 to 9, and executeBindings attaches them to their views only on a full
     * rebind (bit 0x800000).
     */
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;

    /**
     * Passes 1 as the number of observable slots, matching the single registration made by
     * setViewModel in slot 0. mapBindings walks the root once and fills a 39-slot array: tagged
     * views go in by the index in their tag, and the views listed in sViewsWithIds go in by id.
     */
    public FragmentShowDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Each slot is cast to the view type the layout declares. If a view's type does not match
        // its slot, the cast fails here during construction instead of later during binding.
        this.fragmentShowDetailControlsContainer = (android.widget.RelativeLayout) bindings[34];
        this.fragmentShowDetailCvCover = (android.support.v7.widget.CardView) bindings[33];
        this.fragmentShowDetailIvCover = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to place this view in its
        // slot. After construction, the tagged views read back a null tag.
        this.fragmentShowDetailIvCover.setTag(null);
        this.fragmentShowDetailIvOk = (android.widget.ImageView) bindings[27];
        this.fragmentShowDetailIvOk.setTag(null);
        this.fragmentShowDetailLlViewAll = (android.widget.LinearLayout) bindings[20];
        this.fragmentShowDetailLlViewAll.setTag(null);
        this.fragmentShowDetailMvBaiduMap = (com.baidu.mapapi.map.MapView) bindings[29];
        this.fragmentShowDetailMvBaiduMap.setTag(null);
        this.fragmentShowDetailRlVenueContainer = (android.widget.RelativeLayout) bindings[22];
        this.fragmentShowDetailRlVenueContainer.setTag(null);
        this.fragmentShowDetailRvAttendees = (android.support.v7.widget.RecyclerView) bindings[9];
        this.fragmentShowDetailRvAttendees.setTag(null);
        this.fragmentShowDetailRvDjs = (android.support.v7.widget.RecyclerView) bindings[19];
        this.fragmentShowDetailRvDjs.setTag(null);
        this.fragmentShowDetailTvAboutShowMore = (cn.raltano.pyro.ui.widget.LetterSpacingTextView) bindings[17];
        this.fragmentShowDetailTvAboutShowMore.setTag(null);
        this.fragmentShowDetailTvAboutText = (android.widget.TextView) bindings[16];
        this.fragmentShowDetailTvAboutText.setTag(null);
        this.fragmentShowDetailTvAboutThisShow = (android.widget.TextView) bindings[15];
        this.fragmentShowDetailTvAboutThisShow.setTag(null);
        this.fragmentShowDetailTvComment = (android.widget.TextView) bindings[7];
        this.fragmentShowDetailTvComment.setTag(null);
        this.fragmentShowDetailTvConfirmed = (android.widget.TextView) bindings[26];
        this.fragmentShowDetailTvConfirmed.setTag(null);
        this.fragmentShowDetailTvDjs = (android.widget.TextView) bindings[18];
        this.fragmentShowDetailTvDjs.setTag(null);
        this.fragmentShowDetailTvImGoing = (android.widget.TextView) bindings[4];
        this.fragmentShowDetailTvImGoing.setTag(null);
        this.fragmentShowDetailTvOnMap = (android.widget.TextView) bindings[28];
        this.fragmentShowDetailTvOnMap.setTag(null);
        this.fragmentShowDetailTvPlace = (android.widget.TextView) bindings[3];
        this.fragmentShowDetailTvPlace.setTag(null);
        this.fragmentShowDetailTvShare = (android.widget.TextView) bindings[6];
        this.fragmentShowDetailTvShare.setTag(null);
        this.fragmentShowDetailTvTitle = (android.widget.TextView) bindings[2];
        this.fragmentShowDetailTvTitle.setTag(null);
        this.fragmentShowDetailTvVenue = (android.widget.TextView) bindings[21];
        this.fragmentShowDetailTvVenue.setTag(null);
        this.fragmentShowDetailTvVenueAddress = (android.widget.TextView) bindings[25];
        this.fragmentShowDetailTvVenueAddress.setTag(null);
        this.fragmentShowDetailTvVenueTitle = (android.widget.TextView) bindings[24];
        this.fragmentShowDetailTvVenueTitle.setTag(null);
        this.fragmentShowDetailTvWhoGoing = (android.widget.TextView) bindings[8];
        this.fragmentShowDetailTvWhoGoing.setTag(null);
        // Views found through sViewsWithIds (slots 32 to 38) keep their tags, since mapBindings
        // found them by id and wrote nothing onto them.
        this.frgAboutIvPageTitle = (android.widget.ImageView) bindings[38];
        this.hostDescription = (android.widget.TextView) bindings[37];
        this.hostItem = (android.widget.RelativeLayout) bindings[12];
        this.hostItem.setTag(null);
        this.hostName = (android.widget.TextView) bindings[14];
        this.hostName.setTag(null);
        this.hostProfileImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[13];
        this.hostProfileImage.setTag(null);
        this.hostTitle = (android.widget.TextView) bindings[11];
        this.hostTitle.setTag(null);
        this.llAttendeesShowAllBtn = (android.widget.LinearLayout) bindings[10];
        this.llAttendeesShowAllBtn.setTag(null);
        // Held as a plain View, so executeBindings can only set its visibility and click listener.
        this.mapButton = (android.view.View) bindings[30];
        this.mapButton.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pbAction = (android.widget.ProgressBar) bindings[5];
        this.pbAction.setTag(null);
        this.pointer = (android.widget.ImageView) bindings[36];
        this.rootRl = (android.widget.RelativeLayout) bindings[32];
        this.showLocation = (android.widget.TextView) bindings[31];
        this.showLocation.setTag(null);
        this.tvFollowersSeeAll = (android.widget.TextView) bindings[35];
        this.venueCoverIv = (com.makeramen.roundedimageview.RoundedImageView) bindings[23];
        this.venueCoverIv.setTag(null);
        // Links the root view to this binding, so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback92 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback93 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback90 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback91 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback89 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback88 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last so that every view field and listener already exists. The first
        // executeBindings therefore fills every view and installs all nine listeners, even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * 0x800000 is the bit just past the 23 per-property bits: 0x1 for the view model, 0x2 for the
     * click handler, and 0x4 to 0x400000 for one view-model property each. Every view-model mask
     * in executeBindings includes 0x800000, and it is the only bit that installs the click
     * listeners. This one bit therefore forces a complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending property bits. No pending work is
                // lost, because 0x800000 alone already selects every block those bits would have
                // selected.
                mDirtyFlags = 0x800000L;
        }
        // Only schedules the rebind. executeBindings runs later, so several invalidations or
        // setter calls made before then merge into one pass over the OR-ed bits.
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

    /**
     * clickHandler and viewModel are the variable ids these setters pass to notifyPropertyChanged.
     * Any other id returns false and changes nothing. A matching id given an object of the wrong
     * type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.raltano.pyro.BR.clickHandler == variableId) {
            setClickHandler((cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings includes 0x2, so the rebind requested here writes no views. The
     * listeners read mClickHandler only when a click arrives, so a new handler, or null, takes
     * effect on the next click without rewiring anything.
     */
    public void setClickHandler(@Nullable cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clickHandler);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, …) moves the property-change listener in slot 0 from the previous view
     * model to this one, or drops it when given null. Bit 0x1 is in every view-model mask in
     * executeBindings, so replacing the view model calls every getter again, just as a _all event
     * does.
     */
    public void setViewModel(@Nullable cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each known property id to one dirty bit, 0x4 through 0x400000 in the order tested
     * below. An id not in the list returns false, so changing a property that no view displays
     * sets no bit and schedules no rebind.
     */
    private boolean onChangeViewModel(cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel ViewModel, int fieldId) {
        // _all means all properties changed, so it sets the same bit as replacing the view
        // model.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showCoverImageUrl) {
            // showCoverImageUrl
            synchronized(this) {
                    // 0x4 appears only in mask 0x800005, so a new cover URL runs only the cover
                    // image loader and touches no other view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showTitle) {
            // showTitle
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showPlaceDetail) {
            // showPlaceDetail
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.iAmGoing) {
            // iAmGoing
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.iAmGoingLoading) {
            // iAmGoingLoading
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.pastShow) {
            // isPastShow
            synchronized(this) {
                    // 0x80 appears only in mask 0x8000c1. A pastShow change therefore affects only
                    // the enabled state of the going button; loading is read again there and
                    // combined with pastShow.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.attendeesCount) {
            // attendeesCount
            synchronized(this) {
                    // 0x100 drives mask 0x800101, which shows or hides the attendee list and the
                    // who's-going text together, based on whether the count is positive.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.hostVisible) {
            // hostVisible
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.hostImageUrl) {
            // hostImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.hostName) {
            // hostName
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.aboutVisibility) {
            // aboutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.aboutShow) {
            // aboutShow
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.performingDjsVisibility) {
            // performingDjsVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.performingDjsViewAllVisibility) {
            // performingDjsViewAllVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.inVenue) {
            // inVenue
            synchronized(this) {
                    // 0x10000 drives mask 0x810001, which sets the visibility of both the venue
                    // container and the venue text from the single inVenue boolean.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueImageUrl) {
            // venueImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueTitle) {
            // venueTitle
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueAddress) {
            // venueAddress
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueConfirmed) {
            // venueConfirmed
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showMap) {
            // showMap
            synchronized(this) {
                    // 0x200000 is in masks 0xa00001 (map view, on-map text and map button) and
                    // 0xe00001 (location label visibility), so toggling the map updates all four
                    // views.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showLocation) {
            // showLocation
            synchronized(this) {
                    // 0x400000 is in mask 0xc00001 (location text) and mask 0xe00001 (location
                    // label visibility). The label's visibility therefore follows both showMap and
                    // the length of the location.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears mDirtyFlags under the lock, then works only on the local copy. A
        // property change that arrives while views are being written sets new bits in the field
        // and causes another pass, rather than being lost or overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at Java defaults. With a null viewModel every getter is skipped: text
        // binds to null, visibilities derived from booleans become GONE, and visibilities taken
        // straight from int getters stay 0, which equals View.VISIBLE.
        java.lang.String viewModelShowPlaceDetail = null;
        int viewModelAttendeesCountInt0ViewVISIBLEViewGONE = 0;
        cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
        java.lang.String viewModelShowLocation = null;
        int viewModelShowMapViewVISIBLEViewGONE = 0;
        int viewModelIAmGoingFragmentShowDetailTvImGoingAndroidColorPyroWhiteFragmentShowDetailTvImGoingAndroidColorPyroBlack = 0;
        java.lang.String viewModelVenueTitle = null;
        int viewModelPerformingDjsViewAllVisibility = 0;
        int viewModelInVenueViewVISIBLEViewGONE = 0;
        int viewModelHostVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelInVenue = false;
        boolean viewModelIsPastShow = false;
        boolean viewModelShowMap = false;
        boolean viewModelVenueConfirmed = false;
        java.lang.String viewModelVenueAddress = null;
        boolean viewModelIAmGoingLoading = false;
        cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel viewModel = mViewModel;
        int viewModelPerformingDjsVisibility = 0;
        boolean viewModelShowLocationLengthInt0 = false;
        java.lang.String viewModelShowCoverImageUrl = null;
        boolean viewModelHostVisible = false;
        int viewModelAboutVisibility = 0;
        java.lang.String viewModelHostImageUrl = null;
        int viewModelIAmGoingLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVenueImageUrl = null;
        boolean viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShowBooleanFalseBooleanTrue = false;
        java.lang.String viewModelHostName = null;
        int viewModelShowLocationLength = 0;
        android.graphics.drawable.Drawable viewModelIAmGoingFragmentShowDetailTvImGoingAndroidDrawableBackgroundRoundedRedGradientFragmentShowDetailTvImGoingAndroidDrawableBackgroundButtonShowLike = null;
        java.lang.String viewModelAboutShow = null;
        boolean viewModelIAmGoing = false;
        java.lang.String viewModelShowTitle = null;
        int viewModelAttendeesCount = 0;
        int viewModelShowMapViewModelShowLocationLengthInt0BooleanFalseViewVISIBLEViewGONE = 0;
        int viewModelVenueConfirmedViewVISIBLEViewGONE = 0;

        // 0xfffffd is every bit from 0x1 to 0x800000 except 0x2. When only the click handler
        // changed, every view-model read is skipped.
        if ((dirtyFlags & 0xfffffdL) != 0) {

            // Each per-property mask is 0x800000 OR 0x1 OR the property's own bit; here 0x10 is
            // showPlaceDetail. The text is read again on a full rebind, on a new view model, or
            // when that property alone changes.
            if ((dirtyFlags & 0x800011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlaceDetail
                        viewModelShowPlaceDetail = viewModel.getShowPlaceDetail();
                    }
            }
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLocation
                        viewModelShowLocation = viewModel.getShowLocation();
                    }
            }
            if ((dirtyFlags & 0x840001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueTitle
                        viewModelVenueTitle = viewModel.getVenueTitle();
                    }
            }
            if ((dirtyFlags & 0x808001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.performingDjsViewAllVisibility
                        viewModelPerformingDjsViewAllVisibility = viewModel.getPerformingDjsViewAllVisibility();
                    }
            }
            // The 0x400000000 and 0x800000000 style bits below record which branch a condition
            // took, and they exist only in the local copy, never in mDirtyFlags. Of all these
            // branch bits, later blocks test just 0x20000000 (showMap true) and 0x1000000
            // (iAmGoingLoading false).
            if ((dirtyFlags & 0x810001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inVenue
                        viewModelInVenue = viewModel.getInVenue();
                    }
                if ((dirtyFlags & 0x810001L) != 0) {
                        if (viewModelInVenue) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }

                    // read viewModel.inVenue ? View.VISIBLE : View.GONE
                    viewModelInVenueViewVISIBLEViewGONE = ((viewModelInVenue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showMap is read when either showMap (0x200000) or showLocation (0x400000) changed,
            // because the location label's visibility needs both values. The map, on-map text and
            // map button use only the narrower mask 0xa00001.
            if ((dirtyFlags & 0xe00001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMap
                        viewModelShowMap = viewModel.isShowMap();
                    }
                if ((dirtyFlags & 0xe00001L) != 0) {
                        if (viewModelShowMap) {
                                // Setting 0x20000000 is what allows the later block to read
                                // showLocation and measure its length. When showMap is false the
                                // length stays 0, and the location label ends up GONE.
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                }
                if ((dirtyFlags & 0xa00001L) != 0) {
                        if (viewModelShowMap) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
                if ((dirtyFlags & 0xa00001L) != 0) {

                        // read viewModel.showMap ? View.VISIBLE : View.GONE
                        viewModelShowMapViewVISIBLEViewGONE = ((viewModelShowMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x900001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueConfirmed
                        viewModelVenueConfirmed = viewModel.isVenueConfirmed();
                    }
                if ((dirtyFlags & 0x900001L) != 0) {
                        if (viewModelVenueConfirmed) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                }

                    // read viewModel.venueConfirmed ? View.VISIBLE : View.GONE
                    viewModelVenueConfirmedViewVISIBLEViewGONE = ((viewModelVenueConfirmed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x880001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueAddress
                        viewModelVenueAddress = viewModel.getVenueAddress();
                    }
            }
            // Mask 0x8000c1 also contains 0x80 (pastShow), so a pastShow change reads loading
            // again, since the going button's enabled state needs both values. The progress bar
            // uses only 0x800041 and ignores pastShow.
            if ((dirtyFlags & 0x8000c1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iAmGoingLoading
                        viewModelIAmGoingLoading = viewModel.getIAmGoingLoading();
                    }
                if ((dirtyFlags & 0x8000c1L) != 0) {
                        if (viewModelIAmGoingLoading) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                // 0x1000000 records that loading is false. Only then is isPastShow
                                // read below, because a true loading value already decides the
                                // enabled state by itself.
                                dirtyFlags |= 0x1000000L;
                        }
                }
                if ((dirtyFlags & 0x800041L) != 0) {
                        if (viewModelIAmGoingLoading) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }
                if ((dirtyFlags & 0x800041L) != 0) {

                        // read viewModel.iAmGoingLoading ? View.VISIBLE : View.GONE
                        viewModelIAmGoingLoadingViewVISIBLEViewGONE = ((viewModelIAmGoingLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x804001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.performingDjsVisibility
                        viewModelPerformingDjsVisibility = viewModel.getPerformingDjsVisibility();
                    }
            }
            if ((dirtyFlags & 0x800005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
                    }
            }
            if ((dirtyFlags & 0x800201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostVisible
                        viewModelHostVisible = viewModel.isHostVisible();
                    }
                if ((dirtyFlags & 0x800201L) != 0) {
                        if (viewModelHostVisible) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                }

                    // read viewModel.hostVisible ? View.VISIBLE : View.GONE
                    viewModelHostVisibleViewVISIBLEViewGONE = ((viewModelHostVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x801001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutVisibility
                        viewModelAboutVisibility = viewModel.getAboutVisibility();
                    }
            }
            if ((dirtyFlags & 0x800401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostImageUrl
                        viewModelHostImageUrl = viewModel.getHostImageUrl();
                    }
            }
            if ((dirtyFlags & 0x820001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueImageUrl
                        viewModelVenueImageUrl = viewModel.getVenueImageUrl();
                    }
            }
            if ((dirtyFlags & 0x800801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostName
                        viewModelHostName = viewModel.getHostName();
                    }
            }
            if ((dirtyFlags & 0x802001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aboutShow
                        viewModelAboutShow = viewModel.getAboutShow();
                    }
            }
            // Text color and background both come from the same flag. Going gives pyro_white on
            // background_rounded_red_gradient; not going gives pyro_black on
            // background_button_show_going. Both resources are resolved through the going button's
            // own context.
            if ((dirtyFlags & 0x800021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iAmGoing
                        viewModelIAmGoing = viewModel.isIAmGoing();
                    }
                if ((dirtyFlags & 0x800021L) != 0) {
                        if (viewModelIAmGoing) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                }

                    // read viewModel.iAmGoing ? @color/pyro_white : @color/pyro_black
                    viewModelIAmGoingFragmentShowDetailTvImGoingAndroidColorPyroWhiteFragmentShowDetailTvImGoingAndroidColorPyroBlack = ((viewModelIAmGoing) ? (getColorFromResource(fragmentShowDetailTvImGoing, R.color.pyro_white)) : (getColorFromResource(fragmentShowDetailTvImGoing, R.color.pyro_black)));
                    // read viewModel.iAmGoing ? going background : default background
                    viewModelIAmGoingFragmentShowDetailTvImGoingAndroidDrawableBackgroundRoundedRedGradientFragmentShowDetailTvImGoingAndroidDrawableBackgroundButtonShowLike = ((viewModelIAmGoing) ? (getDrawableFromResource(fragmentShowDetailTvImGoing, R.drawable.background_rounded_red_gradient)) : (getDrawableFromResource(fragmentShowDetailTvImGoing, R.drawable.background_button_show_going)));
            }
            if ((dirtyFlags & 0x800009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
            }
            if ((dirtyFlags & 0x800101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attendeesCount
                        viewModelAttendeesCount = viewModel.getAttendeesCount();
                    }


                    // read viewModel.attendeesCount > 0
                    boolean viewModelAttendeesCountInt0 = (viewModelAttendeesCount) > (0);
                if ((dirtyFlags & 0x800101L) != 0) {
                        if (viewModelAttendeesCountInt0) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                }

                    // read viewModel.attendeesCount > 0 ? View.VISIBLE : View.GONE
                    viewModelAttendeesCountInt0ViewVISIBLEViewGONE = ((viewModelAttendeesCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // showMap is true: the location is needed to decide the location label
        if ((dirtyFlags & 0x20000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLocation
                    viewModelShowLocation = viewModel.getShowLocation();
                }
                // A null location leaves the length at 0, so null and empty strings both count as
                // no location. For example, showMap true with a 6-character location gives length
                // 6, so the label is visible.
                if (viewModelShowLocation != null) {
                    // read viewModel.showLocation.length()
                    viewModelShowLocationLength = viewModelShowLocation.length();
                }


                // read viewModel.showLocation.length() > 0
                viewModelShowLocationLengthInt0 = (viewModelShowLocationLength) > (0);
        }
        // iAmGoingLoading is false: the past-show state decides whether the button is enabled
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPastShow
                    viewModelIsPastShow = viewModel.isPastShow();
                }
        }

        // Enabled is the opposite of (loading OR past). Loading true disables the button without
        // consulting isPastShow. Loading false with isPastShow true also disables it. Only when
        // both are false is the button enabled.
        if ((dirtyFlags & 0x8000c1L) != 0) {

                // read viewModel.iAmGoingLoading ? true : viewModel.isPastShow
                boolean viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShow = ((viewModelIAmGoingLoading) ? (true) : (viewModelIsPastShow));
            if ((dirtyFlags & 0x8000c1L) != 0) {
                    if (viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShow) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
            }


                // read (viewModel.iAmGoingLoading ? true : viewModel.isPastShow) ? false : true
                viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShowBooleanFalseBooleanTrue = ((viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShow) ? (false) : (true));
        }
        // The label is VISIBLE only when showMap is true and the location is non-empty. When
        // showMap is false the result is GONE, and the length is never consulted.
        if ((dirtyFlags & 0xe00001L) != 0) {

                // read viewModel.showMap ? viewModel.showLocation.length() > 0 : false
                boolean viewModelShowMapViewModelShowLocationLengthInt0BooleanFalse = ((viewModelShowMap) ? (viewModelShowLocationLengthInt0) : (false));
            if ((dirtyFlags & 0xe00001L) != 0) {
                    if (viewModelShowMapViewModelShowLocationLengthInt0BooleanFalse) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
            }


                // read (viewModel.showMap ? viewModel.showLocation.length() > 0 : false) ? View.VISIBLE : View.GONE
                viewModelShowMapViewModelShowLocationLengthInt0BooleanFalseViewVISIBLEViewGONE = ((viewModelShowMapViewModelShowLocationLengthInt0BooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Image URLs are handed to static loaders on ShowDetailViewModel together with the target
        // view. When the view model is null the URL argument is null.
        if ((dirtyFlags & 0x800005L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.fragmentShowDetailIvCover, viewModelShowCoverImageUrl);
        }
        // The confirmed icon and the confirmed text share one visibility value, so they always
        // appear or disappear together.
        if ((dirtyFlags & 0x900001L) != 0) {

                this.fragmentShowDetailIvOk.setVisibility(viewModelVenueConfirmedViewVISIBLEViewGONE);
                this.fragmentShowDetailTvConfirmed.setVisibility(viewModelVenueConfirmedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (0x800000), which the constructor triggers
        // through invalidateAll. The callback objects never change, so later partial rebinds leave
        // them in place.
        if ((dirtyFlags & 0x800000L) != 0) {

            this.fragmentShowDetailLlViewAll.setOnClickListener(mCallback93);
            this.fragmentShowDetailRlVenueContainer.setOnClickListener(mCallback94);
            this.fragmentShowDetailTvAboutShowMore.setOnClickListener(mCallback92);
            this.fragmentShowDetailTvComment.setOnClickListener(mCallback89);
            this.fragmentShowDetailTvImGoing.setOnClickListener(mCallback87);
            this.fragmentShowDetailTvShare.setOnClickListener(mCallback88);
            this.hostItem.setOnClickListener(mCallback91);
            this.llAttendeesShowAllBtn.setOnClickListener(mCallback90);
            this.mapButton.setOnClickListener(mCallback95);
        }
        // The DJ view-all row, the DJ list and the about section take int visibility values
        // straight from getters and pass them to setVisibility unchanged. Those getters must
        // therefore return View visibility constants.
        if ((dirtyFlags & 0x808001L) != 0) {

                this.fragmentShowDetailLlViewAll.setVisibility(viewModelPerformingDjsViewAllVisibility);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {

                // The map, the on-map text and the map button share one visibility value taken
                // only from showMap. The location label is handled separately at the end because
                // it also depends on the location length.
                this.fragmentShowDetailMvBaiduMap.setVisibility(viewModelShowMapViewVISIBLEViewGONE);
                this.fragmentShowDetailTvOnMap.setVisibility(viewModelShowMapViewVISIBLEViewGONE);
                this.mapButton.setVisibility(viewModelShowMapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

                this.fragmentShowDetailRlVenueContainer.setVisibility(viewModelInVenueViewVISIBLEViewGONE);
                this.fragmentShowDetailTvVenue.setVisibility(viewModelInVenueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

                this.fragmentShowDetailRvAttendees.setVisibility(viewModelAttendeesCountInt0ViewVISIBLEViewGONE);
                this.fragmentShowDetailTvWhoGoing.setVisibility(viewModelAttendeesCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

                this.fragmentShowDetailRvDjs.setVisibility(viewModelPerformingDjsVisibility);
                this.fragmentShowDetailTvDjs.setVisibility(viewModelPerformingDjsVisibility);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentShowDetailTvAboutText, viewModelAboutShow);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

                this.fragmentShowDetailTvAboutText.setVisibility(viewModelAboutVisibility);
                this.fragmentShowDetailTvAboutThisShow.setVisibility(viewModelAboutVisibility);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

                // Background and text color are written together from the same iAmGoing snapshot,
                // so the button never shows one state's background with the other state's color.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentShowDetailTvImGoing, viewModelIAmGoingFragmentShowDetailTvImGoingAndroidDrawableBackgroundRoundedRedGradientFragmentShowDetailTvImGoingAndroidDrawableBackgroundButtonShowLike);
                this.fragmentShowDetailTvImGoing.setTextColor(viewModelIAmGoingFragmentShowDetailTvImGoingAndroidColorPyroWhiteFragmentShowDetailTvImGoingAndroidColorPyroBlack);
        }
        if ((dirtyFlags & 0x8000c1L) != 0) {

                // Writes the value computed from loading and past-show state, so the button stays
                // disabled while a going request is in flight or once the show is past.
                this.fragmentShowDetailTvImGoing.setEnabled(viewModelIAmGoingLoadingBooleanTrueViewModelIsPastShowBooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentShowDetailTvPlace, viewModelShowPlaceDetail);
        }
        if ((dirtyFlags & 0x800009L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentShowDetailTvTitle, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x880001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentShowDetailTvVenueAddress, viewModelVenueAddress);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentShowDetailTvVenueTitle, viewModelVenueTitle);
        }
        if ((dirtyFlags & 0x800201L) != 0) {

                this.hostItem.setVisibility(viewModelHostVisibleViewVISIBLEViewGONE);
                this.hostTitle.setVisibility(viewModelHostVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.hostName, viewModelHostName);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadOwnerImage(this.hostProfileImage, viewModelHostImageUrl);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

                // The progress bar tracks only iAmGoingLoading, while the going button's enabled
                // state also folds in isPastShow.
                this.pbAction.setVisibility(viewModelIAmGoingLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

                // The location text is updated whenever showLocation changes, even while the label
                // is GONE, so it is already current when showMap later makes the label visible.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.showLocation, viewModelShowLocation);
        }
        if ((dirtyFlags & 0xe00001L) != 0) {

                this.showLocation.setVisibility(viewModelShowMapViewModelShowLocationLengthInt0BooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

                // Only the venue image URL bit and the view-model bits reach this loader, so
                // changes to the venue title or address do not reload the image.
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadVenueCoverImage(this.venueCoverIv, viewModelVenueImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case checks the locally copied handler for null and silently drops the click if no
        // handler is set. An id outside 1 to 9 matches no case and does nothing. The mapping is: 1
        // going, 2 share, 3 comment, 4 attendees show-all, 5 host item, 6 about show-more, 7 DJ
        // view-all, 8 venue container, 9 map button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onIamGoingClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onShareClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCommentClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onShowMoreAttendeesClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onOrganizerClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onShowMoreClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onViewAllPerformingDjsClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onVenueClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onMapClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Returns a binding over an already inflated root, after checking that the root really comes
     * from this layout. The view slots can then be trusted to hold the expected view types.
     */
    @Nullable
    public static FragmentShowDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of letting mapBindings
        // place views from a different layout into the wrong slots and fail later on a cast.
        if (!"layout/fragment_show_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShowDetailBinding(bindingComponent, view);
    }
}
