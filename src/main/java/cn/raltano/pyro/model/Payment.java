/*
 * Plain payment record holding a date, plan, currency and double amount, with no logic.
 */
package cn.raltano.pyro.model;

import java.util.Date;

public class Payment {

    public Date date;

    public String plan;

    public String currency;

    public double amount;
}
