/*
 * Immutable bundle of one payment's source id, plan, client secret, price and currency. The
 * constructor sets all five values, and the class offers only getters.
 */
package cn.raltano.pyro.model;

public class Stripe3DPaymentBundle {
    private String sourceId;
    private String paymentPlan;
    private String clientSecret;
    private long price;
    private String currency;

    /**
     * The sourceID parameter fills the sourceId field, and price is a long stored without
     * conversion.
     */
    public Stripe3DPaymentBundle(String sourceID, String paymentPlan, String clientSecret, long price, String currency) {
        this.sourceId = sourceID;
        this.paymentPlan = paymentPlan;
        this.clientSecret = clientSecret;
        this.price = price;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }


    public String getSourceId() {
        return sourceId;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public long getPrice() {
        return price;
    }
}
