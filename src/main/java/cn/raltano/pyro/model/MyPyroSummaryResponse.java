/*
 * Holds the latest tracks, playlists, mixtapes and shows delivered together in one summary
 * response.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class MyPyroSummaryResponse {

	public List<Track> latest_tracks;

	public List<Playlist> latest_playlists;

	public List<Track> latest_mixtapes;

	public List<Show> latest_shows;

}
