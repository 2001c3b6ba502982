/*
 * Displays a fixed genre section title with no data to bind: create only inflates the title layout
 * and wraps it. The constructor is private, so outside this class create is the only way to get an
 * instance, which keeps the view and getLayoutResId in step.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

public class GenreTitleViewHolder extends BaseViewHolder {

    private GenreTitleViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static GenreTitleViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new GenreTitleViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_genre_title;
    }
}
