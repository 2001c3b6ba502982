/*
 * Account record with an id, contact fields, an authentication token, login providers, and VIP and
 * premium flags with a premium expiry date.
 */
package cn.raltano.pyro.model;

import java.util.Date;
import java.util.List;

public class User {
    public int id;
    public String email;
    public String mobile;
    public String authentication_token;
    public List<String> providers;
    public boolean vip;
    public Date premium_expired_at;
    public boolean premium;
}
