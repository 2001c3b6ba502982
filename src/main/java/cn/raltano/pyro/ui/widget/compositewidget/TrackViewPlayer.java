/*
 * Shows one entry of the player's queue as a cover image, an indicator icon and a remove button.
 * bindData accepts only Track data: it keeps the track for getTrackId and loads its cover, and
 * data of any other type leaves the row as it was. setTrackSelected records whether this row is
 * the playing one, and removeTrack reads that flag so the playing entry is not removed. The caller
 * sets pos and removeItem, and both must be valid before the remove button is pressed.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.screen.playertrack.PlayerTrackAdapter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class TrackViewPlayer extends TrackViewBase {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @BindView(R.id.track_open)
    ImageView imageIndicator;

    Track track;

    /**
     * Mirrors the last value passed to setTrackSelected; removeTrack checks it.
     */
    boolean trackSelected;
    /**
     * Queue index of this row; it stays -1 until whoever fills the row assigns it.
     */
    public int pos = -1;
    public PlayerTrackAdapter.RemoveItem removeItem;

    @OnClick(R.id.remove_track_btn)
    void removeTrack() {
        // dont allow remove pos that is playing
        if (!trackSelected) {
            // The queue manager drops the entry first, then the callback lets the list owner
            // update its rows for the same index.
            PyroApp.playQueueManager().removeTrackFromPlayerPlaylist(pos);
            removeItem.onRemoveItem(pos);
        }
    }

    public TrackViewPlayer(Context context) {
        super(context);
    }

    public TrackViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_player;
    }

    @Override
    void updateProgressBarState(int downloadState) {
    }

    @Override
    int getTrackId() {
        // 0 stands for no bound track.
        return track != null ? track.getId() : 0;
    }

    @Override
    public void bindData(ITrackData data) {
        if (data instanceof Track) {
            super.bindData(data);
            track = (Track) data;
            setTrackCover(data.getCover());
        }
    }

    protected void setTrackCover(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean isPlaying) {
        trackSelected = isPlaying;
        // Playing shows the red now-playing icon on a transparent background and makes the
        // indicator clickable. Not playing shows the white close icon on the indicator background
        // and makes it unclickable.
        if (isPlaying) {
            imageIndicator.setImageResource(R.drawable.ic_now_playing_indicator);
            imageIndicator.setColorFilter(getContext().getResources().getColor(R.color.pyro_red_active));
            imageIndicator.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            imageIndicator.setClickable(true);
        } else {
            imageIndicator.setImageResource(R.drawable.ic_close_dialog);
            imageIndicator.setColorFilter(getContext().getResources().getColor(R.color.pyro_white));
            imageIndicator.setBackgroundResource(R.drawable.bg_now_playing_indicator);
            imageIndicator.setClickable(false);
        }
    }
}
