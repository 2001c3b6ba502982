package cn.raltano.pyro.model;

import java.util.List;

/**
 * A page of a playlist's followers.
 */
public class Followers {
    public List<Profile> followers;

    public List<Profile> getFollowers() {
        return followers;
    }
}
