/*
 * Gson target that carries a User together with a ProfileDetail from one response.
 */
package cn.raltano.pyro.model;

public class ResponseUserProfile {

    public User user;
    public ProfileDetail profile;

}
