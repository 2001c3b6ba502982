/*
 * Track row holder with no logic of its own: it inflates the hot-track-time layout, and everything
 * else comes from TrackBaseViewHolder. It is built through create.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TrackHotTrackTimeViewHolder extends TrackBaseViewHolder {

    /**
     * Private, so create is the only entry point.
     */
    private TrackHotTrackTimeViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static TrackHotTrackTimeViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new TrackHotTrackTimeViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_hot_track_time;
    }

}
