/*
 * Track row in the player list. It inherits track binding from TrackBaseViewHolder and adds the
 * TrackViewPlayer widget, which receives the row's position and a remove callback on each bind.
 * Unlike TrackFirstPlayerViewHolder it shows no heading.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.screen.playertrack.PlayerTrackAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewPlayer;

public class TrackPlayerViewHolder extends TrackBaseViewHolder {

    @BindView(R.id.track_view)
    TrackViewPlayer item;

    private TrackPlayerViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static TrackPlayerViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new TrackPlayerViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_track_player;

    }

    /**
     * Calls the base bind first, then sets pos and removeItem on the widget. Both must be set on
     * every bind, because a recycled holder would otherwise keep the previous row's position.
     */
    public void bind(TrackBaseViewHolder.ITrackData data, int pos, PlayerTrackAdapter.RemoveItem removeItem) {
        super.bind(data);
        item.pos = pos;
        item.removeItem=removeItem;
    }
}
