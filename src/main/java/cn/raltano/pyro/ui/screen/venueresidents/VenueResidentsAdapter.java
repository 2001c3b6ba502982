/*
 * Supplies resident DJ cards to the load-more list: every item is made as a DjViewHolder, and
 * binding passes the Dj at the same position in the base adapter's data list.
 */
package cn.raltano.pyro.ui.screen.venueresidents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;

public class VenueResidentsAdapter extends BaseLoadMoreAdapter<Dj> {

    public VenueResidentsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // The view type is ignored here; all item rows use the same DJ card.
        return DjViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other kind are left unbound.
        if (holder instanceof DjViewHolder) {
            DjViewHolder itemHoder = (DjViewHolder) holder;
            IAdapterDj dj = getDataList().get(position);

            itemHoder.bind(dj);
        }
    }
}
