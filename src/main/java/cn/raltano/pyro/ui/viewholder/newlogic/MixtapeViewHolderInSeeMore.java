package cn.raltano.pyro.ui.viewholder.newlogic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class MixtapeViewHolderInSeeMore extends TrackBaseViewHolder {

    /**
     * Private: create is the only way to build this holder.
     */
    private MixtapeViewHolderInSeeMore(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Inflates the see-more mixtape row without attaching it to the parent.
     */
    public static MixtapeViewHolderInSeeMore create(Context context, ViewGroup parent){
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        MixtapeViewHolderInSeeMore mixtapeViewHolderInSeeMore = new MixtapeViewHolderInSeeMore(itemView, context);
        return mixtapeViewHolderInSeeMore;
    }

    public static int getLayoutResId(){
        return R.layout.item_dashboard_mixtape_see_more;
    }

}
