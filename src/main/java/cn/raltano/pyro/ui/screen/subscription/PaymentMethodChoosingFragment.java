/*
 * Lets the user pick WeChat, Alipay or a card typed into a Stripe card widget to pay for a
 * subscription plan, then starts the purchase. Plan, price and currency come from the fragment
 * arguments, and initData fetches a Stripe key in the background into a field. The card route
 * later packs that key into a PurchaseBundle for PaymentManager. The WeChat and Alipay routes
 * instead request charge data for their channel from the server and pass it as JSON to Pingpp. The
 * fragment listens on the default EventBus from onCreate to onDestroy: it posts code 1285 around
 * server calls and leaves the screen shortly after code 1559 arrives.
 */
package cn.raltano.pyro.ui.screen.subscription;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.databinding.FragmentPaymentMethodChoosingBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.payments.PaymentManager;
import cn.raltano.pyro.payments.PaymentStateListener;
import cn.raltano.pyro.payments.model.PurchaseBundle;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.viewmodel.ToolbarNavigationTitleViewModel;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;
import com.transitionseverywhere.TransitionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentMethodChoosingFragment extends BaseInnerFragment {
    /**
     * Created once in onCreate and reused for every card purchase attempt from this screen.
     */
    PaymentManager manager;
    /**
     * Read from the card widget at buy time, only when the card button is checked.
     */
    Card card;
    OpenFragmentModel model;
    /**
     * Written asynchronously by getStripeApiKey. It stays null until that request succeeds, and
     * stays null if it fails.
     */
    String stripeApiKey;
    String currency;
    /**
     * plan, currency and price are copied from the argument model. Without a model they keep their
     * defaults of null and 0.
     */
    String plan;
    long price;
    FragmentPaymentMethodChoosingBinding binding;
    ToolbarNavigationTitleActionBinding toolbarBinding;


    /**
     * The model is stored under "PAYMENT_BUNDLE", the same key onReceiveArguments reads back, so
     * the two strings must stay equal.
     */
    public static PaymentMethodChoosingFragment newInstance(OpenFragmentModel model){
        PaymentMethodChoosingFragment f = new PaymentMethodChoosingFragment();
        Bundle b = new Bundle();
        b.putParcelable("PAYMENT_BUNDLE",model);
        f.setArguments(b);
        return f;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payment_method_choosing;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager =new PaymentManager();
        manager.init(getContext(),new PaymentStateListener(getContext()));
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void initData() {
       getStripeApiKey();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        model = args.getParcelable("PAYMENT_BUNDLE");
        // A missing model leaves currency, price and plan unset rather than failing here.
        if(model!=null) {
            currency = model.currency;
            price = model.price;
            plan = model.plan;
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
    public void setToolbar() {
        // The toolbar binding and its view model are built once; later calls reuse the same root
        // view.
        if ( toolbarBinding == null ) {
            toolbarBinding = DataBindingUtil.inflate( LayoutInflater.from( getContext() ), R.layout.toolbar_navigation_title_action, null, false );
            ToolbarNavigationTitleViewModel toolbarViewModel = new ToolbarNavigationTitleViewModel() {
                @Override
                public void onToolbarNavigationClick(View view) {
                    getActivity().onBackPressed();
                }
            };
            toolbarViewModel.setToolbarTitle( getString( R.string.payment_title ) );
            toolbarViewModel.setNavigationVisible(true);
            toolbarViewModel.setShowActionImage(false);
            toolbarViewModel.setNavigationIcon( ContextCompat.getDrawable( getActivity(), R.drawable.ic_back ) );
            toolbarBinding.setViewModel( toolbarViewModel );
        }
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbarBinding.getRoot());
    }


    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        binding = (FragmentPaymentMethodChoosingBinding)dataBinding;
        // Only card completion reacts: it scrolls the card area into view. The other callbacks are
        // intentionally empty.
        binding.cardInputWidget.setCardInputListener(new CardInputWidget.CardInputListener() {
            @Override
            public void onFocusChange(String focusField) {

            }

            @Override
            public void onCardComplete() {
             focusOnView();
            }

            @Override
            public void onExpirationComplete() {

            }

            @Override
            public void onCvcComplete() {

            }
        });
        // The three method buttons are kept mutually exclusive by hand. When a button ends up
        // checked, its handler unchecks the other two and shows or hides the card panels. A click
        // that leaves a button unchecked changes nothing.
        PurchaseClick onPurchaseClick = new PurchaseClick(){
            @Override
            public void weChatClick(View v) {
                // For example, checking WeChat shows the terms, unchecks Alipay and card, and
                // hides the card widget and its label.
                if (binding.wechatButton.isChecked()) {
                    animate();
                    binding.terms.setVisibility(View.VISIBLE);
                    binding.alipayButton.setChecked(false);
                    binding.creditCardButton.setChecked(false);
                    binding.cardInputWidget.setVisibility(View.GONE);
                    binding.enterCard.setVisibility(View.GONE);

                }

            }
            @Override
            public void alipayClick(View v) {
                if (binding.alipayButton.isChecked()) {
                    animate();
                    binding.terms.setVisibility(View.VISIBLE);
                    binding.wechatButton.setChecked(false);
                    binding.creditCardButton.setChecked(false);
                    binding.cardInputWidget.setVisibility(View.GONE);
                    binding.enterCard.setVisibility(View.GONE);

                }
            }

            @Override
            public void buyClick(View v) {
                // With no method checked, only a toast is shown. Otherwise the keyboard is hidden
                // and each checked method below is handled by its own independent if.
                if (!binding.wechatButton.isChecked() && !binding.alipayButton.isChecked() && !binding.creditCardButton.isChecked()) {
                    Utils.showToast(getString(R.string.select_payment_type));
                }else{
                    Utils.setSoftKeyboardVisible(getView(), false);
                    if(binding.wechatButton.isChecked()){
                        EventBus.getDefault().post(new EventCenter(1285, true));
                        getPingPaymentData("wechat");
                    }
                    if(binding.alipayButton.isChecked()){
                        EventBus.getDefault().post(new EventCenter(1285, true));
                        getPingPaymentData("alipay");

                    }
                    if(binding.creditCardButton.isChecked()){
                        card =binding.cardInputWidget.getCard();
                        // Stripe's CardInputWidget returns null when the entered card data is
                        // incomplete or invalid. In that case no purchase is attempted.
                        if (card == null) {
                            Toast.makeText(getContext(), getResources().getString( R.string.payment_error_invalid_card_data), Toast.LENGTH_SHORT).show();
                        }else {
                           PurchaseBundle bundle =createStripeBundle();
                           manager.attemptPurchase(bundle);
                        }
                    }

                }
            }

            @Override
            public void creditCardClick(View v) {
                if (binding.creditCardButton.isChecked()) {
                    animate();
                    // Unlike the other two routes, the card route hides the terms and reveals the
                    // card widget, then scrolls down to it.
                    binding.terms.setVisibility(View.GONE);
                    binding.wechatButton.setChecked(false);
                    binding.alipayButton.setChecked(false);
                    binding.cardInputWidget.setVisibility(View.VISIBLE);
                    binding.enterCard.setVisibility(View.VISIBLE);
                   focusOnView();

                }
            }

        };
        // Hands the handlers to the layout, whose buttons call them through the binding.
        binding.setClicker( onPurchaseClick );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the toolbar is re-inserted into the host activity when the user
        // returns to this screen.
        setToolbar();

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

   public interface PurchaseClick {
       void weChatClick(View v);

       void alipayClick(View v);

       void buyClick(View v);

       void creditCardClick(View v);
    }
   private void focusOnView(){
        // Posting defers the scroll until after pending layout. That way enterCard.getTop reflects
        // the position it has once made visible, not the top it had while GONE.
        binding.scrollView.post(() -> {
                binding.scrollView.smoothScrollTo(0, binding.enterCard.getTop());
        });
    }

   private void getStripeApiKey() {
       // The request runs on the io scheduler and its result is delivered on the main thread.
       // Success stores the key; failure only shows a toast, with no retry.
       ApiUtil.getStripeApiKey()
               .subscribeOn( Schedulers.io() )
               .observeOn( AndroidSchedulers.mainThread() )
               .doOnSuccess( ApiKey -> {
                   stripeApiKey=ApiKey.key;
               } )
               .doOnError( ErrorConsumer.consume( getActivity(), ( re, errMsg ) -> {
                   Utils.showToast(errMsg);
               } ) )
               .subscribe();
    }


    /**
     * Fills a "stripe" bundle with the key, the card and the plan details under fixed string keys.
     */
    private PurchaseBundle createStripeBundle(){
        PurchaseBundle bundle =createPurchaseBundle();
        bundle.setBundleType("stripe");
        bundle.setValue("STRIPE_KEY",stripeApiKey);
        bundle.setValue("CARD",card);
        bundle.setValue("PLAN",plan);
        bundle.setValue("PRICE",price);
        bundle.setValue("CURRENCY",currency);
        return bundle;
    }

    private PurchaseBundle createPurchaseBundle(){
        PurchaseBundle bundle =new PurchaseBundle();
        // create is called before any setValue, so every value is set after whatever it prepares.
        bundle.create();
        return  bundle;
    }

    private void animate() {
        // Must run before the visibility changes that follow it in each click handler, so those
        // changes are animated instead of applied at once.
        TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // Codes other than 1559 are ignored.
        switch (eventCode) {
            // leave the screen shortly after this event
            case 1559:
                // onEvent runs on the main thread, so this Handler posts to the main looper. The
                // back press runs 500 ms later.
                new Handler().postDelayed(() -> {
                    getActivity().onBackPressed();
                }, 500);
                break;
        }
    }

    private void getPingPaymentData(String chanel){
        // The channel string is sent along with the plan. doOnSubscribe posts 1285 with true, and
        // doFinally posts 1285 with false after either success or error.
        ApiUtil.getPingPaymentData(plan,chanel)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doOnSubscribe( disposable -> {
                    EventBus.getDefault().post(new EventCenter(1285, true));
                } )
                .doOnSuccess( data -> {
                    // The server response is turned back into a JSON string for
                    // Pingpp.createPayment. The context is cast to FragmentActivity to launch it.
                    Pingpp.createPayment(((FragmentActivity) getContext()), new Gson().toJson(data));
                })
                .doOnError( ErrorConsumer.consume( getActivity(), ( re, errMsg ) -> {
                    // The server's error message is dropped here in favour of a generic
                    // payment-failed text.
                    Utils.showToast(getString(R.string.payment_error_payment_failed));
                } ) )
                .doFinally( () -> {
                    EventBus.getDefault().post(new EventCenter(1285, false));
                } )
                .subscribe();


    }



}
