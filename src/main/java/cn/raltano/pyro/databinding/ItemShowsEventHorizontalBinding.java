/*
 * Binds one show row from two sources: an ItemShowsEventViewModel supplies the title, day, month,
 * DJ names, description, cover URL and past flag, and a Show supplies the start date. The start
 * date decides whether the date views appear, and the Show is the value handed to the listener on
 * a click. Only the view model is observed (slot 0); the listener and the show are plain fields
 * whose setters just set bits and request a rebind. The bits are: 0x1 view model replaced or fully
 * changed, 0x2 listener, 0x4 show, 0x8 past, 0x10 cover, 0x20 day, 0x40 month, 0x80 DJs, 0x100
 * title, 0x200 description, and 0x400 full invalidate. A click on the root view goes through
 * callback9 to _internalCallbackOnClick.
 */
package cn.raltano.pyro.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

import java.util.Date;

public class ItemShowsEventHorizontalBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    public final android.widget.TextView eventCity;
    public final com.makeramen.roundedimageview.RoundedImageView eventCover;
    public final android.widget.TextView eventDateDay;
    public final android.widget.TextView eventDateMonth;
    public final android.widget.TextView eventDjName;
    public final android.widget.TextView eventTitle;
    private ItemShowsEventViewModel mViewModel;
    private OnShowItemListener mItemListener;
    private Show mShow;
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout boundView0;
    /**
     * Created once in the constructor with source id 1, and attached to the root only when the
     * full-invalidate bit 0x400 is set.
     */
    private final android.view.View.OnClickListener callback9;

    static {
        // No includes and no id lookups; all seven views come from the tag indices that
        // mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemShowsEventHorizontalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used by setViewModel through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Array of seven by tag index: 0 root, 1 cover, 2 day, 3 month, 4 DJ name, 5 title, 6
        // eventCity.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // listeners
        callback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after callback9 exists, so the first pass, which carries 0x400, can attach it to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 matches every mask in executeBindings, so the next pass re-reads the show and
            // every view model property and attaches the click listener.
            mDirtyFlags = 0x400L;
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
        // Ids 59, 92 and 136 go to the listener, show and view model setters. A wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 59:
                setItemListener((OnShowItemListener) variable);
                return true;
            case 92:
                setShow((Show) variable);
                return true;
            case 136:
                setViewModel((ItemShowsEventViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItemListener(OnShowItemListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new listener rewrites no view. The
            // click handler reads mItemListener at click time, so the new listener takes effect on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.itemListener);
        super.requestRebind();
    }

    public void setShow(Show show) {
        this.mShow = show;
        synchronized (this) {
            // 0x4 only reaches the 0x404 block, so a new show re-evaluates date visibility and is
            // what later clicks pass on.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.show);
        super.requestRebind();
    }

    public void setViewModel(ItemShowsEventViewModel viewModel) {
        // Moves the property listener to the new view model before storing it; a null view model
        // just drops the listener.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every view model mask (0x421, 0x441, 0x411, 0x481, 0x601, 0x409, 0x501),
            // so a new view model refreshes every view fed by it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ItemShowsEventViewModel) object, fieldId);
        }

        return false;
    }

    /**
     * Each property id sets its own bit, so only the views fed by that property are rewritten; an
     * unlisted id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(ItemShowsEventViewModel ViewModel, int fieldId) {
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.past) {
            // past
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showCoverImageUrl) {
            // showCoverImageUrl
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showDay) {
            // showDay
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showMonth) {
            // showMonth
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showPerformingDjs) {
            // showPerformingDjs
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showTitle) {
            // showTitle
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }

            return true;
        } else if (fieldId == cn.raltano.pyro.BR.showDescription) {
            // showDescription
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; changes made during this pass set fresh bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelShowDescription = null;
        boolean viewModelPast = false;
        java.lang.CharSequence viewModelShowTitle = null;
        java.lang.String viewModelShowDay = null;
        java.lang.String viewModelShowCoverImageUrl = null;
        java.lang.String viewModelShowPerformingDjs = null;
        java.lang.String viewModelShowMonth = null;
        cn.raltano.pyro.viewmodel.ItemShowsEventViewModel viewModel = mViewModel;
        OnShowItemListener itemListener = mItemListener;
        Show show = mShow;
        Date showStartDate = null;

        int viewModelPastEventTitleColor = 0;
        int viewModelPastEventDateDayColor = 0;
        int viewModelPastEventDateMonthColor = 0;

        int eventDateViewInVisible = 0;

        // Example: setShow with a show whose start_date is null sets 0x4, and 0x4 & 0x404 is
        // nonzero. The null check then fails, so both date views become GONE; a null show gives
        // the same result.
        if ((dirtyFlags & 0x404L) != 0) {
            if (show != null) {
                // read show.start_date
                showStartDate = show.start_date;
            }
            // read show.start_date != null
            boolean showStartDateJavaLangObjectNull = (showStartDate) != (null);
            if ((dirtyFlags & 0x404L) != 0) {
                if (showStartDateJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            // read show.start_date != null ? View.VISIBLE : View.GONE
            eventDateViewInVisible = (showStartDateJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        }
        // 0x7f9 covers 0x1, 0x8 through 0x200, and 0x400, which is every view model bit. A pass
        // caused only by the listener or the show skips all view model reads.
        if ((dirtyFlags & 0x7f9L) != 0) {


            if ((dirtyFlags & 0x421L) != 0) {
                // With a null view model each local keeps its default: null strings and past
                // false, which selects the upcoming colors.
                if (viewModel != null) {
                    // read viewModel.showDay
                    viewModelShowDay = viewModel.getShowDay();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMonth
                    viewModelShowMonth = viewModel.getShowMonth();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCoverImageUrl
                    viewModelShowCoverImageUrl = viewModel.getShowCoverImageUrl();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPerformingDjs
                    viewModelShowPerformingDjs = viewModel.getShowPerformingDjs();
                }
            }

            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDescription
                    viewModelShowDescription = viewModel.getShowDescription();
                }
            }
            // Example: a past change sets 0x8. 0x8 & 0x409 is nonzero, so the colors and grayscale
            // cover are recomputed, while 0x8 & 0x501 is zero, so the title text is left alone.
            if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.past
                    viewModelPast = viewModel.isPast();
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (viewModelPast) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }


                // past shows get lighter text colors
                viewModelPastEventTitleColor = ((viewModelPast) ? (getColorFromResource(eventTitle, cn.raltano.pyro.R.color.show_past_title)) : (getColorFromResource(eventTitle, cn.raltano.pyro.R.color.show_upcoming_text)));
                // Each color resolves through its own view's context. Day and month share one past
                // color, the title has its own, and all three share the upcoming color.
                viewModelPastEventDateDayColor = ((viewModelPast) ? (getColorFromResource(eventDateDay, cn.raltano.pyro.R.color.show_past_date)) : (getColorFromResource(eventDateDay, cn.raltano.pyro.R.color.show_upcoming_text)));
                viewModelPastEventDateMonthColor = ((viewModelPast) ? (getColorFromResource(eventDateMonth, cn.raltano.pyro.R.color.show_past_date)) : (getColorFromResource(eventDateMonth, cn.raltano.pyro.R.color.show_upcoming_text)));
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showTitle
                    viewModelShowTitle = viewModel.getShowTitle();
                }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {


            // The view model's showDescription is the text placed in eventCity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventCity, viewModelShowDescription);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The past flag drives both the grayscale call on the cover and the three text colors,
            // all under the same 0x409 mask as their reads.
            cn.raltano.pyro.viewmodel.ItemShowsEventViewModel.changeGrayScale(eventCover, viewModelPast);
            this.eventDateDay.setTextColor(viewModelPastEventDateDayColor);
            this.eventDateMonth.setTextColor(viewModelPastEventDateMonthColor);
            this.eventTitle.setTextColor(viewModelPastEventTitleColor);
        }
        if ((dirtyFlags & 0x411L) != 0) {


            // Passes the cover view and the URL, null when there is no view model, to
            // ShowDetailViewModel.loadShowCoverImage.
            cn.raltano.pyro.ui.screen.showdetail.legacy.ShowDetailViewModel.loadShowCoverImage(eventCover, viewModelShowCoverImageUrl);
        }
        if ((dirtyFlags & 0x421L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateDay, viewModelShowDay);
        }

        if ((dirtyFlags & 0x404L) != 0) {
            // Day and month appear or vanish together, following only whether the show has a start
            // date; their texts still come from the view model.
            this.eventDateDay.setVisibility(eventDateViewInVisible);
            this.eventDateMonth.setVisibility(eventDateViewInVisible);
        }
        if ((dirtyFlags & 0x441L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDateMonth, viewModelShowMonth);
        }
        if ((dirtyFlags & 0x481L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDjName, viewModelShowPerformingDjs);
        }
        if ((dirtyFlags & 0x501L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full invalidate, because the same callback object stays in place
            // and reads the current fields at click time.
            this.boundView0.setOnClickListener(callback9);
        }
    }

    /**
     * sourceId is not checked; callback9, created with id 1, is the only callback this class
     * creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        OnShowItemListener itemListener = mItemListener;
        final boolean itemListenerJavaLangObjectNull = (itemListener) != (null);
        Show show = mShow;


        // itemListener != null
        if (itemListenerJavaLangObjectNull) {

            // The show is passed as stored and is null if setShow was never called or was given
            // null.
            itemListener.onShowItemClick(show);
        }
    }

    public static ItemShowsEventHorizontalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before a binding is built.
        if (!"layout/item_shows_event_horizontal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowsEventHorizontalBinding(bindingComponent, view);
    }
}
