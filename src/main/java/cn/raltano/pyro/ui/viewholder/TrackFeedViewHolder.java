/*
 * Track row for a feed list. All data binding is inherited from TrackBaseViewHolder; the class
 * only picks the track-feed layout. initViews and bind just call through to the base.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TrackFeedViewHolder extends TrackBaseViewHolder {

    /**
     * Inflates without attaching; the RecyclerView attaches the returned holder's view.
     */
    public static TrackFeedViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new TrackFeedViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_track_feed;
    }

    public TrackFeedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(TrackBaseViewHolder.ITrackData data) {
        super.bind(data);
    }
}
