package cn.raltano.pyro.model;

/**
 * A slide of the explore banner. type says what a tap opens: "external" opens url in the browser;
 * "tracks", "profiles", "venues", "shows" and "playlists" open the item whose slug is
 * internal_resource_id.
 */
public class Banner {
    public String type;
    public String url;
    public String internal_resource_id;
    public String title;
    public String sub_title;
    public String image_url;
}
