/*
 * Binds one event list row to an ItemShowsEventViewModel, a Show and an OnShowItemListener. The
 * setters and the observable change callbacks set bits in the shared mDirtyFlags word under the
 * instance lock and then request a rebind. executeBindings later takes that word, reads only the
 * view-model values whose bits are set, and writes them into the text views, the visibility
 * settings and the cover image. A click on the root row goes through the shared click callback to
 * _internalCallbackOnClick, which hands the current Show to the listener. bind() checks the root
 * view's tag before building, and the constructor ends by invalidating everything so the first
 * pass writes every view.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

/**
 * Implementing the callback Listener lets the single click callback created in the constructor
 * route clicks back into _internalCallbackOnClick.
 */
public class ItemShowsEventVerticalBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView2 is found by its id at binding slot 9, and it is the only view whose tag the
        // constructor does not clear; executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 9);
    }
    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView eventCover;
    @NonNull
    public final android.widget.TextView eventDateDay;
    @NonNull
    public final android.widget.TextView eventDateMonth;
    @NonNull
    public final android.widget.TextView eventDjName;
    @NonNull
    public final android.widget.RelativeLayout eventRoot;
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.TextView eventVenue;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView showsFollowersCount;
    // variables
    @Nullable
    private ItemShowsEventViewModel mViewModel;
    /**
     * mShow and mItemListener are read only by the click handler; their dirty bits (0x8 and 0x4)
     * are in no mask tested by executeBindings, so changing them updates no view.
     */
    @Nullable
    private Show mShow;
    @Nullable
    private OnShowItemListener mItemListener;
    // listeners
    private final android.view.View.OnClickListener mCallback153;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Built by bind() once the root's tag has been checked; the views are taken from the mapped
     * slots by index, so each cast below must match the slot mapBindings fills.
     */
    public ItemShowsEventVerticalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots: slot 0 tracks the djVisibilityObs ObservableInt and
        // slot 1 tracks the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 10 views into slots 0 to 9; slot 0 is the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.eventCover = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.eventCover.setTag(null);
        this.eventDateDay = (android.widget.TextView) bindings[7];
        this.eventDateDay.setTag(null);
        this.eventDateMonth = (android.widget.TextView) bindings[6];
        this.eventDateMonth.setTag(null);
        this.eventDjName = (android.widget.TextView) bindings[3];
        this.eventDjName.setTag(null);
        this.eventRoot = (android.widget.RelativeLayout) bindings[0];
        this.eventRoot.setTag(null);
        this.eventTitle = (android.widget.TextView) bindings[2];
        this.eventTitle.setTag(null);
        this.eventVenue = (android.widget.TextView) bindings[5];
        this.eventVenue.setTag(null);
        this.imageView2 = (android.widget.ImageView) bindings[9];
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.showsFollowersCount = (android.widget.TextView) bindings[8];
        this.showsFollowersCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves 0x2000 pending so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is replaced rather than OR-ed because 0x2000 is in every mask that
                // executeBindings tests, so it alone forces every read and write.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or change notification until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false and leave the binding untouched; a value of the wrong type for a
     * known id fails on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemListener == variableId) {
            setItemListener((OnShowItemListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((Show) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ItemShowsEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x4 bit triggers a rebind pass but changes no view; the new listener takes effect at the
     * next click, because the click handler reads the field then.
     */
    public void setItemListener(@Nullable OnShowItemListener itemListener) {
        this.mItemListener = itemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }
    /**
     * As with the listener, 0x8 is tested by no branch in executeBindings; the new Show only
     * matters when the row is clicked.
     */
    public void setShow(@Nullable Show show) {
        this.mShow = show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ItemShowsEventViewModel viewModel) {
        // Moves observer slot 1 to the new view model so its property notifications reach
        // onChangeViewModel; this is done before the field is stored.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 is the djVisibilityObs ObservableInt and 1 is the
        // view model. Returning true lets the base class schedule a rebind, and other slot ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDjVisibilityObs((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((ItemShowsEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDjVisibilityObs(android.databinding.ObservableInt ViewModelDjVisibilityObs, int fieldId) {
        // An ObservableInt reports its change as BR._all, so only that id marks the dj visibility
        // as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ItemShowsEventViewModel ViewModel, int fieldId) {
        // Each property id sets one bit. For example, a showTitle change sets 0x20, which only the
        // masks 0x3ff3 and 0x2022 contain, so the next pass calls only getShowTitle and updates
        // only eventTitle. BR._all sets 0x2, which every view-model mask contains, so every value
        // is read again. Ids not listed return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showCoverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.titleVisibilityObs) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showPerformingDjs) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.venueVisibilityObs) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showVenue) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showMonth) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.attendeesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The word is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are written as they are: texts become null and
        // visibilities 0, which is View.VISIBLE.
        int viewModelDjVisibilityObsGet = 0;
        java.lang.String viewModelShowDay = null;
        java.lang.String viewModelShowMonth = null;
        java.lang.String viewModelShowCoverImageUrl = null;
        int viewModelTitleVisibilityObs = 0;
        android.databinding.ObservableInt viewModelDjVisibilityObs = null;
        java.lang.String viewModelShowVenue = null;
        java.lang.String viewModelShowPerformingDjs = null;
        cn.raltano.pyro.ui.adapter.listener.OnShowItemListener itemListener = mItemListener;
        cn.raltano.pyro.model.Show showViewModelShow = mShow;
        java.lang.CharSequence viewModelShowTitle = null;
        java.lang.String viewModelAttendeesCount = null;
        int viewModelVenueVisibilityObs = 0;
        cn.raltano.pyro.viewmodel.ItemShowsEventViewModel viewModel = mViewModel;

        // 0x3ff3 covers every view-model bit (0x1, 0x2, 0x10 to 0x1000) plus 0x2000, and leaves
        // out the listener and show bits.
        if ((dirtyFlags & 0x3ff3L) != 0) {

            // Each inner mask joins one property bit with 0x2 (view model replaced or fully
            // changed) and 0x2000 (full refresh); for example, 0x2802 is showDay 0x800, plus 0x2,
            // plus 0x2000.
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDay
                        viewModelShowDay = viewModel.getShowDay();
                    }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMonth
                        viewModelShowMonth = viewModel.getShowMonth();
                    }
            }
            if ((dirtyFlags & 0x2012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
                    }
            }
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibilityObs
                        viewModelTitleVisibilityObs = viewModel.getTitleVisibilityObs();
                    }
            }
            // 0x2003 joins the ObservableInt's own bit 0x1 with the view-model and refresh bits.
            // Slot 0 is re-pointed before reading, so later set() calls on the current
            // ObservableInt arrive through onChangeViewModelDjVisibilityObs, and a null view model
            // registers null.
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.djVisibilityObs
                        viewModelDjVisibilityObs = viewModel.djVisibilityObs;
                    }
                    updateRegistration(0, viewModelDjVisibilityObs);


                    if (viewModelDjVisibilityObs != null) {
                        // read viewModel.djVisibilityObs.get()
                        viewModelDjVisibilityObsGet = viewModelDjVisibilityObs.get();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVenue
                        viewModelShowVenue = viewModel.getShowVenue();
                    }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPerformingDjs
                        viewModelShowPerformingDjs = viewModel.getShowPerformingDjs();
                    }
            }
            if ((dirtyFlags & 0x2022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
            }
            // 0x3002 is attendeesCount 0x1000, plus 0x2, plus 0x2000.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attendeesCount
                        viewModelAttendeesCount = viewModel.getAttendeesCount();
                    }
            }
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueVisibilityObs
                        viewModelVenueVisibilityObs = viewModel.getVenueVisibilityObs();
                    }
            }
        }
        // mCallback153 never changes, so it is attached only on the full refresh that the
        // constructor's invalidateAll requests.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.eventRoot.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            // The cover is handed to a static method of ShowDetailViewModel, which receives a null
            // URL when there is no view model.
            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.eventCover, viewModelShowCoverImageUrl);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateDay, viewModelShowDay);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateMonth, viewModelShowMonth);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDjName, viewModelShowPerformingDjs);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // The dj name's visibility comes from the ObservableInt's current int value, or 0 when
            // the view model or the observable is null.
            this.eventDjName.setVisibility(viewModelDjVisibilityObsGet);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            this.eventTitle.setVisibility(viewModelTitleVisibilityObs);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventVenue, viewModelShowVenue);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            // Venue visibility is applied to the LinearLayout held in slot 4, not to the
            // eventVenue text view itself.
            this.mboundView4.setVisibility(viewModelVenueVisibilityObs);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.showsFollowersCount, viewModelAttendeesCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        cn.raltano.pyro.ui.adapter.listener.OnShowItemListener itemListener = mItemListener;
        // show
        cn.raltano.pyro.model.Show showViewModelShow = mShow;


        // The listener was copied into a local, so the check and the call see the same object;
        // with no listener the click does nothing, and a null Show is passed through as it is.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onShowItemClick(showViewModelShow);
        }
    }
    @NonNull
    public static ItemShowsEventVerticalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // build tag
        final Object tag = view.getTag();
        // Only a root tagged with this layout's tag string is accepted; any other tag, including
        // null, throws with the tag in the message.
        if (!"layout/item_shows_event_vertical_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // build views
        ItemShowsEventVerticalBinding binding = new ItemShowsEventVerticalBinding(bindingComponent, view);
        return binding;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.djVisibilityObs
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): show
        flag 4 (0x10L): viewModel.showCoverImageUrl
        flag 5 (0x20L): viewModel.showTitle
        flag 6 (0x40L): viewModel.titleVisibilityObs
        flag 7 (0x80L): viewModel.showPerformingDjs
        flag 8 (0x100L): viewModel.venueVisibilityObs
        flag 9 (0x200L): viewModel.showVenue
        flag 10 (0x400L): viewModel.showMonth
        flag 11 (0x800L): viewModel.showDay
        flag 12 (0x1000L): viewModel.attendeesCount
        flag 13 (0x2000L): null
    flag mapping end*/
}
