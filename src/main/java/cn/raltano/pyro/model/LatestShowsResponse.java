package cn.raltano.pyro.model;

import java.util.List;

/**
 * Latest shows response. The list stays null if never assigned.
 */
public class LatestShowsResponse {

	public List<Show> latest_shows;

}
