/*
 * Plain data holder pairing an authentication token with an email address.
 */
package cn.raltano.pyro.model;

public class AuthInfo {
    public String authentication_token;
    public String email;
}
