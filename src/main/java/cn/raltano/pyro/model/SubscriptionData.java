/*
 * Wraps a Subscription found under the subscription key of a response.
 */
package cn.raltano.pyro.model;

public class SubscriptionData {
    public Subscription subscription;
}
