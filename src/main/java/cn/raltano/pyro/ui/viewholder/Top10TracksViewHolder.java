/*
 * Track row holder that reuses all binding and behaviour from TrackBaseViewHolder and only picks
 * the top-10 track layout. The constructor is private, so create is the only way to build it.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class Top10TracksViewHolder extends TrackBaseViewHolder {

    /**
     * Private, so instances come only from create.
     */
    private Top10TracksViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static Top10TracksViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new Top10TracksViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_top_10_track;
    }
}
