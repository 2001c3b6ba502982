/*
 * Adapter for paged playlist search results, built on BaseLoadMoreAdapter with a single row kind;
 * each row is a SearchPlaylistsViewHolder filled from the Playlist at that position.
 */
package cn.raltano.pyro.ui.screen.search.searchplaylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.SearchPlaylistsViewHolder;

public class SearchPlayListAdapter extends BaseLoadMoreAdapter<Playlist> {
    public SearchPlayListAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);

        // Ten per page, matching the 10 that SearchPlayListFragment.loadMore requests per call.
        itemsInPageCount = 10;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int type, ViewGroup parent) {
        return SearchPlaylistsViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only SearchPlaylistsViewHolder rows are filled from the data list; holders of any other
        // type are left untouched.
        if (holder instanceof SearchPlaylistsViewHolder) {
            SearchPlaylistsViewHolder viewHolder = (SearchPlaylistsViewHolder) holder;
            Playlist playlist = getDataList().get(position);
            viewHolder.bind(playlist);
        }
    }
}
