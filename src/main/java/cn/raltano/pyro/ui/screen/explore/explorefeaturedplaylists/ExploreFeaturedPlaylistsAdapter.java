/*
 * Supplies playlist cells to the base load-more grid adapter: createItem always builds a
 * FeaturedPlaylistViewHolderInSeeMore, and bindItem binds it to the playlist at the same position
 * in the data list.
 */
package cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.newlogic.FeaturedPlaylistViewHolderInSeeMore;

public class ExploreFeaturedPlaylistsAdapter extends BaseLoadMoreAdapter<Playlist> {

    public ExploreFeaturedPlaylistsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);

        // Page size; the fragment passes this value as the item count in each paged API request,
        // so every request asks for 8 playlists.
        itemsInPageCount = 8;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return FeaturedPlaylistViewHolderInSeeMore.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof FeaturedPlaylistViewHolderInSeeMore) {
            FeaturedPlaylistViewHolderInSeeMore viewHolder = (FeaturedPlaylistViewHolderInSeeMore) holder;
            Playlist playlist = getDataList().get(position);
            viewHolder.bind(playlist);
        }
    }
}
