/*
 * Holds four double amounts in the fields cny, hkd, twd and usd.
 */
package cn.raltano.pyro.model;

public class Monthly {

	public double cny;

	public double hkd;

	public double twd;

	public double usd;

}
