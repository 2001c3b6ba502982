/*
 * Reacts to PaymentManager's callbacks from inside a FragmentActivity. It posts EventBus events
 * carrying numeric codes, shows PurchaseDialogFragment messages and charges ready card sources
 * through ApiUtil.purchaseWithStripe. Code 1285 is posted with true when work begins and with
 * false when it ends or fails. A 3D Secure source is announced with code 1556, and the user is
 * offered its redirect URL in a browser. A successful charge posts code 1553 when the subscription
 * reports user_vip, goes back one screen and shows a success message.
 */
package cn.raltano.pyro.payments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.Stripe3DPaymentBundle;
import cn.raltano.pyro.model.SubscriptionData;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.stripe.android.model.Source;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class PaymentStateListener implements IPaymentStateListener {

    private Context context;
    private FragmentActivity fragmentActivity;

    /**
     * The context must be a FragmentActivity, since dialogs are shown through its support fragment
     * manager; any other context throws ClassCastException here.
     */
    public PaymentStateListener(Context context) {
        this.fragmentActivity = (FragmentActivity) context;
        this.context = context;
    }

    @Override
    public void gettingTokenStarted() {
        EventBus.getDefault().post(new EventCenter<>(1285, true));
    }

    @Override
    public void cardInputError() {

    }

    @Override
    public void networkError(String error) {
        // Shows the error text in a dialog, then posts 1285 with false to end the started state.
        showPurchaseDialog(error);
        EventBus.getDefault().post(new EventCenter<>(1285, false));
    }



    @Override
    public void tokenFor2DSecureCardSuccessful(String token, String plan,long price,String currency) {
        // A source that needs no 3D Secure step is charged directly, with is3D false.
        completePurchaseWithStripe(token, plan, price,false,currency);
    }

    @Override
    public void onSuccess3DsecureSourceCompleted(final Source source, String plan, long price, String currency) {
        // The bundle holds the source id, plan, client secret, price and currency; it is posted
        // before the dialog, so subscribers receive it even if the user declines.
        EventBus.getDefault().post(new EventCenter<>(1556, new Stripe3DPaymentBundle(source.getId(), plan, source.getClientSecret(), price, currency)));
        EventBus.getDefault().post(new EventCenter<>(1285, false));
        final PurchaseDialogFragment dialogFragment = PurchaseDialogFragment.newInstance(context.getResources().getString(R.string.purchase_verification), false);
        dialogFragment.setClickListener(new PurchaseDialogFragment.YesNoClick() {
            @Override
            public void onYesClick() {
                // The yes button opens the source's redirect URL in an external activity and then
                // dismisses the dialog; the no button only dismisses it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(source.getRedirect().getUrl()));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(browserIntent);
                dialogFragment.dismiss();
            }

            @Override
            public void onNoClick() {
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "Purchase success dialog");
    }

    /**
     * Posts 1285 with true on subscription and with false in doFinally, so the pair is sent
     * whether the charge succeeds or fails.
     */
    public void completePurchaseWithStripe(final String token, String plan, long price, boolean is3D,String currency) {
        ApiUtil.purchaseWithStripe(token, plan, price, is3D,currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    EventBus.getDefault().post(new EventCenter<>(1285, true));
                })
                .doFinally(()->{
                    EventBus.getDefault().post(new EventCenter<>(1285, false));
                })
                .subscribe(new BaseSingleObserverImpl<SubscriptionData>(context) {
                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // Only errors that carry an HTTP response get a message here: 400 and 409
                        // each show their own text, while other codes and network failures get
                        // only the base handling.
                        if (re.getResponse() != null) {
                            switch (re.getResponse().code()) {
                                case 400:
                                    showPurchaseDialog(context.getResources().getString(R.string.check_payment_information));
                                    break;
                                case 409:
                                    showPurchaseDialog(context.getResources().getString(R.string.unsupported_card));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(SubscriptionData subscriptionData) {
                        if (subscriptionData.subscription.user_vip) {
                            EventBus.getDefault().post(new EventCenter<>(1553, subscriptionData.subscription));
                        }
                        // Leaves the current screen before showing the success dialog on the same
                        // activity.
                        fragmentActivity.onBackPressed();
                        showPurchaseDialog(context.getString(R.string.purchase_success));
                    }
                });
    }

    /**
     * Shows a message dialog whose yes button dismisses it; its no button does nothing.
     */
    private void showPurchaseDialog(String message) {
        final PurchaseDialogFragment dialogFragment = PurchaseDialogFragment.newInstance(message,true);
        dialogFragment.setClickListener(new PurchaseDialogFragment.YesNoClick() {
            @Override
            public void onYesClick() {
                dialogFragment.dismiss();
            }

            @Override
            public void onNoClick() {
            }
        });
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "Purchase dialog");
    }
}
