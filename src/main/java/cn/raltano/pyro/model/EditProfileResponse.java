/*
 * Holder for a single public ProfileDetail named profile.
 */
package cn.raltano.pyro.model;

public class EditProfileResponse {

    public ProfileDetail profile;

}
