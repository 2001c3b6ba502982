/*
 * Groups a user's authentication info with their profile detail.
 */
package cn.raltano.pyro.model;

public class AuthUser {
    public AuthInfo user;
    public ProfileDetail profile;
}
