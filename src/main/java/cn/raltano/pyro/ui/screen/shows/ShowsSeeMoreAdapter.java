/*
 * Paged adapter for Show items. Every row it creates is a ShowsFeaturedViewHolder, whatever the
 * view type. The item listener is passed in when a holder is created, so it must be set before the
 * list creates its rows.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsFeaturedViewHolder;

class ShowsSeeMoreAdapter extends BaseLoadMoreAdapter<Show> {

    private OnShowItemListener onShowItemListener;

    ShowsSeeMoreAdapter(Context context, ILoadMoreListener iLoadMoreListener) {
        super(context, iLoadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return new ShowsFeaturedViewHolder(parent, onShowItemListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only featured-show holders are bound, using the item at the same position in the data
        // list.
        if (holder instanceof ShowsFeaturedViewHolder) {
            ShowsFeaturedViewHolder viewHolder = (ShowsFeaturedViewHolder) holder;
            Show item = getDataList().get(position);
            viewHolder.bind(item);
        }
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    ShowsSeeMoreAdapter setOnShowItemListener(OnShowItemListener onShowItemListener) {
        this.onShowItemListener = onShowItemListener;
        return this;
    }
}
