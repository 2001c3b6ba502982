/*
 * Holder for a mixtape row that plays a track. create inflates the mixtape-player layout. bind
 * runs the shared track-holder logic on the wrapped track, then passes the whole mixtape entry to
 * the player widget.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.MixtapeTrack;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.MixtapeViewPlayer;

public class MixtapePlayerViewHolder extends TrackBaseViewHolder {

    private MixtapePlayerViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Inflates with attachToRoot false, leaving it to the RecyclerView to add the view to the
     * parent.
     */
    public static MixtapePlayerViewHolder create(Context context, ViewGroup root) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new MixtapePlayerViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_mixtape_player;
    }

    public void bind(MixtapeTrack mixtapeTrack, boolean showLabel) {
        // The base bind runs first with the inner track. The next line then casts the base
        // holder's trackView to MixtapeViewPlayer, which throws ClassCastException if the inflated
        // layout holds another widget type.
        super.bind(mixtapeTrack.track);
        ((MixtapeViewPlayer) trackView).bindData(mixtapeTrack, showLabel);
    }
}
