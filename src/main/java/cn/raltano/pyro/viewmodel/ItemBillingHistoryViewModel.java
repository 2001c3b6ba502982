/*
 * Turns one Payment into display strings for a billing-history row: a localized plan label, a
 * price with a currency suffix and a formatted date. bindData is the entry point and fills every
 * field through the setters. The setters only store values and send no property-change
 * notification, so bindData has to run before the binding first reads the getters.
 */
package cn.raltano.pyro.viewmodel;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.format.DateFormat;

import cn.raltano.pyro.model.Payment;
import cn.raltano.pyro.payments.R;

import java.util.Date;

public class ItemBillingHistoryViewModel extends BaseObservable {
    private Resources resources;
    private String price;
    private String date;
    private String subscriptionStatus;
    private boolean isTrial;

    public ItemBillingHistoryViewModel(Resources resources) {
        this.resources = resources;
    }

    @Bindable
    public boolean isTrial() {
        return isTrial;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    @Bindable
    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        // A switch on a String throws NullPointerException when the plan is null. Unknown plan
        // codes are shown as they are.
        switch(subscriptionStatus){
            case "monthly":
                this.subscriptionStatus = resources.getString(R.string.payment_plan_monthly);
                break;
            case "yearly":
                this.subscriptionStatus = resources.getString(R.string.payment_plan_yearly);
                break;
            case "trial":
                this.subscriptionStatus = resources.getString(R.string.payment_plan_trial);
                break;
            default:
                this.subscriptionStatus = subscriptionStatus;
        }
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void bindData(Payment payment){
        setSubscriptionStatus(payment.plan);
        // Only a trial payment sets isTrial, and it shows a fixed label in place of an amount.
        // Because a null plan already failed in the switch, this equals call never sees null.
        if(payment.plan.equals("trial")){
            setPrice(resources.getString(R.string.payment_profile_trial));
            setTrial(true);
        }
        else {
            // Any currency other than the three listed falls back to the RMB suffix. For example,
            // an amount of 12.5 with "hkd" becomes "12.5" followed by the payment_hkd string.
            switch (payment.currency) {
                case "usd":
                    setPrice(String.valueOf(payment.amount) + resources.getString(R.string.payment_usd));
                    break;
                case "hkd":
                    setPrice(String.valueOf(payment.amount) + resources.getString(R.string.payment_hkd));
                    break;
                case "twd":
                    setPrice(String.valueOf(payment.amount) + resources.getString(R.string.payment_twd));
                    break;
                default:
                    setPrice(String.valueOf(payment.amount) + resources.getString(R.string.payment_rmb));
                    break;
            }
        }
        setDate(formatDate(payment.date));
    }
    private String formatDate(Date date) {
        // The pattern is day/month/year, a literal separator, then hour and minute as formatted by
        // Android's DateFormat in the default time zone.
        String pattern = "dd/MM/yyyy | kk:mm"; //18:55 equals 06:55 pm
        return android.text.format.DateFormat.format(pattern, date).toString();
    }
}
