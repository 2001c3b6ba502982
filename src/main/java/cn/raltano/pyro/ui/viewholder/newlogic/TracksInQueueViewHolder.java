/*
 * Queue row built on TrackBaseViewHolder. It inflates its own layout and turns off the base
 * class's track click handling by overriding it with an empty body.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TracksInQueueViewHolder extends TrackBaseViewHolder {
    private TracksInQueueViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Inflates against parent with attachToRoot false, because RecyclerView attaches the row
     * itself. The private constructor makes this the only way to create one.
     */
    public static TracksInQueueViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new TracksInQueueViewHolder(itemView, context);
    }

    /**
     * Static, so the layout id can be read without a holder instance.
     */
    public static int getLayoutResId() {
        return R.layout.item_tracks_in_queue;
    }

    @Override
    protected void onTrackViewClick(View v) {
        // empty on purpose
    }
}
