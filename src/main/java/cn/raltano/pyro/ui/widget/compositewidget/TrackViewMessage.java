/*
 * Shows a track inside a message: a cover image and an album position, on top of the base title,
 * artist and playing handling. It shows no download state or playing indicator, because
 * updateProgressBarState and setTrackSelected are empty. Its event hooks keep their false
 * defaults, so it is never registered with the EventBus.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class TrackViewMessage extends TrackViewBase {
    @BindView(R.id.ivTrackCover)
    ImageView ivTrackCover;

    @BindView(R.id.trackPosition)
    TextView trackPosition;

    /**
     * Null until a Track is bound; getTrackId then returns 0.
     */
    Track track;

    //region constructors

    public TrackViewMessage(Context context) {
        super(context);
    }

    public TrackViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_message;
    }

    //endregion

    //region overrides

    @Override
    int getTrackId() {
        return track != null ? track.getId() : 0;
    }

    @Override
    void updateProgressBarState(int state) {

    }

    @Override
    public void bindData(ITrackData data) {
        // Non-Track data is ignored and the previous content stays on screen.
        if (!(data instanceof Track))
            return;

        super.bindData(data);

        track = (Track) data;

        setTrackCover(data.getCover());

        // 是为具有专辑Position的Track配置position
        if (((Track) data).position > 0) {
            // Example: position 5 shows "5"; 0 or below hides the text and frees its space.
            trackPosition.setVisibility(VISIBLE);
            trackPosition.setText(((Track) data).position + "");
        } else {
            trackPosition.setVisibility(GONE);
        }
    }

    protected void setTrackCover(String urlLink) {
        PicassoUtil.loadResizedImage(urlLink, R.drawable.default_avatar_image, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean selected) {
    }

    //endregion
}
