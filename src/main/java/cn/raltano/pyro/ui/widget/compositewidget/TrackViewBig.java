/*
 * Large track card variant: it supplies the view_track_big layout and, after the parent's
 * setTrack, loads the cover image into the inherited ivTrackBg. It also binds a debug text view.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ImageLoader;

//具体实现类
public class TrackViewBig extends TrackViewBase {

    @Bind(R.id.tv_debug_info) TextView tvDebugInfo;

    public TrackViewBig(Context context) {
        super(context);
    }

    public TrackViewBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_big;
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        // Runs after super.setTrack, so the cover load follows whatever the parent sets; track
        // must not be null because getCover is called on it.
        setTrackCover(track.getCover());
    }

    //为不同的ImageView配置不同的封面
    protected void setTrackCover(String coverUrl) {
        ImageLoader.loadImage(getContext(), coverUrl, ivTrackBg);
    }

    private void setDebugInfo(String idStr) {
        tvDebugInfo.setText(idStr);
    }
}
