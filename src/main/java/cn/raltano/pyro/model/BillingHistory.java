/*
 * Holder for a public list of Payment entries named payments.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class BillingHistory {

    public List<Payment> payments;

}
