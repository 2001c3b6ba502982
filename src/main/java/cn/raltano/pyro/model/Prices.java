/*
 * Wraps a single VIP value in a public field with no behaviour.
 */
package cn.raltano.pyro.model;

public class Prices {
    public VIP vip;

}
