/*
 * Shows a track with a position label. Once the base view is set up, it bolds the label, loads the
 * track's cover into the inherited background image and mirrors the selected state onto the label.
 * The label's text comes separately through setOrder.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.image.ImageLoader;
import cn.raltano.pyro.font.FontUtils;

public class TrackViewOrder extends TrackViewBase {

    @Bind(R.id.tv_track_order)
    TextView tvTrackOrder;

    public TrackViewOrder(Context context) {
        super(context);
    }

    public TrackViewOrder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Relies on super.init having bound tvTrackOrder, since the label is used right after it
        // returns.
        FontUtils.applyBoldFont(tvTrackOrder);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_track_order;
    }

    @Override
    public void setTrack(Track2 track) {
        super.setTrack(track);
        setTrackCover(track.getCover());
    }

    protected void setTrackCover(String cover) {
        ImageLoader.load(getContext(), cover, null, ivTrackBg);
    }

    @Override
    protected void setTrackSelected(boolean selected) {
        super.setTrackSelected(selected);
        tvTrackOrder.setSelected(selected);
    }

    public void setOrder(String order) {
        tvTrackOrder.setText(order);
    }
}
