/*
 * Plain mixtape row: create inflates the mixtape layout into a new holder, and all binding and
 * click handling come from the track base holder it extends.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class MixtapeViewHolder extends TrackBaseViewHolder {

    private MixtapeViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance; the view is
     * inflated without being attached to root.
     */
    public static MixtapeViewHolder create(Context context, ViewGroup root) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        return new MixtapeViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_mixtape;
    }
}
