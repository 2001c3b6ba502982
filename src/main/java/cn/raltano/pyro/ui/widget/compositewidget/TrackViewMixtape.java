/*
 * Shows a mixtape entry: a cover, a play overlay, a summary line of artist, track count and genre,
 * a plays count and a download progress indicator. bindData requires a Track; any other ITrackData
 * throws ClassCastException at the cast. It does not call super.bindData, so it sets the title and
 * selection itself and leaves trackData unassigned. It registers with the EventBus and disposes
 * its download-state lookup on detach, so base-class playing and download events reach it.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 与PyroTrack相关的widget都需要继承TrackViewBase或其子类
 */
public class TrackViewMixtape extends TrackViewBase {

    @BindView(R.id.ivTrackCover)
    ImageView ivTrackCover;

    @BindView(R.id.ivTrackCoverPlay)
    ImageView ivTrackCoverPlay;

    @BindView(R.id.tvTrackArtist)
    TextView genresTv;

    @BindView(R.id.tvPopTracks)
    TextView playsCount;

    @BindView(R.id.progress)
    DownloadingProgressView progress;

    Track track;
    /**
     * Copied from the track on each bind; nothing in this class reads it.
     */
    String mixtapeSlug;

    //region constructors

    public TrackViewMixtape(Context context) {
        super(context);
    }

    public TrackViewMixtape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_mixtape;
    }

    //endregion

    @Override
    void updateProgressBarState(int state) {
        progress.setProgressBarState(state);
    }

    //region overrides

    @Override
    int getTrackId() {
        return track != null ? track.getId() : 0;
    }

    @Override
    public void bindData(ITrackData data) {
        // No type check here; a non-Track argument throws ClassCastException.
        track = (Track) data;
        this.mixtapeSlug = track.slug;
        setTrackCover(track.getCover());
        // A null mixtape_tracks list counts as 0 tracks.
        int tracksCount = track.mixtape_tracks != null ? track.mixtape_tracks.size() : 0;
        String genres;
        if (tracksCount > 0) {
            // Example: artist "X", 3 tracks and genre "Pop" give "X, 3 <plural word>, Pop", with
            // the word chosen for the count from R.plurals.tracks_word; with 0 tracks the result
            // is "X, Pop". primary_artist must be non-null.
            genres =
                    track.primary_artist.display_name + ", " + tracksCount + " " + getResources().getQuantityString(R.plurals.tracks_word, tracksCount) + ", " + track.getGenre().toString();
        } else {
            genres = track.primary_artist.display_name + ", " + track.getGenre().toString();
        }

        setPlaysCount(track.plays_count);
        genresTv.setText(genres);

        // Set directly because super.bindData is skipped; that also skips setTrackArtists, which
        // would overwrite the summary line.
        setTrackTitle(data.getTitle());

        setTrackSelected(data.isPlaying());

        //需要显示下载时候的进度条
        if (downloadingProgressDisposable != null) {
            // Disposing the earlier lookup keeps a recycled row from later showing the state of
            // the track it showed before.
            downloadingProgressDisposable.dispose();
        }
        downloadingProgressDisposable = Single.just(PyroApp.pyroDownloadManager())
                .map(trackStateResolveFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trackStateConsumer);

    }

    @Override
    boolean bindEventBus() {
        return true;
    }

    @Override
    boolean subscribeOnDownloadProgressUpdate() {
        return true;
    }

    protected void setTrackCover(String urlLink) {
        // Resetting to the placeholder first clears a recycled row's old cover while the new image
        // loads.
        ivTrackCover.setImageResource(R.drawable.default_avatar_image);
        PicassoUtil.loadResizedImage(urlLink, R.drawable.default_avatar_image, ivTrackCover);
    }

    protected void setPlaysCount(long popularity) {
        playsCount.setText(StringUtil.toShortCounterFormat(popularity));
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        // The overlay uses GONE rather than INVISIBLE, so a hidden overlay takes no space.
        ivTrackCoverPlay.setVisibility(selected ? View.VISIBLE : View.GONE);
    }


}
