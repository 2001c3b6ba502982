package cn.raltano.pyro.model;

import java.util.List;

/**
 * Page of hot tracks. The list has no default, so it stays null if never assigned.
 */
public class HotTracksPagin {

	public List<Track> hot_tracks;

}
