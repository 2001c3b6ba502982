package cn.raltano.pyro.model;

import java.util.List;

/**
 * Liked tracks response. The list stays null if never assigned.
 */
public class LikedTracksResponse {

	public List<Track> liked_tracks;

}
