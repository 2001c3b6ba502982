/*
 * Lists the play queue from the current track onwards. getItemCount and bindItem both offset by
 * the queue manager's current index, so row 0 is always the track at that index. The first two
 * rows use view type 3 and the rest use type 0, each with its own view holder. Clicks from the
 * holders come back to this adapter and are forwarded to the listener.
 */
package cn.raltano.pyro.ui.screen.playertrack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.PaginationAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.TrackFirstPlayerViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackPlayerViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class PlayerTrackAdapter extends PaginationAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {
    private OnTrackListener listener;

    public PlayerTrackAdapter(Context context) {
        super(context);
        this.moreItems = false;
        this.isLoading = false;
        // Holders receive this callback, but removing a row does nothing here.
        removeItem = pos -> {
        };
    }


    // Only the tracks from the current queue position onwards are shown
    @Override
    public int getItemCount() {
        // For example, with 10 tracks and a current index of 3 there are 7 rows. An index of -1
        // gives an empty list. This assumes the data list mirrors the queue.
        return PyroApp.playQueueManager().getCurIndex() != -1 ? (getDataList().size()) - (PyroApp.playQueueManager().getCurIndex()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 (the current track and the next one) get type 3.
        return position == 0 || position == 1 ? 3 : 0;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null)
            listener.onTrackClick((IAdapterTrack) trackData);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null)
            listener.onAddToListClick((IAdapterTrack) trackData);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null)
            listener.onShareClick((IAdapterTrack) trackData);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the regular holder, and any other type gets the first-player holder.
        if (viewType == 0) {
            viewHolder = TrackPlayerViewHolder.create(getContext(), parent);
            ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        } else {
            viewHolder = TrackFirstPlayerViewHolder.create(getContext(), parent);
            ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        }
        return viewHolder;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {

        // Maps a row to a queue index. With a current index of 3, row 0 maps to track 3 and row 1
        // to track 4.
        int pos = position + PyroApp.playQueueManager().getCurIndex();

        if (holder instanceof TrackPlayerViewHolder) {
            TrackPlayerViewHolder viewHolder = (TrackPlayerViewHolder) holder;
            IAdapterTrack track = getDataList().get(pos);
            viewHolder.bind(track, pos, removeItem);
        } else if (holder instanceof TrackFirstPlayerViewHolder) {
            TrackFirstPlayerViewHolder viewHolder = (TrackFirstPlayerViewHolder) holder;
            IAdapterTrack track = getDataList().get(pos);
            viewHolder.bind(track, pos, removeItem);
        }
    }

    /**
     * Callback handed to every bound holder along with the queue index.
     */
    RemoveItem removeItem;

    public interface RemoveItem {
        void onRemoveItem(int position);
    }

}
