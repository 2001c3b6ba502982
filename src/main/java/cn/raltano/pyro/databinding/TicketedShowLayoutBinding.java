/*
 * Binds the ticket section of a show-details screen, where one buy-now text view forwards taps to
 * a click-listener variable along with the ticket URL held by a view-model variable. The view
 * model is registered as observed field 0, so its property changes come back through onFieldChange
 * and set dirty bit 0x1. Setting the click listener sets 0x2, and invalidateAll sets 0x4.
 * executeBindings uses only 0x4, to attach the single listener. The tap handler reads both
 * variables when it runs, so later changes to either take effect without reattaching anything.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract;
import cn.raltano.pyro.ui.screen.showdetail.presentation.ShowDetailsViewModel;

public class TicketedShowLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and the two message views sit at slots 2 to 4. Slots 0 and 1 are not listed,
        // and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_header_ticketed_show, 2);
        sViewsWithIds.put(R.id.tv_message_buy_ticket, 3);
        sViewsWithIds.put(R.id.tv_message_buy_at_door, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBuyNowBtn;
    @NonNull
    public final android.widget.TextView tvHeaderTicketedShow;
    @NonNull
    public final android.widget.TextView tvMessageBuyAtDoor;
    @NonNull
    public final android.widget.TextView tvMessageBuyTicket;
    // variables
    @Nullable
    private ShowDetailsContract.View mClickListener;
    @Nullable
    private ShowDetailsViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback114;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TicketedShowLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setViewModel uses as slot 0.
        super(bindingComponent, root, 1);
        // 5 slots in total, numbered 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyNowBtn = (android.widget.TextView) bindings[1];
        this.tvBuyNowBtn.setTag(null);
        this.tvHeaderTicketedShow = (android.widget.TextView) bindings[2];
        this.tvMessageBuyAtDoor = (android.widget.TextView) bindings[4];
        this.tvMessageBuyTicket = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback114 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches the buy-now listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since the 0x4 pass is the only one executeBindings
                // acts on.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickListener and viewModel are the variables. Any other id returns false.
        if (cn.raltano.pyro.BR.clickListener == variableId) {
            setClickListener((ShowDetailsContract.View) variable);
        }
        else if (cn.raltano.pyro.BR.viewModel == variableId) {
            setViewModel((ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null listener makes buy-now taps do nothing.
     */
    public void setClickListener(@Nullable ShowDetailsContract.View clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ShowDetailsViewModel viewModel) {
        // Switches the object observed in slot 0 before storing it, so changes to the new view
        // model reach onFieldChange. Passing null stops observing.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the view model, is observed; a change reported for any other slot is ignored
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShowDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change was handled, which leads to a rebind.
     */
    private boolean onChangeViewModel(ShowDetailsViewModel ViewModel, int fieldId) {
        // Only _all marks the view model dirty. Every other field id is reported as
        // unhandled.
        if (fieldId == cn.raltano.pyro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowDetailsContract.View clickListener = mClickListener;
        ShowDetailsViewModel viewModel = mViewModel;
        // Bits 0x1 and 0x2 alone touch no views, but they are still cleared above, leaving nothing
        // pending.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvBuyNowBtn.setOnClickListener(mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        ShowDetailsContract.View clickListener = mClickListener;
        // viewModel
        ShowDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.ticketUrl.get
        java.lang.String viewModelTicketUrlGet = null;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // viewModel.ticketUrl
        android.databinding.ObservableField<java.lang.String> viewModelTicketUrl = null;
        // viewModel.ticketUrl != null
        boolean viewModelTicketUrlJavaLangObjectNull = false;



        // The purchase call happens only when clickListener, viewModel and viewModel.ticketUrl are
        // all non-null; otherwise the tap is dropped silently.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTicketUrl = viewModel.ticketUrl;

                viewModelTicketUrlJavaLangObjectNull = (viewModelTicketUrl) != (null);
                if (viewModelTicketUrlJavaLangObjectNull) {




                    // The value itself can still be null and is passed on as it is; an
                    // ObservableField that was never set, for example, leads to
                    // goToTicketPurchase(null).
                    viewModelTicketUrlGet = viewModelTicketUrl.get();

                    clickListener.goToTicketPurchase(viewModelTicketUrlGet);
                }
            }
        }
    }
    @NonNull
    public static TicketedShowLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view's tag does not name the
        // expected layout.
        if (!"layout/layout_show_detail_ticketed_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketedShowLayoutBinding(bindingComponent, view);
    }
}
