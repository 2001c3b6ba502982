package cn.raltano.pyro.model;

import java.util.List;

/**
 * Latest tracks response. The list stays null if never assigned.
 */
public class LatestTracksResponse {

	public List<Track> latest_tracks;

}
