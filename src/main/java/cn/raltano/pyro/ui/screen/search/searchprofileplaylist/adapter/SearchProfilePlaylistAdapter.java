/*
 * Adapts a paged list of playlists for a RecyclerView on top of BaseLoadMoreAdapter, which
 * supplies the data list and the load-more callback. Rows made here are ProfilePlaylistsViewHolder
 * instances bound to the playlist at their position, and an EmptyViewHolder, when the base adapter
 * supplies one, shows a playlist-type empty message built from name.
 */
package cn.raltano.pyro.ui.screen.search.searchprofileplaylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.ProfilePlaylistsViewHolder;

public class SearchProfilePlaylistAdapter extends BaseLoadMoreAdapter<Playlist> {

    /**
     * Owner name shown in the empty message; the fragment sets it from the model's display name
     * right after construction.
     */
    public String name;

    public SearchProfilePlaylistAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return ProfilePlaylistsViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProfilePlaylistsViewHolder) {
            ProfilePlaylistsViewHolder viewHolder = (ProfilePlaylistsViewHolder) holder;
            Playlist playlist = getDataList().get(position);

            viewHolder.bind(playlist);

        } else if(holder instanceof EmptyViewHolder) {
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = name;
            elvd.type = EmptyListViewData.PLAYLIST;
            ((EmptyViewHolder)holder).bind(elvd);
        }
    }
}
