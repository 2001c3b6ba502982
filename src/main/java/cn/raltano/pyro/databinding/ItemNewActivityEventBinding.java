/*
 * Binds one event row layout to a show and its item view model. Each setter records which input
 * changed as a bit in a dirty mask and asks for a rebind; executeBindings later reads only the
 * view-model values and updates only the views whose masks overlap those bits. The view model is
 * observed, so a change to one of its bindable properties sets that property's bit through
 * onFieldChange. A click on the root goes through a shared click callback into
 * _internalCallbackOnClick, which hands the current show to the item listener, and bind checks the
 * root's layout tag before any binding is built.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

public class ItemNewActivityEventBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only event_at is located by its resource id, into slot 8 of the nine-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_at, 8);
    }
    // views
    public final android.widget.TextView eventAt;
    public final android.widget.TextView eventAttendeesCount;
    public final android.widget.TextView eventCity;
    public final com.makeramen.roundedimageview.RoundedImageView eventCover;
    public final android.widget.TextView eventDateDay;
    public final android.widget.TextView eventDateMonth;
    public final android.widget.TextView eventDjName;
    public final android.widget.TextView eventTitle;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnShowItemListener mItemListener;
    private Show mShow;
    /**
     * Observed through registration slot 0 (see setViewModel), unlike mShow and mItemListener,
     * which only change when their setters run.
     */
    private ItemShowsEventViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemNewActivityEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot numbers must match the layout: index 0 is the root RelativeLayout, 1 the cover, 2
        // to 7 the text views and 8 event_at, and each cast below fails if a slot holds another
        // view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.eventAt = (android.widget.TextView) bindings[8];
        this.eventAttendeesCount = (android.widget.TextView) bindings[7];
        this.eventAttendeesCount.setTag(null);
        this.eventCity = (android.widget.TextView) bindings[6];
        this.eventCity.setTag(null);
        this.eventCover = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.eventCover.setTag(null);
        this.eventDateDay = (android.widget.TextView) bindings[2];
        this.eventDateDay.setTag(null);
        this.eventDateMonth = (android.widget.TextView) bindings[3];
        this.eventDateMonth.setTag(null);
        this.eventDjName = (android.widget.TextView) bindings[4];
        this.eventDjName.setTag(null);
        this.eventTitle = (android.widget.TextView) bindings[5];
        this.eventTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 mask with 0x800, so the first pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings, so a full invalidation
                // recomputes all values, both visibilities and the click listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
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

    public void setItemListener(OnShowItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // 0x2 is in no mask tested by executeBindings; the listener is read only when a click
            // arrives, so this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.itemListener);
        super.requestRebind();
    }
    public void setShow(Show Show) {
        this.mShow = Show;
        synchronized(this) {
            // 0x4 appears only in mask 0x804, so a new show recomputes just the visibility of the
            // two date views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.show);
        super.requestRebind();
    }
    public void setViewModel(ItemShowsEventViewModel ViewModel) {
        // Moves observation slot 0 from the old view model to the new one, so property changes of
        // the new model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask, so replacing the model, or setting it to null,
            // re-reads all eight values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is registered; any other id reports that nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemShowsEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemShowsEventViewModel ViewModel, int fieldId) {
        // _all means the whole object changed. Bit 0x1 is in every view-model mask, so all
        // eight values are read again.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.past) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showCoverImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == cn.raltano.pyro.BR.showMonth) {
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
        else if (fieldId == cn.raltano.pyro.BR.showTitle) {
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
        else if (fieldId == cn.raltano.pyro.BR.attendeesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties not listed set no bit and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShowDay = null;
        java.lang.String viewModelShowMonth = null;
        java.lang.String viewModelShowCoverImageUrl = null;
        java.lang.String viewModelShowVenue = null;
        java.lang.String viewModelShowPerformingDjs = null;
        // Fields are copied to locals once, so the whole pass works with one show and one view
        // model.
        cn.raltano.pyro.model.Show show = mShow;
        boolean viewModelPast = false;
        java.lang.CharSequence viewModelShowTitle = null;
        java.lang.String viewModelAttendeesCount = null;
        int showStartDateVISIBLEViewGONE = 0;
        java.util.Date showStartDate = null;
        cn.raltano.pyro.viewmodel.ItemShowsEventViewModel viewModel = mViewModel;

        // Runs on a new show or a full invalidation: a null show or a null start_date gives GONE,
        // any other date gives VISIBLE.
        if ((dirtyFlags & 0x804L) != 0) {
            if (show != null) {
                showStartDate = show.start_date;
            }

            boolean showStartDateBoolean = false;
            showStartDateBoolean = showStartDate != null;
            if((dirtyFlags & 0x804L) != 0) {
                if(showStartDateBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !show.startDate ? View.GONE : View.VISIBLE
                showStartDateVISIBLEViewGONE = ((showStartDateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xff9 is the union of every view-model mask (0x1, property bits 0x8 to 0x400, and
        // 0x800), so a show-only or listener-only change skips all getters.
        if ((dirtyFlags & 0xff9L) != 0) {


            // Each getter runs when its own bit, 0x1 or 0x800 is set; a showDay change leaves
            // 0x20, and 0x20 & 0x821 is nonzero while 0x20 & 0x841 is zero, so only the day is
            // re-read.
            if ((dirtyFlags & 0x821L) != 0) {

                    // With a null view model the value stays null (false for past), so the
                    // matching view below is cleared rather than skipped.
                    if (viewModel != null) {
                        // read viewModel.showDay
                        viewModelShowDay = viewModel.getShowDay();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMonth
                        viewModelShowMonth = viewModel.getShowMonth();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCoverImageUrl
                        viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVenue
                        viewModelShowVenue = viewModel.getShowVenue();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPerformingDjs
                        viewModelShowPerformingDjs = viewModel.getShowPerformingDjs();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.past
                        viewModelPast = viewModel.isPast();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attendeesCount
                        viewModelAttendeesCount = viewModel.getAttendeesCount();
                    }
            }
        }
        // Views are written under the same masks used to read their values, so a view only
        // receives a value that was computed in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventAttendeesCount, viewModelAttendeesCount);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventCity, viewModelShowVenue);
        }
        // Grayscale and the cover image are applied to eventCover under separate masks, so a
        // change to past does not reload the image and a new URL does not redo the grayscale.
        if ((dirtyFlags & 0x809L) != 0) {

            cn.raltano.pyro.viewmodel.ItemShowsEventViewModel.changeGrayScale(this.eventCover, viewModelPast);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(this.eventCover, viewModelShowCoverImageUrl);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateDay, viewModelShowDay);
        }
        // Both date views share the one visibility computed from the show's start date.
        if ((dirtyFlags & 0x804L) != 0) {

            this.eventDateDay.setVisibility(showStartDateVISIBLEViewGONE);
            this.eventDateMonth.setVisibility(showStartDateVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateMonth, viewModelShowMonth);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDjName, viewModelShowPerformingDjs);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelShowTitle);
        }
        // Attached only on full invalidation; the callback object never changes, so later passes
        // need not set it again.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback104);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        cn.raltano.pyro.ui.adapter.listener.OnShowItemListener itemListener = mItemListener;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {


            // The show passed is whatever mShow holds at click time and may be null; with no
            // listener the click is dropped.
            itemListener.onShowItemClick(mShow);
        }
    }
    public static ItemNewActivityEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails this check, so a binding is only built over a root tagged with
        // this layout's name.
        if (!"layout/item_new_activity_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewActivityEventBinding(bindingComponent, view);
    }

}
