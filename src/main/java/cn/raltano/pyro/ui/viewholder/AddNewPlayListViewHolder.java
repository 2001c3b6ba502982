/*
 * Inflates the new-playlist row and forwards taps on the whole row to the listener given at
 * construction. When that listener is null, taps do nothing.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;

public class AddNewPlayListViewHolder extends RecyclerView.ViewHolder {

    public AddNewPlayListViewHolder(OnNewPlaylistClickListener onNewPlaylistClickListener, ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_profile_playlist_item_new, viewGroup, false));
        this.onNewPlaylistClickListener = onNewPlaylistClickListener;
        // The handler reads the final field when a tap arrives, so the listener must be stored
        // before any tap can reach it.
        itemView.setOnClickListener(v -> {
            if (AddNewPlayListViewHolder.this.onNewPlaylistClickListener != null) {
                AddNewPlayListViewHolder.this.onNewPlaylistClickListener.onNewPlayList();
            }
        });
    }

    /**
     * This callback takes no arguments because the row carries no data.
     */
    public interface OnNewPlaylistClickListener {
        void onNewPlayList();
    }

    final OnNewPlaylistClickListener onNewPlaylistClickListener;
}
