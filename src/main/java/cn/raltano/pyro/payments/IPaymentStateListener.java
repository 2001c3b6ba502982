/*
 * Callbacks through which PaymentManager reports each stage of a Stripe purchase, from starting
 * source creation to errors.
 */
package cn.raltano.pyro.payments;

import com.stripe.android.model.Source;

public interface IPaymentStateListener {
    void gettingTokenStarted();
    void tokenFor2DSecureCardSuccessful(String token,String plan,long price, String currency);
    void onSuccess3DsecureSourceCompleted(Source source,String plan,long price, String currency);
    void networkError(String error);
    void cardInputError();
}
