/*
 * Gson target for the state of a subscription, with each field bound by its own snake_case name.
 * Booleans missing from the JSON read as false, and a missing price reads as 0.
 */
package cn.raltano.pyro.model;

import java.util.Date;

public class Subscription {

    public boolean user_vip;
    public boolean trial;
    public Date expiration_date;
    public String status;
    public String plan;
    public String kind;
    public boolean cancel_at_period_end;
    public String currency;
    public String provider;
    public int price;
    public boolean secure_3d;
    public Date last_sync_at;
    public boolean can_use_trial;

}
