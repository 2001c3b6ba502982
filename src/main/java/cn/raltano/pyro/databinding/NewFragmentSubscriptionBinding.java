/*
 * Wires the subscription screen's layout to a SubscribeClick handler. The constructor looks up the
 * views once and keeps them in fields, and two click listeners on the yearly and monthly layouts
 * pass clicks to whichever handler is current. setClicker and invalidateAll record pending work in
 * mDirtyFlags under the object's lock, and executeBindings consumes those bits and attaches the
 * listeners; the flag mapping at the end lists what each bit means. Clicks go through
 * _internalCallbackOnClick, which reads mClicker at click time, so a handler set after binding
 * still receives clicks.
 */
package cn.raltano.pyro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.subscription.SubscriptionFragment;

/**
 * Implements the click-callback Listener so that each OnClickListener built with a numeric id
 * reports back into _internalCallbackOnClick with that id.
 */
public class NewFragmentSubscriptionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to the slot it gets in the array mapBindings returns. Slots 0 to 2 are
        // not listed here: the constructor reads them as the root and the two subscribe layouts,
        // and it resets their tags after lookup, which is why numbering starts at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_vip_subscription, 3);
        sViewsWithIds.put(R.id.subscription_crown, 4);
        sViewsWithIds.put(R.id.subscription_vip_account, 5);
        sViewsWithIds.put(R.id.subscription_vip_account_include, 6);
        sViewsWithIds.put(R.id.red_circle_1, 7);
        sViewsWithIds.put(R.id.red_circle_2, 8);
        sViewsWithIds.put(R.id.red_circle_3, 9);
        sViewsWithIds.put(R.id.red_circle_4, 10);
        sViewsWithIds.put(R.id.subscription_offline_music_play, 11);
        sViewsWithIds.put(R.id.subscription_unlimited_hq_streaming, 12);
        sViewsWithIds.put(R.id.subscription_vip_content, 13);
        sViewsWithIds.put(R.id.subscription_special_features, 14);
        sViewsWithIds.put(R.id.arrow_1, 15);
        sViewsWithIds.put(R.id.arrow_2, 16);
        sViewsWithIds.put(R.id.arrow_3, 17);
        sViewsWithIds.put(R.id.arrow_4, 18);
        sViewsWithIds.put(R.id.subscription_200rmb, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.subscription_period_year, 21);
        sViewsWithIds.put(R.id.divider_3, 22);
        sViewsWithIds.put(R.id.subscription_20rmb, 23);
        sViewsWithIds.put(R.id.divider_1, 24);
        sViewsWithIds.put(R.id.subscription_period_month, 25);
        sViewsWithIds.put(R.id.red_cross_yearly, 26);
        sViewsWithIds.put(R.id.subscribe_button_year, 27);
        sViewsWithIds.put(R.id.red_cross_monthly, 28);
        sViewsWithIds.put(R.id.subscribe_button_month, 29);
    }

    // views
    @NonNull
    public final android.widget.ImageView arrow1;
    @NonNull
    public final android.widget.ImageView arrow2;
    @NonNull
    public final android.widget.ImageView arrow3;
    @NonNull
    public final android.widget.ImageView arrow4;
    @NonNull
    public final android.widget.RelativeLayout bannerVipSubscription;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider3;
    // variables
    private SubscriptionFragment.SubscribeClick mClicker;
    /**
     * The root scroll view is kept private, unlike the other views, and is only used to set its
     * tag.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.ImageView redCircle1;
    @NonNull
    public final android.widget.ImageView redCircle2;
    @NonNull
    public final android.widget.ImageView redCircle3;
    @NonNull
    public final android.widget.ImageView redCircle4;
    @NonNull
    public final android.widget.ImageView redCrossMonthly;
    @NonNull
    public final android.widget.ImageView redCrossYearly;
    @NonNull
    public final android.widget.TextView subscribeButtonMonth;
    @NonNull
    public final android.widget.TextView subscribeButtonYear;
    @NonNull
    public final android.widget.TextView subscription200Rmb;
    @NonNull
    public final android.widget.TextView subscription20Rmb;
    @NonNull
    public final android.widget.ImageView subscriptionCrown;
    @NonNull
    public final android.widget.TextView subscriptionOfflineMusicPlay;
    @NonNull
    public final android.widget.TextView subscriptionPeriodMonth;
    @NonNull
    public final android.widget.TextView subscriptionPeriodYear;
    @NonNull
    public final android.widget.TextView subscriptionSpecialFeatures;
    @NonNull
    public final android.widget.LinearLayout subscriptionSubscribeMonth;
    @NonNull
    public final android.widget.LinearLayout subscriptionSubscribeYear;
    @NonNull
    public final android.widget.TextView subscriptionUnlimitedHqStreaming;
    @NonNull
    public final android.widget.TextView subscriptionVipAccount;
    @NonNull
    public final android.widget.TextView subscriptionVipAccountInclude;
    @NonNull
    public final android.widget.TextView subscriptionVipContent;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback111;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Builds the binding over an inflated root. Each field casts a fixed slot of the mapped array
     * to its view type; for example, subscription200Rmb reads slot 19, as registered in the static
     * table. The 0 passed to the super constructor means no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    public NewFragmentSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings;
        // 30 is one more than the highest slot used (29, subscribeButtonMonth), so every index
        // read below is in range.
        bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.arrow1 = (android.widget.ImageView) bindings[15];
        this.arrow2 = (android.widget.ImageView) bindings[16];
        this.arrow3 = (android.widget.ImageView) bindings[17];
        this.arrow4 = (android.widget.ImageView) bindings[18];
        this.bannerVipSubscription = (android.widget.RelativeLayout) bindings[3];
        this.divider = (android.view.View) bindings[20];
        this.divider1 = (android.view.View) bindings[24];
        this.divider3 = (android.view.View) bindings[22];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag("subscription_fragment");
        this.redCircle1 = (android.widget.ImageView) bindings[7];
        this.redCircle2 = (android.widget.ImageView) bindings[8];
        this.redCircle3 = (android.widget.ImageView) bindings[9];
        this.redCircle4 = (android.widget.ImageView) bindings[10];
        this.redCrossMonthly = (android.widget.ImageView) bindings[28];
        this.redCrossYearly = (android.widget.ImageView) bindings[26];
        this.subscribeButtonMonth = (android.widget.TextView) bindings[29];
        this.subscribeButtonYear = (android.widget.TextView) bindings[27];
        this.subscription200Rmb = (android.widget.TextView) bindings[19];
        this.subscription20Rmb = (android.widget.TextView) bindings[23];
        this.subscriptionCrown = (android.widget.ImageView) bindings[4];
        this.subscriptionOfflineMusicPlay = (android.widget.TextView) bindings[11];
        this.subscriptionPeriodMonth = (android.widget.TextView) bindings[25];
        this.subscriptionPeriodYear = (android.widget.TextView) bindings[21];
        this.subscriptionSpecialFeatures = (android.widget.TextView) bindings[14];
        this.subscriptionSubscribeMonth = (android.widget.LinearLayout) bindings[2];
        // The two clickable layouts come from slots 1 and 2, not from the id table, and have their
        // tags reset once they have been located.
        this.subscriptionSubscribeMonth.setTag(null);
        this.subscriptionSubscribeYear = (android.widget.LinearLayout) bindings[1];
        this.subscriptionSubscribeYear.setTag(null);
        this.subscriptionUnlimitedHqStreaming = (android.widget.TextView) bindings[12];
        this.subscriptionVipAccount = (android.widget.TextView) bindings[5];
        this.subscriptionVipAccountInclude = (android.widget.TextView) bindings[6];
        this.subscriptionVipContent = (android.widget.TextView) bindings[13];
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Id 2 (mCallback112) routes to subscribeForMonth and id 1 (mCallback111) routes to
        // subscribeForYear in _internalCallbackOnClick. executeBindings puts the first on the
        // monthly layout and the second on the yearly one.
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value of -1 (all bits set) with just the listener bit and
        // schedules a pass, so the listeners are attached even if setClicker is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending clicker bit is dropped. Nothing
                // is lost, because executeBindings never tests bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward until executeBindings clears every bit, since
            // the field starts at -1 and invalidateAll leaves it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the clicker id is accepted and any other id returns false. A non-null value of
        // another type makes the cast below throw ClassCastException.
        boolean variableSet = true;
        // 15: binding id of the clicker variable
        if (15 == variableId) {
            setClicker((SubscriptionFragment.SubscribeClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies property observers of id 15 and schedules a pass.
     * Null is allowed and simply makes later clicks do nothing. Example: after construction the
     * flags are 0x2, and setClicker makes them 0x3. The next executeBindings snapshots 0x3, clears
     * the flags to 0, and attaches both listeners because bit 0x2 is set.
     */
    public void setClicker(@Nullable SubscriptionFragment.SubscribeClick Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen in one locked step. Bits that a setter sets during
        // this pass land on the fresh zero and are handled by the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clicker
        SubscriptionFragment.SubscribeClick clicker = mClicker;
        // Only the listener bit leads to wiring. With flags 0x1 alone, 0x1 & 0x2 is 0 and nothing
        // is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subscriptionSubscribeMonth.setOnClickListener(mCallback112);
            this.subscriptionSubscribeYear.setOnClickListener(mCallback111);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker
        SubscriptionFragment.SubscribeClick clicker = mClicker;
        // clicker != null
        boolean clickerJavaLangObjectNull = false;



        // mClicker is read once per click, so the null check and the call see the same handler. A
        // null handler turns every click into a no-op.
        clickerJavaLangObjectNull = (clicker) != (null);
        // sourceId is the id given when the listener was built: 2 for the monthly layout and 1 for
        // the yearly one. Any other id matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // callback2
                // clicker != null
                // callback callback2
                // clicker.subscribeForMonth(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.subscribeForMonth(callbackArg_0);
                }
                break;
            }
            // Id 1 belongs to mCallback111, which executeBindings puts on
            // subscriptionSubscribeYear.
            case 1: {
                // callback1
                // clicker != null
                // callback callback1
                // clicker.subscribeForYear(callbackArg_0)
                if (clickerJavaLangObjectNull) {
                    clicker.subscribeForYear(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static NewFragmentSubscriptionBinding bind(@NonNull android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag exactly equals the layout marker string. Any other tag,
        // including null, throws a RuntimeException that names the tag, before any view lookup
        // happens.
        if (!"layout/new_fragment_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFragmentSubscriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): null
    flag mapping end*/
}
