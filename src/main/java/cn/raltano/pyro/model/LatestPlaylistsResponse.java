package cn.raltano.pyro.model;

import java.util.List;

/**
 * Latest playlists response. The list stays null if never assigned.
 */
public class LatestPlaylistsResponse {

	public List<Playlist> latest_playlists;

}
