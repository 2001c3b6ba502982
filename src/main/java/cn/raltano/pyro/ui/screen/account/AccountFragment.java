/*
 * Shows the user's subscription status and payment history. The premium flag, trial flag,
 * expiration time and plan are copied from the OpenFragmentModel argument into fields. EventBus
 * events 1552 and 1553 can overwrite those fields while the fragment exists, and onResume redraws
 * the status from them. Billing history is synced and then fetched when the views are set up and
 * on each pull-to-refresh. It fills BillingHistoryAdapter, or hides the history section when there
 * are no payments. The subscribe button posts a bus event instead of navigating itself.
 */
package cn.raltano.pyro.ui.screen.account;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.NewFragmentAccountBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.BillingHistory;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Subscription;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseInnerFragment {

    /**
     * Bundle key under which newInstance stores the model and onReceiveArguments reads it back.
     */
    public static String USER_SUBSCRIPTION_STATE = "USER_SUBSCRIPTION_STATE";

    NewFragmentAccountBinding binding;
    ToolbarNavigationTitleActionBinding toolbarBinding;

    BillingHistoryAdapter adapter;
    OpenFragmentModel model;
    /**
     * These four fields are set from the arguments and then from bus events, and are read only
     * when onResume draws the status.
     */
    private boolean isUserPremium;
    private boolean canUseTrial;
    private long expirationDate;
    private String plan;

    LinearLayoutManager layoutManager;


    public static AccountFragment newInstance(OpenFragmentModel subscriptionFragmentModel) {
        AccountFragment fragment = new AccountFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(USER_SUBSCRIPTION_STATE, subscriptionFragmentModel);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        // If the key is missing, model stays null and onResume skips all status drawing.
        model = arguments.getParcelable(USER_SUBSCRIPTION_STATE);

        if (model != null) {
            isUserPremium = model.isUserPremium;
            canUseTrial = model.canUseTrial;
            expirationDate = model.expirationDate;

            // A missing plan leaves the field null, which keeps onResume from calling
            // planDisplaying.
            if (model.plan != null) {
                plan = model.plan;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_account;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (NewFragmentAccountBinding) binding;
        // A click posts an EventCenter with code 1280, carrying an OpenFragmentModel built with
        // "OPEN_SUBSCRIPTIONS", to the default bus.
        SubscribeClick clicker = view -> EventBus.getDefault().post(new EventCenter(
                1280, new OpenFragmentModel("OPEN_SUBSCRIPTIONS")));
        this.binding.setClicker(clicker);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, because EventBus throws if the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onCreate to onDestroy, so events that arrive while the fragment
        // is stopped still update the fields.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setToolbar() {
        // Built once and reused. The action image is hidden here, and the host activity must
        // implement IToolbarInsert.
        if (toolbarBinding == null) {

            toolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_navigation_title_action, null, false);

            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarNavigationClick(View view) {
                    getActivity().onBackPressed();
                }
            };
            toolbarViewModel.setToolbarTitle(getString(R.string.account_title));
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setShowActionImage(false);
            toolbarViewModel.setNavigationIcon(ContextCompat.getDrawable(this.getActivity(), R.drawable.old_til_menu_back));

            toolbarBinding.setViewModel(toolbarViewModel);
        }

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolbar();

        // Only drawn when the arguments supplied a model. Field changes from bus events show up at
        // the next resume.
        if (model != null) {
            // Zero means no expiration is known, and the label keeps the visibility set by its
            // layout.
            if (expirationDate != 0) {
                binding.subscriptionExpirationDate.setVisibility(View.VISIBLE);
                binding.subscriptionExpirationDate.setText(String.format("%s%s", getResources().getString(R.string.expire_on), Utils.formatDate(expirationDate)));
            }

            // These are separate ifs applied in order, so a later branch overwrites text set by an
            // earlier one. For example, premium with no trial and plan "monthly": the first branch
            // sets manage_plan and hides period and divider. The second branch then shows the
            // monthly price, the divider and per_month.
            if (isUserPremium && !canUseTrial){
                binding.subscriptionStatus.setText(R.string.premium_member);
                binding.subscriptionStatusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.premium_icon));
                binding.subscriptionAmount.setText(R.string.manage_plan);
                binding.subscribeButton.setText(R.string.change_plan);
                binding.subscriptionPeriod.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }

            if (isUserPremium && plan != null){
                binding.subscriptionStatus.setText(R.string.premium_member);
                binding.subscriptionStatusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.premium_icon));
                binding.subscribeButton.setText(R.string.change_plan);
                // The price shown depends on the country stored in the account profile.
                planDisplaying(plan, PyroApp.accountManager().getProfile().country);
            }

            // Trial has ended: the expiration label is made visible here whether or not the zero
            // check above set its text.
            if (!isUserPremium && !canUseTrial){
                binding.subscriptionStatus.setText(R.string.trial_ended);
                binding.subscriptionPeriod.setVisibility(View.GONE);
                binding.subscriptionExpirationDate.setVisibility(View.VISIBLE);
                binding.subscriptionStatusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trial_icon));
                binding.divider.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created only once per fragment, so a rebuilt view reattaches the rows already loaded.
        if (adapter == null) {
            adapter = new BillingHistoryAdapter(getContext());
        }

        layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.frgAccountRvList.setLayoutManager(layoutManager);
        binding.frgAccountRvList.setHasFixedSize(true);
        // Turns off the list's own nested-scroll handling, so the gesture is left to a scrolling
        // parent.
        binding.frgAccountRvList.setNestedScrollingEnabled(false);
        binding.frgAccountRvList.setAdapter(adapter);

        binding.frgAccountSrlRefresher.setOnRefreshListener(this::synchronizeBillingHistory);

        // The first load starts here; initData only turns on the spinner.
        this.synchronizeBillingHistory();
    }

    @Override
    protected void initData() {

        // Posted so the spinner starts after the current pass, not inside it.
        binding.frgAccountSrlRefresher.post(() -> binding.frgAccountSrlRefresher.setRefreshing(true));
    }

    private void synchronizeBillingHistory() {
        // The sync Completable must finish before getBillingHistory is subscribed, because andThen
        // chains them. A sync error skips the history fetch and goes to the observer's error path.
        // The spinner is turned on at subscription, and doFinally turns it off when the sync step
        // ends.
        ApiUtil.synchronizeBillingHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(subscription -> binding.frgAccountSrlRefresher.setRefreshing(true))
            .doFinally(() -> binding.frgAccountSrlRefresher.setRefreshing(false))
            .andThen(ApiUtil.getBillingHistory()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(new BaseSingleObserverImpl<BillingHistory>(getContext()) {
                @Override
                public void onSuccess(BillingHistory billingHistory) {

                    // An empty payment list hides the history section instead of clearing the
                    // adapter.
                    if (billingHistory.payments.size() != 0) {
                        adapter.reset();
                        adapter.addDatas(billingHistory.payments);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.subscriptionBillingHistore.setVisibility(View.GONE);
                    }
                }
            });
    }

    @Override
    public void onStop() {
        super.onStop();

        binding.frgAccountSrlRefresher.closeRefreshingImmidiate();
    }

    /**
     * Delivered on the main thread. Code 1552 carries a boolean trial flag and clears premium.
     * Code 1553 carries a Subscription that replaces all four fields. Any other code is ignored,
     * and neither case redraws the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            case 1552: {
                canUseTrial = (boolean) eventCenter.getData();
                isUserPremium = false;
                break;
            }
            case 1553: {
                Subscription subscription = (Subscription) eventCenter.getData();
                isUserPremium = subscription.user_vip;
                canUseTrial = subscription.can_use_trial;
                plan = subscription.plan;
                // The Date is turned into epoch milliseconds; onResume formats it with
                // Utils.formatDate.
                expirationDate = subscription.expiration_date.getTime();
                break;
            }
        }
    }

    /**
     * Single-method click callback, set on the binding as the clicker lambda in onBindingInflated.
     */
    public interface SubscribeClick {
        void subscribe(View v);
    }

    /**
     * "trial" shows the trial text and hides divider and period. Any other plan is priced by an
     * exact match on the country name, and every value but "monthly" is treated as yearly. For
     * example, plan "yearly" with country "Taiwan" gives taiwan_yearly_price and per_year. An
     * unmatched country uses the other_ prices.
     */
    private void planDisplaying(String plan, String country){
        if (plan != null){
            if (plan.equals("trial")){
                binding.subscriptionAmount.setText(R.string.trial);
                binding.divider.setVisibility(View.GONE);
                binding.subscriptionPeriod.setVisibility(View.GONE);
            } else {
                switch (country){
                    case "Hong Kong SAR China":
                        binding.subscriptionAmount.setText(plan.equals("monthly") ? R.string.hongkong_monthly_price : R.string.hongkong_yearly_price);
                        break;
                    case "Taiwan":
                        binding.subscriptionAmount.setText(plan.equals("monthly") ? R.string.taiwan_monthly_price : R.string.taiwan_yearly_price);
                        break;
                    case "United States":
                        binding.subscriptionAmount.setText(plan.equals("monthly") ? R.string.us_monthly_price : R.string.us_yearly_price);
                        break;
                    default:
                        binding.subscriptionAmount.setText(plan.equals("monthly") ? R.string.other_monthly_price : R.string.other_yearly_price);
                        break;
                }

                binding.divider.setVisibility(View.VISIBLE);
                binding.subscriptionPeriod.setText(plan.equals("monthly") ? R.string.per_month : R.string.per_year);
                binding.subscriptionPeriod.setVisibility(View.VISIBLE);
            }
        }
    }
}
