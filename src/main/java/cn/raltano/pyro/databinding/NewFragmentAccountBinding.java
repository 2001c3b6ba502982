/*
 * Binds the account screen's views into fields and sends taps on the upgrade row to an
 * AccountFragment.SubscribeClick. These views include the subscription details, a custom swipe
 * refresher and a RecyclerView. The constructor maps fifteen views and schedules a first rebind.
 * executeBindings then attaches one click listener to subscriptionUpgradeToVIP, and
 * _internalCallbackOnClick forwards each tap to the clicker's subscribe. The clicker sits in
 * mClicker and is read on every click, so it may be set at any point; while it is null, taps are
 * ignored.
 */
package cn.raltano.pyro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.ui.screen.account.AccountFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class NewFragmentAccountBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 14 are found by these ids. Slot 0 is the root, and slot 1, the upgrade row,
        // is filled by mapBindings without being listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.raltano.pyro.R.id.relative_layout, 2);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_you_currently_have, 3);
        sViewsWithIds.put(cn.raltano.pyro.R.id.linear_layout2, 4);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_status, 5);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_amount, 6);
        sViewsWithIds.put(cn.raltano.pyro.R.id.divider, 7);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_period, 8);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_status_icon, 9);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_expiration_date, 10);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscribe_button, 11);
        sViewsWithIds.put(cn.raltano.pyro.R.id.subscription_billing_histore, 12);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_account_srl_refresher, 13);
        sViewsWithIds.put(cn.raltano.pyro.R.id.frg_account_rv_list, 14);
    }

    public final View divider;
    public final RecyclerView frgAccountRvList;
    public final SwipeRefreshCustom frgAccountSrlRefresher;
    public final LinearLayout linearLayout2;
    private final RelativeLayout mboundView0;
    public final RelativeLayout relativeLayout;
    public final TextView subscribeButton;
    public final TextView subscriptionAmount;
    public final TextView subscriptionBillingHistore;
    public final TextView subscriptionExpirationDate;
    public final TextView subscriptionPeriod;
    public final TextView subscriptionStatus;
    public final ImageView subscriptionStatusIcon;
    /**
     * Slot 1. Apart from the root, it is the only view whose tag the constructor clears and the
     * only one that executeBindings touches.
     */
    public final LinearLayout subscriptionUpgradeToVIP;
    public final TextView subscriptionYouCurrentlyHave;
    private AccountFragment.SubscribeClick mClicker;
    private final View.OnClickListener mCallback162;
    /**
     * Begins with every bit set until the constructor's invalidateAll sets it to 0x2; setClicker
     * then ORs in 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewFragmentAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots, 0 to 14: the root, the upgrade row and the thirteen views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[7];
        this.frgAccountRvList = (RecyclerView) bindings[14];
        this.frgAccountSrlRefresher = (SwipeRefreshCustom) bindings[13];
        this.linearLayout2 = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.subscribeButton = (TextView) bindings[11];
        this.subscriptionAmount = (TextView) bindings[6];
        this.subscriptionBillingHistore = (TextView) bindings[12];
        this.subscriptionExpirationDate = (TextView) bindings[10];
        this.subscriptionPeriod = (TextView) bindings[8];
        this.subscriptionStatus = (TextView) bindings[5];
        this.subscriptionStatusIcon = (ImageView) bindings[9];
        this.subscriptionUpgradeToVIP = (LinearLayout) bindings[1];
        this.subscriptionUpgradeToVIP.setTag(null);
        this.subscriptionYouCurrentlyHave = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback162 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, and executeBindings would not
            // act on that bit anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit remains, including a lone 0x1 from setClicker, even though
                // that bit leads to no view update.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only clicker is accepted. Any other id returns false so the caller knows it was not
        // consumed.
        if (cn.raltano.pyro.BR.clicker == variableId) {
            setClicker((AccountFragment.SubscribeClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClicker(AccountFragment.SubscribeClick Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // E.g. from 0 this leaves 0x1, and from 0x2 it gives 0x3. A new clicker takes effect
            // at the next click, because the callback reads mClicker then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.raltano.pyro.BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them in one locked block, so a bit set by a
            // concurrent setClicker is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountFragment.SubscribeClick Clicker = mClicker;
        // Only a full invalidation attaches the listener; 0x1 alone fails here because 0x1 & 0x2
        // is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.subscriptionUpgradeToVIP.setOnClickListener(mCallback162);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AccountFragment.SubscribeClick Clicker = mClicker;
        // Clicker != null
        boolean ClickerJavaLangObjectNull = false;


        ClickerJavaLangObjectNull = (Clicker) != (null);
        // Checks the local copy, so a clicker cleared by another thread between this check and the
        // call cannot cause a null dereference.
        if (ClickerJavaLangObjectNull) {

            Clicker.subscribe(callbackArg_0);
        }
    }

    public static NewFragmentAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; any other tag, or none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/new_fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentAccountBinding(bindingComponent, view);
    }

}
