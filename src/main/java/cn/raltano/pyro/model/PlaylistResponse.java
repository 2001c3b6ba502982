package cn.raltano.pyro.model;

import java.util.List;

/**
 * Groups a playlist's followers with the playlist detail. The detail is stored under the name
 * mProfileDetail but holds a PlaylistDetail.
 */
public class PlaylistResponse {

    public PlaylistResponse(List<Profile> followers, PlaylistDetail profileDetail) {
        mFollowers = followers;
        mProfileDetail = profileDetail;
    }

    private List<Profile> mFollowers;
    private PlaylistDetail mProfileDetail;


    public List<Profile> getFollowers() {
        return mFollowers;
    }

    public void setFollowers(List<Profile> followers) {
        mFollowers = followers;
    }

    public PlaylistDetail getProfileDetail() {
        return mProfileDetail;
    }

    public void setProfileDetail(PlaylistDetail profileDetail) {
        mProfileDetail = profileDetail;
    }
}
