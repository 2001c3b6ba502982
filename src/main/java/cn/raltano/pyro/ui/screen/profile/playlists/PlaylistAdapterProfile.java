/*
 * Adapter for a profile's playlist grid that creates a ProfilePlaylistsViewHolder for each new row
 * and binds it from the shared data list. When asked to bind an EmptyViewHolder instead, it fills
 * that holder with a playlist-type empty message that carries the profile name.
 */
package cn.raltano.pyro.ui.screen.profile.playlists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.ProfilePlaylistsViewHolder;

public class PlaylistAdapterProfile extends BaseLoadMoreAdapter<Playlist> {

    /**
     * Profile name shown in the empty-list message; the fragment sets it from the display name of
     * the opened model.
     */
    public String name;

    public PlaylistAdapterProfile(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return ProfilePlaylistsViewHolder.create(getContext(), parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProfilePlaylistsViewHolder) {
            ProfilePlaylistsViewHolder viewHolder = (ProfilePlaylistsViewHolder) holder;
            Playlist playlist = getDataList().get(position);
            viewHolder.bind(playlist);
        } else if (holder instanceof EmptyViewHolder) {
            // The empty state is rebuilt on every bind, so a later change to name shows up on the
            // next bind.
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = name;
            elvd.type = EmptyListViewData.PLAYLIST;
            ((EmptyViewHolder) holder).bind(elvd);
        }
    }

}
