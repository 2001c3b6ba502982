/*
 * Narrow track row that loads the cover into its own ivTrackCover and marks selection only by
 * title colour. It supplies view_track_narrow_1 as its layout and, after the parent's setTrack,
 * loads the cover from the track's cover URL.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.ImageLoader;
import cn.raltano.pyro.util.ResourceUtils;

public class TrackViewNarrow1 extends TrackViewBase {

    @Bind(R.id.iv_track_cover) ImageView ivTrackCover;

    public TrackViewNarrow1(Context context) {
        super(context);
    }

    public TrackViewNarrow1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_narrow_1;
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        setTrackCover(track.getCover());
    }

    protected void setTrackCover(String coverUrl) {
        ImageLoader.loadImage(getContext(), coverUrl, ivTrackCover);
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        // Selected titles use pyro_primary and others use pyro_black; this override replaces the
        // parent's version entirely, since super is not called.
        tvTrackTitle.setTextColor(selected ?
                ResourceUtils.getColor(R.color.pyro_primary) : ResourceUtils.getColor(R.color.pyro_black));
    }
}
