/*
 * Standard track row: it supplies view_track_normal as its layout and, after the parent's
 * setTrack, passes the track's cover URL to ImageLoader with both its own ivTrackCover and the
 * inherited ivTrackBg. TrackViewNarrow2 reuses all of this with another layout.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ImageLoader;

//具体实现类
public class TrackViewNormal extends TrackViewBase {

    @Bind(R.id.iv_track_cover) ImageView ivTrackCover;

    public TrackViewNormal(Context context) {
        super(context);
    }

    public TrackViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_normal;
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        setTrackCover(track.getCover());
    }

    //为不同的ImageView配置不同的封面
    protected void setTrackCover(String coverUrl) {
        ImageLoader.loadImageWithBackground(getContext(), coverUrl, ivTrackCover, ivTrackBg);
    }
}
