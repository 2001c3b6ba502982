package cn.raltano.pyro.model;

import java.util.List;

/**
 * Liked playlists response. The list stays null if never assigned.
 */
public class LikedPlaylistsResponse {

	public List<Playlist> liked_playlists;

}
