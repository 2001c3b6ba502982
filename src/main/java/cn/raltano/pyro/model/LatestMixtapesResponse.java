package cn.raltano.pyro.model;

import java.util.List;

/**
 * Latest mixtapes response. The list stays null if never assigned.
 */
public class LatestMixtapesResponse {

	public List<Track> latest_mixtapes;

}
