/*
 * Wraps the User returned under the user key of a status response.
 */
package cn.raltano.pyro.model;

public class SubscriptionStatus {
    public User user;
}
