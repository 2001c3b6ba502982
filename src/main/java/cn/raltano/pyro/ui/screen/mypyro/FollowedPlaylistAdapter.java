/*
 * Feeds a paged list of Playlist items to a RecyclerView. Each row is built with
 * FeaturedPlaylistViewHolderInSeeMore and bound from the base adapter's data list. Paging and
 * load-more callbacks are left to BaseLoadMoreAdapter and the listener passed in.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.newlogic.FeaturedPlaylistViewHolderInSeeMore;

public class FollowedPlaylistAdapter extends BaseLoadMoreAdapter<Playlist> {

    public FollowedPlaylistAdapter(Context context, ILoadMoreListener listener) {
        super(context, listener);
        // Assigned after super() returns, so it replaces any value the base constructor may have
        // set.
        itemsInPageCount = 8;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return FeaturedPlaylistViewHolderInSeeMore.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound; position indexes getDataList() directly.
        if (holder instanceof FeaturedPlaylistViewHolderInSeeMore) {
            FeaturedPlaylistViewHolderInSeeMore viewHolder = (FeaturedPlaylistViewHolderInSeeMore) holder;
            Playlist playlist = getDataList().get(position);
            viewHolder.bind(playlist);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
