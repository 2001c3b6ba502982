/*
 * Plain field holder for a profile edit, with field names kept in snake_case.
 * external_links_attributes carries the links as ExternalLink objects.
 */
package cn.raltano.pyro.model;

import java.util.ArrayList;

public class RequestEditProfile {
    public String profile_image;
    public String cover_image;
    public String display_name;
    public String status_update;
    public String biography;
    public String biography_cn;
    public String city;
    public String country_code;
    public ArrayList<ExternalLink> external_links_attributes;
}
