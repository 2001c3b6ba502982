/*
 * Data holder for a genre's explore page: banners, several track lists, and featured DJs, labels
 * and playlists, each held in a public list field.
 */
package cn.raltano.pyro.model;

import java.util.List;

public class GenreSummaryWithQuery {
    public List<Banner> explore_banners;
    public List<Track> top_ten_tracks;
    public List<Track> latest_releases;
    public List<Track> latest_mixtapes;
    public List<Track> featured_mixtapes;
    public List<Track> hot_tracks;
    public List<Dj> featured_djs;
    public List<Label> featured_labels;
    public List<Playlist> featured_playlists;
}
