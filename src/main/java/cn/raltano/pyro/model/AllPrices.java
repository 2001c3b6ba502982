/*
 * Plain holder whose only field is a public Prices named prices.
 */
package cn.raltano.pyro.model;

public class AllPrices {

    public Prices prices;
}
