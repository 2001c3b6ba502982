/*
 * Shows a mixtape entry on the see-more layout, with the same behaviour as TrackViewMixtape: a
 * cover, a play overlay, an artist, track count and genre summary, a plays count and a download
 * progress indicator. bindData casts its data to Track without checking, so any other ITrackData
 * throws ClassCastException. It does not call super.bindData, so trackData stays unassigned and
 * the title and selection are set here. It registers with the EventBus for playing and download
 * events and disposes its download-state lookup on detach.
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
public class TrackViewMixtapeInSeeMore extends TrackViewBase {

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
     * Copied from track.slug on each bind; no code in this class reads it.
     */
    String mixtapeSlug;

    //region constructors

    public TrackViewMixtapeInSeeMore(Context context) {
        super(context);
    }

    public TrackViewMixtapeInSeeMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_mixtape_in_see_more;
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
        track = (Track) data;
        this.mixtapeSlug = track.slug;
        setTrackCover(track.getCover());
        // Missing mixtape_tracks counts as 0, which selects the shorter summary form below.
        int tracksCount = track.mixtape_tracks != null ? track.mixtape_tracks.size() : 0;
        String genres;
        if (tracksCount > 0) {
            // Example: artist "X", 2 tracks and genre "Rock" give "X, 2 <plural word>, Rock"; with
            // no tracks the result is "X, Rock". primary_artist must be non-null.
            genres =
                    track.primary_artist.display_name + ", " + tracksCount + " " + getResources().getQuantityString(R.plurals.tracks_word, tracksCount) + ", " + track.getGenre().toString();
        } else {
            genres = track.primary_artist.display_name + ", " + track.getGenre().toString();
        }

        setPlaysCount(track.plays_count);
        genresTv.setText(genres);

        // Needed because super.bindData is skipped; setTrackArtists is not called, so the summary
        // text stays.
        setTrackTitle(data.getTitle());

        setTrackSelected(data.isPlaying());

        //需要显示下载时候的进度条
        if (downloadingProgressDisposable != null) {
            // The earlier lookup is disposed so its late result cannot land on this reused row.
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
        // The placeholder is set before loading, so a reused row does not keep its previous cover
        // while the new one loads.
        ivTrackCover.setImageResource(R.drawable.default_avatar_image);
        PicassoUtil.loadResizedImage(urlLink, R.drawable.default_avatar_image, ivTrackCover);
    }

    protected void setPlaysCount(long popularity) {
        playsCount.setText(StringUtil.toShortCounterFormat(popularity));
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        // GONE removes the overlay from layout when the track is not playing.
        ivTrackCoverPlay.setVisibility(selected ? View.VISIBLE : View.GONE);
    }


}
