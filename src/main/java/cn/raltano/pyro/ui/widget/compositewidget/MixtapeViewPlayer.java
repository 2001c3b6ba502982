/*
 * One track row of a mixtape on the player page, with a cover image, a title, the start position
 * as text and an indicator that is visible only for the selected track. It extends TrackViewBase
 * and supplies its layout through getLayoutResId. bindData fills both the inherited trackData and
 * the local track field, then updates the selection state and the visible fields from the
 * MixtapeTrack.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

/**
 * @description player page mixtape track item.
 */
public class MixtapeViewPlayer extends TrackViewBase {

    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;
    @BindView(R.id.track_open)
    ImageView imageIndicator;
    @BindView(R.id.track_position)
    TextView timePos;
    @BindView(R.id.tv_track_title)
    TextView tvTrackTitle;
    /**
     * bindData writes both the inherited trackData and this field. getTrackId falls back to 0 while
     * this is null.
     */
    Track track;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_mixtape_player;
    }

    public MixtapeViewPlayer(Context context) {
        super(context);
    }

    public MixtapeViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty override, so progress values passed in leave this row unchanged.
     */
    @Override
    void updateProgressBarState(int progress) {
        //nothing
    }

    @Override
    int getTrackId() {
        return track != null ? track.getId() : 0;
    }

    /**
     * data.track must be non-null, since its cover and title are read directly. start_time is
     * turned into display text by Utils.convertSecTime.
     */
    public void bindData(MixtapeTrack data, boolean isSelected) {
        this.trackData = data.track;
        this.track = data.track;
        setTrackSelected(isSelected);
        setTrackCover(data.track.getCover());
        timePos.setText(Utils.convertSecTime(data.start_time));
        tvTrackTitle.setText(data.track.title);
    }

    protected void setTrackCover(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, ivTrackCover);
    }

    /**
     * GONE rather than INVISIBLE, so an unselected row also frees the space the indicator takes.
     */
    @Override
    protected void setTrackSelected(boolean trackSelected) {
        imageIndicator.setVisibility(trackSelected ? VISIBLE : GONE);
    }
}
