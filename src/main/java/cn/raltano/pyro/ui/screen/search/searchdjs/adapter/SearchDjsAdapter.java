/*
 * Adapts a paged list of Dj models for a RecyclerView. Every item view is a DjViewHolder, and
 * binding casts the model at the position to IAdapterDj before passing it on.
 */
package cn.raltano.pyro.ui.screen.search.searchdjs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;

public class SearchDjsAdapter extends BaseLoadMoreAdapter<Dj> {


    public SearchDjsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Ten per page, the same count the search fragments request in loadMore.
        itemsInPageCount = 10;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup v) {
        return DjViewHolder.create(getContext(), v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DjViewHolder) {
            DjViewHolder viewHolder = (DjViewHolder) holder;
            IAdapterDj dj = (IAdapterDj) getDataList().get(position);
            viewHolder.bind(dj);
        }
    }
}
