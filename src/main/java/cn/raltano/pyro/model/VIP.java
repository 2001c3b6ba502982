/*
 * Groups a yearly and a monthly plan object in one record.
 */
package cn.raltano.pyro.model;

public class VIP {
    public Yearly yearly;
    public Monthly monthly;
}
