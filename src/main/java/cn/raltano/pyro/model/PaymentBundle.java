/*
 * Holds a key string, an int price and a currency, set once by the constructor and exposed through
 * no accessors.
 */
package cn.raltano.pyro.model;

public class PaymentBundle {
    private String stripeApiKey;
    private int price;
    private String currency;

    public PaymentBundle(String stripeApiKey, int price, String currency) {
        this.stripeApiKey = stripeApiKey;
        this.price = price;
        this.currency = currency;
    }
}
