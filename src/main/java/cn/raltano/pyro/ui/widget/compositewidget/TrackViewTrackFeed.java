/*
 * Shows a track in a feed as a cover image with an open button. bindData keeps the track's slug
 * and loads its cover, and tapping open posts an event carrying that slug on the default EventBus.
 * getTrackId returns 0 and the progress update is empty, so this row tracks no download state.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class TrackViewTrackFeed extends TrackViewBase {
    @BindView(R.id.iv_track_cover)
    ImageView ivTrackCover;

    String slug;

    @OnClick(R.id.open_track_btn)
    void openTrack() {
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel
                ("OPEN_TRACK", slug)));
    }

    public TrackViewTrackFeed(Context context) {
        super(context);
    }

    public TrackViewTrackFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_track_feed;
    }

    @Override
    void updateProgressBarState(int downloadState) {
    }

    @Override
    int getTrackId() {
        return 0;
    }

    @Override
    public void bindData(ITrackData data) {
        super.bindData(data);
        // Casts to Track, so any other ITrackData type throws here, after super.bindData has
        // already run.
        slug = ((Track) data).slug;
        PicassoUtil.loadResizedImage(data.getCover(), R.drawable.default_avatar_image, ivTrackCover);
    }

}
