/*
 * Supplies DJ cards to a paged load-more list. The base adapter runs paging through the given
 * listener. This subclass creates a DjViewHolder for each item and binds it to the data-list entry
 * at that position.
 */
package cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;

public class ExploreSuperStartDjsAdapter extends BaseLoadMoreAdapter<Dj> {

    public ExploreSuperStartDjsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Set after super() so that this page size of 8 is the one in effect; loadFollowedDjs
        // sends it as the request size.
        itemsInPageCount = 8;
    }


    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return DjViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound here.
        if (holder instanceof DjViewHolder) {
            DjViewHolder viewHolder = (DjViewHolder) holder;
            IAdapterDj dj = (IAdapterDj) getDataList().get(position);
            viewHolder.bind(dj);
        }
    }
}
