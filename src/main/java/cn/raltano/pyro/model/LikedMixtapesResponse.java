package cn.raltano.pyro.model;

import java.util.List;

/**
 * Liked mixtapes response. The list stays null if never assigned.
 */
public class LikedMixtapesResponse {

	public List<Track> liked_mixtapes;

}
