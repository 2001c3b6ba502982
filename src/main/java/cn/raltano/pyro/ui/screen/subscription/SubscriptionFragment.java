/*
 * Shows the VIP subscription screen. It fetches the user's subscription and the price list
 * together, shows prices for the profile's country, and styles the monthly and yearly buttons by
 * plan, provider and cancellation state. A fetch starts from initData, from an EventBus event, or
 * after a Stripe cancellation, and its success handler fills the shared fields before redrawing.
 * Button taps go through chooseButtonBehavior, which either posts a purchase event with prices in
 * minor units or opens a dialog. EventBus registration lasts from onCreate to onDestroy, so events
 * can arrive while the view is not shown.
 */
package cn.raltano.pyro.ui.screen.subscription;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentSubscriptionBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.AllPrices;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.SubscriptionData;
import cn.raltano.pyro.model.SubscriptionResponseWithStripeApiKey;
import cn.raltano.pyro.payments.PurchaseDialogFragment;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionFragment extends BaseInnerFragment {

    /**
     * Assigned in onBindingInflated, and every UI helper below dereferences it, so none of them
     * may run before the layout is inflated.
     */
    NewFragmentSubscriptionBinding binding;
    ToolbarNavigationTitleActionBinding toolbarBinding;
    PurchaseDialogFragment unsubscribeDialog;
    /**
     * Cast from getContext in onCreate; its support fragment manager hosts the unsubscribe and
     * already-subscribed dialogs.
     */
    FragmentActivity fragmentActivity;
    private AllPrices allPrices;
    private SubscriptionData subscriptionData;
    /**
     * Together with provider, decides whether the current plan's button offers cancellation or
     * only shows the expiry date.
     */
    private boolean cancelAtPeriodEnd;
    private String currency;
    private String provider;
    private PurchaseDialogFragment alreadySubscribedDialog;
    private boolean isUserVip;
    /**
     * Both plan flags are set only by setButtonsState and only to true; chooseButtonBehavior reads
     * them to know if the tapped button is the user's current plan.
     */
    private boolean isUserHasMonthlySubscription;
    private boolean isUserHasYearlySubscription;
    private boolean isSubscriptionTrial;
    /**
     * Filled by setPrices in the currency's minor unit and sent with the purchase event; they stay
     * 0 until the first fetch succeeds.
     */
    private long priceMonthly;
    private long priceYearly;

    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_subscription;
    }

    /**
     * Inflates the toolbar binding once and reuses it, but hands its root to the host activity on
     * every call, because onResume calls this each time the fragment returns to the front.
     */
    @Override
    public void setToolbar() {
        if (toolbarBinding == null) {
            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.toolbar_navigation_title_action, null, false);

            ToolbarNavigationTitleViewModel toolbarViewModel =
                    new ToolbarNavigationTitleViewModel() {

                        @Override
                        public void onToolbarNavigationClick(View view) {
                            // The close icon acts like the system back button, so the host
                            // activity's back handling decides where the user goes.
                            getActivity().onBackPressed();
                        }
                    };
            toolbarViewModel.setToolbarTitle(getString(R.string.title_subscription));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setShowActionImage(false);
            toolbarViewModel.setNavigationIcon(
                    ContextCompat.getDrawable(getActivity(), R.mipmap.icon_toolbar_close));
            toolbarBinding.setViewModel(toolbarViewModel);
        }

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = (FragmentActivity) getContext();

        // EventBus throws if the same subscriber registers twice, so the check keeps a re-created
        // fragment from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (NewFragmentSubscriptionBinding) dataBinding;

        // The plan flags are read when the tap happens, not when the binding is made, so taps
        // after a refetch see the latest state.
        SubscribeClick click = new SubscribeClick() {
            @Override
            public void subscribeForYear(View view) {
                chooseButtonBehavior("yearly", isUserHasYearlySubscription);
            }

            @Override
            public void subscribeForMonth(View view) {
                chooseButtonBehavior("monthly", isUserHasMonthlySubscription);
            }
        };
        binding.setClicker(click);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    protected void initData() {
        // All results are applied through the side effects in getSubscribtionData, so the emitted
        // value is not used here.
        getSubscribtionData().subscribe();
    }

    /**
     * Runs on the main thread because each branch ends up touching views or showing a dialog.
     * Codes 1553 and 1559 both resync billing history and refetch, and 1554 only shows the
     * cancellation notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            case 1553:
                synchronizeBillingHistory();
                break;
            case 1554:
                showPurchaseDialog(getResources().getString(R.string.subscription_was_cancelled));
                break;
            case 1559:
                synchronizeBillingHistory();
                break;
            default:
                break;
        }
    }

    /**
     * andThen starts the subscription fetch only after the billing sync completes, so a failed
     * sync also skips the refresh.
     */
    private void synchronizeBillingHistory() {
        ApiUtil.synchronizeBillingHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(getSubscribtionData())
                .subscribe();
    }

    /**
     * Steps run in order: loading on, cancel on the server, show the cancelled notice, loading
     * off, sync billing history, then refetch, which toggles loading again itself. If the cancel
     * call fails, neither the sync nor the refetch runs.
     */
    private void unsubscribeFromStripe() {
        ApiUtil.unsubscribeFromStripe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> EventBus.getDefault().post(
                        new EventCenter(1285, true)))
                .doOnComplete(() -> {
                    showPurchaseDialog(getResources().getString(R.string.subscription_was_cancelled));
                })
                .doFinally(() -> EventBus.getDefault().post(
                        new EventCenter(1285, false)))
                .concatWith(ApiUtil.synchronizeBillingHistory()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .andThen(getSubscribtionData())
                .subscribe();
    }

    /**
     * zip waits for both requests, which run in parallel on the io scheduler, and fails as soon as
     * either one fails, so the UI is never updated with only half the data.
     */
    private Single<SubscriptionResponseWithStripeApiKey> getSubscribtionData() {
        return Single.zip(ApiUtil.getSubscription()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                ApiUtil.getPrices()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                (subscriptionData, prices) -> new SubscriptionResponseWithStripeApiKey(subscriptionData, prices))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // event 1285 toggles the loading indicator while the request runs
                .doOnSubscribe(disposable -> EventBus.getDefault().post(
                        new EventCenter(1285, true)))
                .doOnSuccess(subscriptionResponseWithStripeApiKey -> {
                    allPrices = subscriptionResponseWithStripeApiKey.getPrices();
                    subscriptionData = subscriptionResponseWithStripeApiKey.getData();
                    // These two fields must be set before setButtonsState runs, because it reads
                    // them to pick between the cancel label and the expiry label.
                    cancelAtPeriodEnd = subscriptionData.subscription.cancel_at_period_end;
                    provider = subscriptionData.subscription.provider;
                    setPriceUI(allPrices);
                    // Recomputes currency and minor-unit prices on every fetch, so a later tap
                    // uses the prices that are currently shown.
                    setPrices(allPrices);
                    isSubscriptionTrial = subscriptionData.subscription.trial;
                    isUserVip = subscriptionData.subscription.user_vip;
                    // Copies the VIP flag onto the shared account user, so other screens reading
                    // that user see the fetched state.
                    PyroApp.accountManager().getUser().vip = isUserVip;
                    setButtonsState(subscriptionData);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) ->
                        Utils.showToast(errMsg)))
                .doFinally(() -> EventBus.getDefault().post(
                        new EventCenter(1285, false)));
    }

    @Override
    protected void initViews() {
        // The view can be rebuilt, for example when returning from the back stack, before any
        // fetch has finished. Without data there is nothing to draw; with cached data the screen
        // is redrawn without a network call.
        if (allPrices == null || subscriptionData == null) {
            return;
        }
        setPriceUI(allPrices);
        setButtonsState(subscriptionData);
    }

    /**
     * Gives both buttons the unsubscribed look: blue background, white text, no red cross and the
     * subscribe label.
     */
    private void setButtonDefaultState() {
        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            binding.subscriptionSubscribeMonth.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_blue_rounded_corners_50dp));
            binding.subscriptionSubscribeYear.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_blue_rounded_corners_50dp));
        } else {
            binding.subscriptionSubscribeMonth.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_blue_rounded_corners_50dp));
            binding.subscriptionSubscribeYear.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_blue_rounded_corners_50dp));
        }
        binding.subscribeButtonYear.setTextColor(getResources().getColor(R.color.pyro_white));
        binding.subscribeButtonMonth.setTextColor(getResources().getColor(R.color.pyro_white));
        binding.redCrossYearly.setVisibility(View.GONE);
        binding.redCrossMonthly.setVisibility(View.GONE);
        binding.subscribeButtonMonth.setText(getResources().getString(R.string.payment_subscribe));
        binding.subscribeButtonYear.setText(getResources().getString(R.string.payment_subscribe));
    }

    /**
     * Picks the display by the profile's country name, which must match the English name exactly.
     * TWD and HKD amounts are cut to whole units by the int cast, so 1490.7 shows as 1490. USD
     * uses Double.toString, and any other country shows fixed resource strings instead of fetched
     * prices.
     */
    private void setPriceUI(AllPrices allPrices) {
        switch (PyroApp.accountManager().getProfile().country) {
            case "Taiwan":
                binding.subscription200Rmb.setText(
                        getString(R.string.format_price_twd, (int) allPrices.prices.vip.yearly.twd));
                binding.subscription20Rmb.setText(
                        getString(R.string.format_price_twd, (int) allPrices.prices.vip.monthly.twd));
                break;
            case "Hong Kong SAR China":
                binding.subscription200Rmb.setText(
                        getString(R.string.format_price_hkd,
                                (int) allPrices.prices.vip.yearly.hkd));
                binding.subscription20Rmb.setText(
                        getString(R.string.format_price_hkd,
                                (int) allPrices.prices.vip.monthly.hkd));
                break;
            case "United States":
                binding.subscription200Rmb.setText(
                        getString(R.string.format_usd_textview, Double.toString(allPrices.prices.vip.yearly.usd)));
                binding.subscription20Rmb.setText(
                        getString(R.string.format_usd_textview, Double.toString(allPrices.prices.vip.monthly.usd)));
                break;
            default:
                binding.subscription200Rmb.setText(R.string.purchase_screen_price_yearly);
                binding.subscription20Rmb.setText(R.string.purchase_screen_price_monthly);
                break;
        }
    }

    private void showAlreadySubscribedDialog() {
        alreadySubscribedDialog = PurchaseDialogFragment.newInstance(getString(R.string.have_active_subscription), true);
        alreadySubscribedDialog.setClickListener(alreadySubscribedClickListener);
        // The tag only labels the dialog in the fragment manager; nothing in this class looks it
        // up again.
        alreadySubscribedDialog.show(fragmentActivity.getSupportFragmentManager(), "Already have a subscription");
    }

    // Prices are stored in the smallest currency unit
    private void setPrices(AllPrices allPrices) {
        // Every country not listed falls back to CNY, so the purchase flow always gets a currency.
        // For example, a Taiwan monthly price of 150 becomes 15000.
        switch (PyroApp.accountManager().getProfile().country) {
            case "Taiwan":
                currency = "twd";
                priceMonthly = (long) allPrices.prices.vip.monthly.twd * 100;
                priceYearly = (long) allPrices.prices.vip.yearly.twd * 100;
                break;
            case "Hong Kong SAR China":
                currency = "hkd";
                priceMonthly = (long) allPrices.prices.vip.monthly.hkd * 100;
                priceYearly = (long) allPrices.prices.vip.yearly.hkd * 100;
                break;
            case "United States":
                currency = "usd";
                priceMonthly = (long) allPrices.prices.vip.monthly.usd * 100;
                priceYearly = (long) allPrices.prices.vip.yearly.usd * 100;
                break;
            default:
                currency = "cny";
                priceMonthly = (long) allPrices.prices.vip.monthly.cny * 100;
                priceYearly = (long) allPrices.prices.vip.yearly.cny * 100;
                break;
        }
    }

    /**
     * Non-VIP users get both buttons reset. For a VIP, only the button matching the plan string is
     * restyled and the other keeps its current look; a plan other than monthly or yearly changes
     * nothing.
     */
    private void setButtonsState(SubscriptionData subscriptionData) {
        if (subscriptionData.subscription.user_vip) {
            if (subscriptionData.subscription.plan.equals("monthly")) {
                isUserHasMonthlySubscription = true;
                if (Build.VERSION.SDK_INT >= 16) {
                    binding.subscriptionSubscribeMonth.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pressed_button));
                } else {
                    binding.subscriptionSubscribeMonth.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pressed_button));
                }
                binding.subscribeButtonMonth.setTextColor(getResources().getColor(R.color.pyro_black));
                // A null provider also counts as not Stripe here. In that case, or when
                // cancellation is already scheduled, the button shows the expiry date and hides
                // the red cross instead of offering to cancel.
                if (cancelAtPeriodEnd || !"stripe".equals(provider)) {
                    binding.redCrossMonthly.setVisibility(View.GONE);
                    binding.subscribeButtonMonth.setText(String.format("%s%s",
                            getResources().getString(R.string.subscription_until_date),
                            Utils.formatDate(subscriptionData.subscription.expiration_date.getTime())));
                } else {
                    binding.redCrossMonthly.setVisibility(View.VISIBLE);
                    binding.subscribeButtonMonth.setText(getResources().getString(R.string.cancel_subscription));
                }
            }
            if (subscriptionData.subscription.plan.equals("yearly")) {
                if (Build.VERSION.SDK_INT >= 16) {
                    binding.subscriptionSubscribeYear.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pressed_button));
                } else {
                    binding.subscriptionSubscribeYear.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pressed_button));
                }
                binding.subscribeButtonYear.setTextColor(getResources().getColor(R.color.pyro_black));
                isUserHasYearlySubscription = true;
                if (cancelAtPeriodEnd || !"stripe".equals(provider)) {
                    binding.redCrossYearly.setVisibility(View.GONE);
                    binding.subscribeButtonYear.setText(String.format("%s%s",
                            getResources().getString(R.string.subscription_until_date),
                            Utils.formatDate(subscriptionData.subscription.expiration_date.getTime())));
                } else {
                    binding.redCrossYearly.setVisibility(View.VISIBLE);
                    binding.subscribeButtonYear.setText(getResources().getString(R.string.cancel_subscription));
                }
            }
        } else {
            setButtonDefaultState();
        }
    }

    /**
     * Opens a confirmation dialog; its Yes handler in unsubscribeClicker is what actually starts
     * the cancellation.
     */
    private void showUnsubsribeDialog() {
        unsubscribeDialog = PurchaseDialogFragment.newInstance(getString(R.string.are_you_sure_unsubscribe), false);
        unsubscribeDialog.setClickListener(unsubscribeClicker);
        unsubscribeDialog.show(fragmentActivity.getSupportFragmentManager(), "Unsubscribe dialog yearly");
    }

    /**
     * Sends the yearly price in minor units and the currency with the plan name to whichever
     * subscriber handles event 1280.
     */
    private void goToPurchaseScreenYearly() {
        EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_PAYMENT_METHODS", priceYearly, currency, "yearly")));
    }

    private void goToPurchaseScreenMonthly() {
        EventBus.getDefault().post(new EventCenter(1280,
                new OpenFragmentModel("OPEN_PAYMENT_METHODS", priceMonthly, currency, "monthly")));
    }

    /**
     * A VIP on a trial may buy either plan like a non-VIP. Otherwise, cancellation is offered only
     * for an active Stripe subscription that is not already cancelling, and only on the button of
     * the current plan. Example: a VIP on a monthly Stripe plan who taps yearly gets the
     * already-subscribed dialog.
     */
    private void chooseButtonBehavior(String plan, boolean subscriptionFlag) {
        if (isUserVip) {
            if (isSubscriptionTrial) {
                if (plan.equals("monthly")) {
                    goToPurchaseScreenMonthly();
                } else {
                    goToPurchaseScreenYearly();
                }
            } else if (!cancelAtPeriodEnd && provider != null &&
                    provider.equals("stripe") && subscriptionFlag) {
                showUnsubsribeDialog();
            } else {
                showAlreadySubscribedDialog();
            }
        } else {
            if (plan.equals("monthly")) {
                goToPurchaseScreenMonthly();
            } else {
                goToPurchaseScreenYearly();
            }
        }
    }

    /**
     * The cancellation keeps running after the dialog is dismissed, since its chain does not
     * depend on the dialog.
     */
    PurchaseDialogFragment.YesNoClick unsubscribeClicker =
            new PurchaseDialogFragment.YesNoClick() {
                @Override
                public void onYesClick() {
                    unsubscribeFromStripe();
                    unsubscribeDialog.dismiss();
                }

                @Override
                public void onNoClick() {
                    unsubscribeDialog.dismiss();
                }
            };

    /**
     * Only the Yes button dismisses this dialog; the No handler is empty.
     */
    PurchaseDialogFragment.YesNoClick alreadySubscribedClickListener =
            new PurchaseDialogFragment.YesNoClick() {
                @Override
                public void onYesClick() {
                    alreadySubscribedDialog.dismiss();
                }

                @Override
                public void onNoClick() {

                }
            };

    /**
     * Unlike the other dialogs, this one is shown with the fragment's own fragment manager. The
     * listener captures the dialog so that Yes can dismiss it.
     */
    private void showPurchaseDialog(String title) {
        PurchaseDialogFragment dialogFragment = PurchaseDialogFragment.newInstance(title, true);
        dialogFragment.setClickListener(new PurchaseDialogFragment.YesNoClick() {
            @Override
            public void onYesClick() {
                dialogFragment.dismiss();
            }

            @Override
            public void onNoClick() {

            }
        });
        dialogFragment.show(getFragmentManager(), "Subscription was cancelled");
    }

    /**
     * Set on the layout binding as the clicker, and the layout calls these methods with the tapped
     * view.
     */
    public interface SubscribeClick {
        void subscribeForYear(View view);

        void subscribeForMonth(View view);
    }
}
