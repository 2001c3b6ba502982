/*
 * Turns a PurchaseBundle into a Stripe Source and reports each outcome to an
 * IPaymentStateListener. init must run first, since it sets the listener and the Stripe client
 * that every later step uses. For a card bundle, the card source is created on an IO thread and
 * its 3D Secure status decides the next step. A source that needs 3D Secure is wrapped in a second
 * source by completePurchase, and any other source goes straight to the listener for charging. An
 * Alipay bundle skips the card step and goes directly to completePurchase.
 */
package cn.raltano.pyro.payments;

import android.content.Context;

import cn.raltano.pyro.payments.model.PurchaseBundle;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.SourceParams;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class PaymentManager {
    public Context context;
    public Stripe stripe;
    public static int REQUEST_CODE_PAYMENT = 1010;
    public static  String YOUR_URL = "http://203.0.113.10/demo/charge";
    public static final String CHARGE_URL = YOUR_URL;
    public IPaymentStateListener stateListener;
    public String publishableKey;

    public PaymentManager() {
    }

    /**
     * Fixed return URL used both as the Alipay redirect and as the 3D Secure return address.
     */
    private static String getUrl(){
        return "stripe://test";
    }

    private static Map<String,Object> createSimpleMap(String key,Object value){
        Map<String,Object> simpleMap = new HashMap<>();
        simpleMap.put(key,value);
        return simpleMap;
    }

    /**
     * Must be called before attemptPurchase; without it stateListener and stripe are null when the
     * purchase starts.
     */
    public void init(Context context,IPaymentStateListener paymentStateListener)
    {
        this.context = context;
        this.stateListener = paymentStateListener;
        stripe = new Stripe(context);
    }

    public void attemptPurchase(PurchaseBundle bundle)
    {
        final String paymentPlan = (String) bundle.getValue("PLAN");
        // Casting an Object to long unboxes a Long, so PRICE must be stored as a Long; an Integer
        // there throws ClassCastException.
        final long price = (long) bundle.getValue("PRICE");
        final String currency = (String) bundle.getValue("CURRENCY");
        // Set before either branch because the callables in this class read this field on the IO
        // thread.
        publishableKey = (String)bundle.getValue("STRIPE_KEY");
        // Any bundle type other than stripe or alipay falls through, and nothing is reported to
        // the listener.
        switch (bundle.getBundleType()){
            case "stripe":
                final Card card = (Card) bundle.getValue("CARD");
                // A missing card ends the attempt here with cardInputError and no network call.
                if (card == null) {
                    stateListener.cardInputError();
                    return;
                }
                SourceParams cardParams = SourceParams.createCardParams(card);

                // The blocking Stripe call runs inside fromCallable so that subscribeOn can move
                // it to an IO thread; an exception it throws becomes the error handled by
                // doOnError.
                Single.fromCallable(new Callable<Source>() {
                    @Override
                    public Source call() throws Exception {
                        return  stripe.createSourceSynchronous(cardParams, publishableKey);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                stateListener.gettingTokenStarted();
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                stateListener.networkError(throwable.getLocalizedMessage());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Source>() {
                            @Override
                            public void accept(Source source) throws Exception {
                                proceedWithPurchaseIf3DSCheckIsNotNecessary(source, paymentPlan, price, currency);
                            }
                        });
                    break;
            case "alipay":
                // Alipay goes through a custom source built from the bundle's amount and currency,
                // with a redirect back to the getUrl address.
                SourceParams alipayParams = SourceParams.createCustomParams();
                alipayParams.setType("alipay");
                alipayParams.setAmount((long)bundle.getValue("PRICE"));
                alipayParams.setCurrency((String)bundle.getValue("CURRENCY"));
                alipayParams.setRedirect(createSimpleMap("return_url", getUrl()));
                completePurchase(alipayParams,paymentPlan,price,currency);
                break;
        }
    }

    private void proceedWithPurchaseIf3DSCheckIsNotNecessary(final Source source,final String plan,long price, String currency) {
        // A null source, or one whose type is not card, is treated as bad card input.
        if(source == null || ! "card".equals(source.getType()))
        {
            stateListener.cardInputError();
        }
        else
        {
            SourceCardData data = (SourceCardData) source.getSourceTypeModel();
            String threeD_Secure_Status = data.getThreeDSecureStatus();
            // Only the status required triggers a 3D Secure source; any other status, including
            // null, sends the card source id to the listener for a direct charge.
            if("required".equals(threeD_Secure_Status)){
                SourceParams params =create3DSourceParams(source,price);
                completePurchase(params,plan,price,currency);
            }
            else
            {
                stateListener.tokenFor2DSecureCardSuccessful(source.getId(),plan,price,currency);
            }
        }
    }

    // Creates the source at Stripe and hands it to the listener
    private void completePurchase(final SourceParams params,final String plan, final long price, final String currency){
        // Used by both the 3D Secure path and the Alipay path, so either one ends in
        // onSuccess3DsecureSourceCompleted with the new source and the plan, price and currency
        // passed in.
        Single.fromCallable(new Callable<Source>() {
            @Override
            public Source call() throws Exception {
                return  stripe.createSourceSynchronous(params, publishableKey);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        stateListener.gettingTokenStarted();
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stateListener.networkError(throwable.getLocalizedMessage());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Source>() {
                    @Override
                    public void accept(Source source) throws Exception {
                        stateListener.onSuccess3DsecureSourceCompleted(source, plan, price, currency);
                    }
                }
        );
    }


    /**
     * Builds 3D Secure params from the amount, the getUrl return address and the id of the card
     * source that required the check.
     */
    private SourceParams create3DSourceParams(Source source,long price)
    {
        return SourceParams.createThreeDSecureParams(price,"CNY",getUrl(),source.getId());
    }

}
