/*
 * Shows a track in a top-10 chart row: cover, artist name, play count, chart position, a
 * now-playing overlay and a download progress view. bindData casts its input to Track, fills every
 * label, and then starts a fresh lookup of the track's download state. That lookup runs on an io
 * thread and its result is delivered on the main thread. The row opts into the base class's event
 * bus and download-progress subscriptions, and updateProgressBarState forwards the state to the
 * progress view.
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

public class TrackViewTop10 extends TrackViewBase {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @BindView(R.id.iv_track_cover_play)
    ImageView ivTrackCoverPlay;
    @BindView(R.id.genres_tv)
    TextView genresTv;
    @BindView(R.id.plays_count)
    TextView playsCount;
    @BindView(R.id.track_position)
    TextView chartPosition;
    @BindView(R.id.progress)
    DownloadingProgressView progress;

    Track track;

    /**
     * The bound track's slug; assigned in bindData and not read in this class.
     */
    String top10TrackSlug;

    public TrackViewTop10(Context context) {
        super(context);
    }

    public TrackViewTop10(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_top10;
    }

    @Override
    void updateProgressBarState(int downloadState) {
        progress.setProgressBarState(downloadState);
    }

    @Override
    int getTrackId() {
        return track != null ? track.getId() : 0;
    }

    @Override
    public void bindData(ITrackData trackData) {
        // The cast assumes Track input; any other ITrackData type throws ClassCastException here.
        track = (Track) trackData;

        top10TrackSlug = track.slug;

        setTrackCover(track.getCover());
        // The label named genresTv shows the primary artist's display name.
        String genre = track.primary_artist.getDisplayName();
        setPlaysCount(track.plays_count);
        genresTv.setText(genre);
        setTrackTitle(track.getTitle());
        setTrackSelected(track.isPlaying());
        setTrackChartCount(track.position);

        // Any lookup from an earlier bind of this reused view is disposed first, so its late
        // result cannot overwrite this track's state.
        if (downloadingProgressDisposable != null) {
            downloadingProgressDisposable.dispose();
        }
        // The download manager is fetched on the calling thread, mapped to a state by
        // trackStateResolveFunction on an io thread, and handed to trackStateConsumer on the main
        // thread.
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

    protected void setTrackCover(String url) {
        // The placeholder is set first so a reused view does not show the previous cover while the
        // new one loads.
        ivTrackCover.setImageResource(R.drawable.default_avatar_image);
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, ivTrackCover);
    }

    protected void setPlaysCount(long plays) {
        playsCount.setText(StringUtil.toShortCounterFormat(plays));
    }

    protected void setTrackChartCount(int count) {
        // For example, position 3 shows as #3.
        chartPosition.setText("#" + String.valueOf(count));
    }

    @Override
    protected void setTrackSelected(boolean isPlaying) {
        if (isPlaying) {
            ivTrackCoverPlay.setVisibility(View.VISIBLE);
        } else {
            ivTrackCoverPlay.setVisibility(View.GONE);
        }
    }
}
