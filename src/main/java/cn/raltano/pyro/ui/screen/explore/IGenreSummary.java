/*
 * Read access to one genre summary, with a list for each explore section (tracks, playlists, DJs,
 * news, shows, labels, banners) plus the underlying GenreSummary. The presenter passes a
 * GenreSummaryWrapper to the view as this type.
 */
package cn.raltano.pyro.ui.screen.explore;

import cn.raltano.pyro.model.Banner;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.GenreSummary;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;

import java.util.List;

public interface IGenreSummary {

    List<Track> getFeaturedMixtapes();

    List<Playlist> getFeaturedPlaylists();

    List<Track> getHotTracks();

    List<Track> getTopTenTracks();

    List<Track> getLatestMixtapes();

    List<Track> getLatestReleases();

    List<Dj> getTopDjs();

    List<Dj> getFeaturedDjs();

    List<NewsPost> getLatestNews();

    List<Show> getFeaturedShows();

    List<Label> getFeaturedLabels();

    List<Banner> getExploreBanners();

    /**
     * Gives the summary object the lists are served from.
     */
    GenreSummary getSummary();
}
