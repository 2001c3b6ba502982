/*
 * Holds one yearly amount for each of four currencies as plain double fields.
 */
package cn.raltano.pyro.model;

public class Yearly {
    public double usd;
    public double cny;
    public double twd;
    public double hkd;
}
