/*
 * Fills a featured-show row from an ItemShowsEventViewModel: cover image, title, DJ names, venue,
 * month, day and attendee count, plus the visibility of the title, DJ line and the view at slot 4.
 * Two objects are observed: local id 1 is the view model and local id 0 its djVisibilityObs, which
 * executeBindings re-registers whenever the model changes. Property events set single dirty bits,
 * and executeBindings first rereads only the getters whose masks match, then writes the matching
 * views in a second pass. The Show and OnShowItemListener are kept only for clicks on the root,
 * which reach _internalCallbackOnClick through mCallback1 and hand the current show to the
 * listener.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds a featured show row to ItemShowsEventViewModel. Dirty bits: 0x1 djVisibilityObs, 0x2 model
 * replaced, 0x4 listener, 0x8 show, 0x10 to 0x1000 single model fields (showCoverImageUrl,
 * showTitle, titleVisibilityObs, showPerformingDjs, venueVisibilityObs, showVenue, showMonth,
 * showDay, attendeesCount in bit order), 0x2000 full invalidation.
 */
public class ItemShowFeaturedBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageView2 has an id but no binding expression, so mapBindings finds it through this map at
     * slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 9);
    }
    public final RoundedImageView eventCover;
    public final TextView eventDateDay;
    public final TextView eventDateMonth;
    public final TextView eventDjName;
    public final RelativeLayout eventRoot;
    public final TextView eventTitle;
    public final TextView eventVenue;
    public final ImageView imageView2;
    private final LinearLayout mboundView4;
    public final TextView showsFollowersCount;
    private OnShowItemListener mItemListener;
    private Show mShow;
    private ItemShowsEventViewModel mViewModel;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public ItemShowFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is djVisibilityObs and 1 is the view model.
        super(bindingComponent, root, 2);
        // Ten slots: 0 to 8 are tagged views, 9 is imageView2 found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.eventCover = (RoundedImageView) bindings[1];
        this.eventCover.setTag(null);
        this.eventDateDay = (TextView) bindings[7];
        this.eventDateDay.setTag(null);
        this.eventDateMonth = (TextView) bindings[6];
        this.eventDateMonth.setTag(null);
        this.eventDjName = (TextView) bindings[3];
        this.eventDjName.setTag(null);
        this.eventRoot = (RelativeLayout) bindings[0];
        this.eventRoot.setTag(null);
        this.eventTitle = (TextView) bindings[2];
        this.eventTitle.setTag(null);
        this.eventVenue = (TextView) bindings[5];
        this.eventVenue.setTag(null);
        // Found by id rather than by tag, so there is no tag to clear.
        this.imageView2 = (ImageView) bindings[9];
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.showsFollowersCount = (TextView) bindings[8];
        this.showsFollowersCount.setTag(null);
        setRootTag(root);
        // Created once with source id 1; it is attached to the root only on a full invalidation.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask in executeBindings, so this refreshes every view
                // and attaches the click listener.
                mDirtyFlags = 0x2000L;
        }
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
            if (cn.raltano.pyro.BR.itemListener == variableId) {
                setItemListener((OnShowItemListener) variable);
            }
            else if (cn.raltano.pyro.BR.show == variableId) {
                setShow((Show) variable);
            }
            else if (cn.raltano.pyro.BR.viewModel == variableId) {
                setViewModel((ItemShowsEventViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItemListener(OnShowItemListener itemListener) {
        // No mask in executeBindings tests 0x4, so a new listener changes no view; the click
        // handler reads mItemListener at click time instead.
        this.mItemListener = itemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.itemListener);
        super.requestRebind();
    }

    public void setShow(Show show) {
        // Bit 0x8 is likewise tested by no mask; the show is read only when the root is clicked.
        this.mShow = show;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.show);
        super.requestRebind();
    }

    public void setViewModel(ItemShowsEventViewModel viewModel) {
        // Observes the new model, or none when null, under local field 1; its nested
        // djVisibilityObs is re-registered later in executeBindings.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDjVisibilityObs((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((ItemShowsEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDjVisibilityObs(ObservableInt ViewModelDjVisibilityObs, int fieldId) {
        // An ObservableInt reports each set as an _all change, so this is the only case to handle.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ItemShowsEventViewModel ViewModel, int fieldId) {
        // Each accepted property sets one bit that selects exactly one getter and one view update,
        // per the class's bit list.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showCoverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.titleVisibilityObs) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showPerformingDjs) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.venueVisibilityObs) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showVenue) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showMonth) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.attendeesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unlisted properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility defaults are 0, which equals View.VISIBLE, so a null model leaves the title,
        // DJ line and slot-4 view shown.
        int viewModelDjVisibilityObsGet = 0;
        String viewModelShowDay = null;
        int viewModelTitleVisibilityObs = 0;
        OnShowItemListener itemListener = mItemListener;
        String viewModelShowMonth = null;
        String viewModelShowVenue = null;
        ObservableInt viewModelDjVisibilityObs = null;
        String viewModelShowCoverImageUrl = null;
        String viewModelShowPerformingDjs = null;
        Show show = mShow;
        CharSequence viewModelShowTitle = null;
        String viewModelAttendeesCount = null;
        int viewModelVenueVisibilityObs = 0;
        ItemShowsEventViewModel viewModel = mViewModel;

        // 0x3ff3 is the union of all read masks; it excludes 0x4 and 0x8, so a pass started only
        // by setItemListener or setShow reads nothing.
        if ((dirtyFlags & 0x3ff3L) != 0) {


            if ((dirtyFlags & 0x2003L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.djVisibilityObs
                        viewModelDjVisibilityObs = viewModel.djVisibilityObs;
                    }
                    // Re-registering here, before get(), moves the observer to the current model's
                    // field and stops watching the old one after a model swap.
                    updateRegistration(0, viewModelDjVisibilityObs);


                    // A null field leaves the DJ line at 0, which is View.VISIBLE.
                    if (viewModelDjVisibilityObs != null) {
                        // read viewModel.djVisibilityObs.get()
                        viewModelDjVisibilityObsGet = viewModelDjVisibilityObs.get();
                    }
            }
            // Each mask pairs one field bit with 0x2 and 0x2000. For example, a change to showDay
            // sets 0x800, and 0x800 & 0x2802 is nonzero, so only the day text is reread and set.
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDay
                        viewModelShowDay = viewModel.getShowDay();
                    }
            }
            // 0x2042 covers titleVisibilityObs; a null model leaves the title visibility at 0.
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibilityObs
                        viewModelTitleVisibilityObs = viewModel.getTitleVisibilityObs();
                    }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPerformingDjs
                        viewModelShowPerformingDjs = viewModel.getShowPerformingDjs();
                    }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMonth
                        viewModelShowMonth = viewModel.getShowMonth();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVenue
                        viewModelShowVenue = viewModel.getShowVenue();
                    }
            }
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.venueVisibilityObs
                        viewModelVenueVisibilityObs = viewModel.getVenueVisibilityObs();
                    }
            }
            if ((dirtyFlags & 0x2012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
                    }
            }
            if ((dirtyFlags & 0x2022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
            }
            // 0x3002 covers attendeesCount (bit 0x1000) and feeds the followers-count text.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attendeesCount
                        viewModelAttendeesCount = viewModel.getAttendeesCount();
                    }
            }
        }
        // The click listener does not depend on any variable, since the handler reads the fields
        // when clicked, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.eventRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            // The image is loaded through ShowDetailViewModel.loadShowCoverImage; with a null
            // model the url passed is null.
            ShowDetailViewModel.loadShowCoverImage(this.eventCover, viewModelShowCoverImageUrl);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            TextViewBindingAdapter.setText(this.eventDateDay, viewModelShowDay);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            TextViewBindingAdapter.setText(this.eventDateMonth, viewModelShowMonth);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            TextViewBindingAdapter.setText(this.eventDjName, viewModelShowPerformingDjs);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // The int from djVisibilityObs goes straight to setVisibility, so the model must hold
            // View visibility constants.
            this.eventDjName.setVisibility(viewModelDjVisibilityObsGet);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            TextViewBindingAdapter.setText(this.eventTitle, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            this.eventTitle.setVisibility(viewModelTitleVisibilityObs);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            TextViewBindingAdapter.setText(this.eventVenue, viewModelShowVenue);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            // mboundView4, the layout at slot 4, takes the venue visibility, while the venue text
            // itself goes to eventVenue.
            this.mboundView4.setVisibility(viewModelVenueVisibilityObs);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // attendeesCount is written into showsFollowersCount.
            TextViewBindingAdapter.setText(this.showsFollowersCount, viewModelAttendeesCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        OnShowItemListener itemListener = mItemListener;
        // show
        Show show = mShow;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        // Only a missing listener skips the call; a null show is still passed on, and sourceId is
        // ignored because there is one callback.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {


            itemListener.onShowItemClick(show);
        }
    }

    public static ItemShowFeaturedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, so a mismatched view fails here before any cast in
        // the constructor.
        if (!"layout/item_show_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowFeaturedBinding(bindingComponent, view);
    }
}
