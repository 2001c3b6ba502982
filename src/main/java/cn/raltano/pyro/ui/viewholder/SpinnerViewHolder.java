package cn.raltano.pyro.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder that just wraps a given view; it binds no data.
 */
public class SpinnerViewHolder extends RecyclerView.ViewHolder {

    public SpinnerViewHolder(View itemView) {
        super(itemView);
    }
}
