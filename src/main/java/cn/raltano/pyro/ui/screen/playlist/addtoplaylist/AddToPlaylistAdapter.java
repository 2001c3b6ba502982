/*
 * Lists the user's playlists for picking one, with a fixed new-playlist row placed in front of
 * them. Position 0 is always that row, with view type 3, so every data row is shifted by one:
 * positions 1..n show data items 0..n-1. Both click listeners must be set before rows are created,
 * because createItem hands them to each new holder.
 */
package cn.raltano.pyro.ui.screen.playlist.addtoplaylist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.AddNewPlayListViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.PlaylistViewHolder;

public class AddToPlaylistAdapter extends BaseLoadMoreAdapter<Playlist> {

    PlaylistViewHolder.PlaylistClickListener playlistClickListener;

    AddNewPlayListViewHolder.OnNewPlaylistClickListener onNewPlaylistClickListener;


    public AddToPlaylistAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 3:
                holder = new AddNewPlayListViewHolder(onNewPlaylistClickListener, parent);
                break;
            default:
                PlaylistViewHolder viewHolder = new PlaylistViewHolder(parent);
                viewHolder.setPlaylistClickListener(playlistClickListener);
                holder = viewHolder;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One more than the data size makes room for the new-playlist row, so an empty list still
        // shows one row.
        return getDataList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reserves position 0 for the new-playlist row; all other positions use the base view
        // type.
        return position == 0 ? 3 : super.getItemViewType(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
            // Subtracts one to skip the leading row; for example, position 1 binds data item 0.
            Playlist data = getDataList().get(position - 1);
            viewHolder.bind(data);
        }
    }

    public void setPlaylistClickListener(PlaylistViewHolder.PlaylistClickListener playlistClickListener) {
        this.playlistClickListener = playlistClickListener;
    }

    public void setOnNewPlaylistClickListener(AddNewPlayListViewHolder.OnNewPlaylistClickListener onNewPlaylistClickListener) {
        this.onNewPlaylistClickListener = onNewPlaylistClickListener;
    }
}
