/*
 * Adapts a GenreSummary to the IGenreSummary interface by having each getter return one of the
 * summary's lists directly. A null summary makes every list getter throw NullPointerException.
 */
package cn.raltano.pyro.model;

import cn.raltano.pyro.ui.screen.explore.IGenreSummary;

import java.util.List;

public class GenreSummaryWrapper implements IGenreSummary {

	GenreSummary summary;

	@Override
	public GenreSummary getSummary() {
		return summary;
	}

	public GenreSummaryWrapper(GenreSummary summary) {
		this.summary = summary;
	}

	@Override
	public List<Banner> getExploreBanners() {
		// Getters hand out the summary's own list objects, so a change through one is seen by the
		// summary.
		return summary.explore_banners;
	}

	@Override
	public List<Track> getHotTracks() {
		return summary.hot_tracks;
	}

	@Override
	public List<Track> getTopTenTracks() {
		return summary.top_ten_tracks;
	}

	@Override
	public List<Playlist> getFeaturedPlaylists() {
		return summary.featured_playlists;
	}

	@Override
	public List<Track> getFeaturedMixtapes() {
		return summary.featured_mixtapes;
	}

	/**
	 * Featured DJs are served from superstar_djs, and no getter here reads the summary's
	 * featured_djs list.
	 */
	@Override
	public List<Dj> getFeaturedDjs() {
		return summary.superstar_djs;
	}

	/**
	 * Featured labels come from international_labels, and no getter here reads featured_labels.
	 */
	@Override
	public List<Label> getFeaturedLabels() {
		return summary.international_labels;
	}

	@Override
	public List<Track> getLatestReleases() {
		return summary.latest_releases;
	}

	@Override
	public List<Track> getLatestMixtapes() {
		return summary.latest_mixtapes;
	}

	@Override
	public List<Show> getFeaturedShows() {
		return summary.featured_shows;
	}

	@Override
	public List<NewsPost> getLatestNews() {
		return summary.latest_news;
	}

	@Override
	public List<Dj> getTopDjs() {
		return summary.top_djs;
	}
}
