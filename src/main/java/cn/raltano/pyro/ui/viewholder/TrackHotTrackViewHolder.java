/*
 * Track row holder that inflates the same item_hot_track_time layout as
 * TrackHotTrackTimeViewHolder and inherits all binding from TrackBaseViewHolder. create is the
 * only way to build it.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TrackHotTrackViewHolder extends TrackBaseViewHolder {

    /**
     * Private constructor; create is the only entry point.
     */
    private TrackHotTrackViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static TrackHotTrackViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new TrackHotTrackViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_hot_track_time;
    }
}
