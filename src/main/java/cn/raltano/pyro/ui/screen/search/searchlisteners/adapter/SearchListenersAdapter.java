/*
 * Shows Dj search results in a paged list. The inherited load-more base handles paging, and this
 * subclass sets the page size to ten. It creates one DjViewHolder for each row and fills it from
 * the shared data list.
 */
package cn.raltano.pyro.ui.screen.search.searchlisteners.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;

public class SearchListenersAdapter extends BaseLoadMoreAdapter<Dj> {

    public SearchListenersAdapter(Context context,
                                  ILoadMoreListener listener) {
        super(context, listener);
        this.itemsInPageCount = 10;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return DjViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DjViewHolder) {
            DjViewHolder djViewHolder = (DjViewHolder) holder;
            // The cast expects every stored Dj to implement IAdapterDj; any entry that does not
            // would throw ClassCastException here.
            IAdapterDj dj = (IAdapterDj) getDataList().get(position);
            djViewHolder.bind(dj);
        }
    }
}
