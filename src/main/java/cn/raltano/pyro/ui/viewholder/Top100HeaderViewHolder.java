/*
 * Holds a header row for a list of items typed as DjViewHolder.IDjData. create inflates the
 * top-100 header layout. bind and initViews only defer to the base class, so the row's content
 * comes from the layout and from whatever the base holder does with the data.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class Top100HeaderViewHolder extends BaseDataViewHolder<DjViewHolder.IDjData> {

    protected Top100HeaderViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false; the RecyclerView adds the view to the parent later.
     */
    public static Top100HeaderViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new Top100HeaderViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_top_100_header_dj;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(DjViewHolder.IDjData data) {
        super.bind(data);
    }
}
