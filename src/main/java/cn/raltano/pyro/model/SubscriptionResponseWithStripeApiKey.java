/*
 * Carries a SubscriptionData and an AllPrices, both set by the constructor. The fields are
 * package-private, so other packages read them through the getters.
 */
package cn.raltano.pyro.model;

public class SubscriptionResponseWithStripeApiKey {
    SubscriptionData data;
    AllPrices prices;

    public SubscriptionResponseWithStripeApiKey(SubscriptionData data, AllPrices prices) {
        this.data = data;
        this.prices = prices;
    }

    public SubscriptionData getData() {
        return data;
    }

    public AllPrices getPrices() {
        return prices;
    }
}
