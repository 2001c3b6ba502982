/*
 * Track row in the player queue with a heading that reads "now playing" for the first position and
 * "up next" for the others. The three-argument bind fills the track through the base class, then
 * passes the position and the remove callback to the TrackViewPlayer widget.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.playertrack.PlayerTrackAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewPlayer;

public class TrackFirstPlayerViewHolder extends TrackBaseViewHolder {

    /**
     * The same view as the base class's track view, here typed as TrackViewPlayer.
     */
    @BindView(R.id.track_view)
    TrackViewPlayer item;

    @BindView(R.id.title)
    TextView title;

    private TrackFirstPlayerViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static TrackFirstPlayerViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new TrackFirstPlayerViewHolder(view, context);
    }

    /**
     * The base bind runs first, then pos and removeItem are passed on. getTrackView() must return
     * a TrackViewPlayer, or the cast throws ClassCastException.
     */
    public void bind(TrackBaseViewHolder.ITrackData data, int pos, PlayerTrackAdapter.RemoveItem removeItem) {
        super.bind(data);
        item.removeItem=removeItem;
        ((TrackViewPlayer) getTrackView()).pos = pos;
        // For example pos 0 shows now_playing, while pos 1 or any higher position shows ups_next.
        if(pos==0) {
            title.setText(getContext().getString(R.string.now_playing));
        }
        else {
            title.setText(getContext().getString(R.string.ups_next));
        }
    }

    /**
     * This overload leaves pos, removeItem and the heading as they were, possibly from an earlier
     * item.
     */
    @Override
    public void bind(ITrackData data) {
        super.bind(data);
    }

    public static int getLayoutResId() {
        return R.layout.item_track_player2;
    }
}
