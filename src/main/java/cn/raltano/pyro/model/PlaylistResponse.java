/*
 * Pairs a playlist's followers with its detail. The constructor and setters store the values as
 * given, and the getters return them with no copying or null checks.
 */
package cn.raltano.pyro.model;

import java.util.List;

/**
 * Groups a playlist's followers with the playlist detail.
 */
public class PlaylistResponse {

    public PlaylistResponse(List<Profile> followers, PlaylistDetail playlistDetail) {
        mFollowers = followers;
        mPlaylistDetail = playlistDetail;
    }

    private List<Profile> mFollowers;
    private PlaylistDetail mPlaylistDetail;


    public List<Profile> getFollowers() {
        return mFollowers;
    }

    public void setFollowers(List<Profile> followers) {
        mFollowers = followers;
    }

    public PlaylistDetail getPlaylistDetail() {
        return mPlaylistDetail;
    }

    public void setPlaylistDetail(PlaylistDetail playlistDetail) {
        mPlaylistDetail = playlistDetail;
    }
}
