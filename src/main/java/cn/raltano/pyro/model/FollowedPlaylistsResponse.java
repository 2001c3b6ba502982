/*
 * Wraps a response body holding the followed playlists as a single public list.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class FollowedPlaylistsResponse {

	public List<Playlist> followed_playlists;

}
