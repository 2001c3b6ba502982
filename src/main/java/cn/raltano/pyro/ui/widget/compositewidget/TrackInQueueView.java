/*
 * Shows one track in the play queue, with its cover, like state, queue position and download
 * progress, on top of TrackViewBase. bindData accepts only Track data. After that, the like button
 * toggles the like through ItemLikeUtil and the open button shows a bottom dialog for the track.
 * The view returns true from bindEventBus and handles event code 513, keeping its like button in
 * step with like changes posted as events.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class TrackInQueueView extends TrackViewBase {
    @BindView(R.id.ivTrackCoverPlay)
    ImageView ivTrackCoverPlay;
    @BindView(R.id.ivTrackCover)
    ImageView ivTrackCover;
    @BindView(R.id.likeBtn)
    ImageView likeBtn;
    @BindView(R.id.progress)
    DownloadingProgressView progress;
    @BindView(R.id.trackPosition)
    TextView trackPosition;
    @BindView(R.id.trackOpen)
    ImageView trackOpen;

    /**
     * Null until bindData receives a Track; the click handlers pass it on as it is.
     */
    Track track;

    public TrackInQueueView(Context context) {
        super(context);
    }

    public TrackInQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.likeBtn)
    void likeTrack() {
        ItemLikeUtil.toggleLikeItem(track);
    }

    @OnClick(R.id.trackOpen)
    void openTrackDialog() {
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.recipient = track;
        bottomSheet.dialogType = 1;
        // The context is cast to MainActivity, so the view must live in that activity for the
        // dialog to open.
        bottomSheet.show(((MainActivity) getContext()).getSupportFragmentManager(), null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cw_queue_list_track_item;
    }

    @Override
    void updateProgressBarState(int state) {
        progress.setProgressBarState(state);
    }

    @Override
    int getTrackId() {
        // Returns 0 before a Track is bound.
        return track != null ? track.getTrackId() : 0;
    }

    @Override
    public void bindData(ITrackData trackData) {
        // Non-Track data is ignored entirely, including the parent's binding, so the row keeps
        // whatever it showed before.
        if (trackData instanceof Track) {
            super.bindData(trackData);
            track = (Track) trackData;
            setTrackCover(trackData.getCover());
            if (track.isLiked()) {
                likeBtn.setSelected(true);
            } else {
                likeBtn.setSelected(false);
            }
            // For example, position 3 shows "3"; zero or a negative value hides the label.
            if (((Track) trackData).position > 0) {
                trackPosition.setVisibility(VISIBLE);
                trackPosition.setText("" + ((Track) trackData).position);
            } else {
                trackPosition.setVisibility(GONE);
            }
            updateProgressBarState(-3);
        }
    }

    @Override
    boolean bindEventBus() {
        return true;
    }

    protected void setTrackCover(String trackCoverUrl) {
        PicassoUtil.loadResizedImage(trackCoverUrl, R.drawable.default_avatar_image, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        ivTrackCoverPlay.setVisibility(selected ? VISIBLE : GONE);
    }

    @Override
    public void onEvent(EventCenter event) {
        // The parent sees every event first; only code 513 is handled here.
        super.onEvent(event);
        switch (event.getEventCode()) {
            case 513:
                ILikeable data = (ILikeable) event.getData();
                // Matches on getId, not on the getTrackId used above; for example, a like event
                // for id 42 updates only the row whose track id is 42.
                if (track != null && data.getId() == track.getId()) {
                    likeBtn.setSelected(data.isLiked());
                }
                break;
            default:
                break;
        }
    }
}
