/*
 * Shows a mixtape row built on TrackViewBase, with a cover, title, a summary line of artist, track
 * count and genre, a play count and a download indicator. bindData casts each item to Track and
 * keeps it, so that getTrackId can answer for the bound item. It always puts the progress view
 * into its downloaded state. The layout, the progress indicator, selection and event-bus choice
 * are supplied to TrackViewBase through overrides.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class DownloadedTrackViewMixtape extends TrackViewBase {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @BindView(R.id.genres_tv)
    TextView genresTv;
    @BindView(R.id.iv_track_cover_play)
    ImageView ivTrackCoverPlay;
    @BindView(R.id.plays_count)
    TextView playsCount;
    @BindView(R.id.progress)
    DownloadingProgressView progress;

    /**
     * Last bound item; it stays null until bindData runs, and getTrackId reports 0 in that case.
     */
    Track track;
    int count;
    String mixtapeSlug;

    public DownloadedTrackViewMixtape(Context context) {
        super(context);
    }

    public DownloadedTrackViewMixtape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.track_item_mixtape;
    }

    @Override
    void updateProgressBarState(int progressState) {
        progress.setProgressBarState(progressState);
    }

    @Override
    int getTrackId() {
        return track != null ?  track.getId() : 0;
    }

    @Override
    public void bindData(ITrackData data) {
        // The cast means only Track items can be bound; any other ITrackData implementation throws
        // ClassCastException here.
        track = (Track) data;
        mixtapeSlug = ((Track) data).slug;
        setTrackCover(data.getCover());
        // count is a field assigned only here, and it is reset to 0 when mixtape_tracks is null.
        if (((Track) data).mixtape_tracks != null){
            count = ((Track) data).mixtape_tracks.size();
        } else {
            count = 0;
        }
        String tracksCount;
        // With tracks the line reads "Artist, 12 <plural word>, <genre>", where the plural word
        // comes from R.plurals.tracks for the count; with none it shortens to "Artist, <genre>".
        // The genre text is whatever getGenre().toString() gives.
        if (count > 0) {
            tracksCount = ((Track) data).primary_artist.display_name + ", " + count + " " + getResources().getQuantityString(R.plurals.tracks, count)
                    + ", " + data.getGenre().toString();
        } else{
            tracksCount = ((Track) data).primary_artist.display_name + ", " + data.getGenre().toString();
        }
        genresTv.setText(tracksCount);
        // Concatenating with an empty string turns the numeric play count into text for setText.
        playsCount.setText("" + ((Track) data).plays_count);

        setTrackTitle(data.getTitle());
        setTrackSelected(data.isPlaying());

        // mixtapes in this list are always shown as downloaded
        updateProgressBarState(-1);
    }

    @Override
    boolean bindEventBus() {
        return true;
    }

    protected void setTrackCover(String url){
        // The stub is set at once, so a reused row does not keep the previous cover while the new
        // one is loading.
        ivTrackCover.setImageResource(R.drawable.ic_ava_stub_medium);
        PicassoUtil.loadResizedImage(url, R.drawable.ic_ava_stub_medium, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean trackSelected) {
        // The play overlay on the cover marks the selected track and is removed from the layout
        // when the track is not selected.
        ivTrackCoverPlay.setVisibility(trackSelected ? VISIBLE : GONE);
    }
}
