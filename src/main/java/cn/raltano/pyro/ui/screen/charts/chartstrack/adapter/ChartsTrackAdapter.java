/*
 * Feeds Track rows from a paged BaseLoadMoreAdapter into TrackHotTrackViewHolder rows. It passes
 * each row's click, add-to-list and share events on to one OnTrackListener set from outside. Each
 * holder created here registers the adapter itself as its listener, so a tap goes from holder to
 * adapter to listener, and the row data is cast to IAdapterTrack on the way.
 */
package cn.raltano.pyro.ui.screen.charts.chartstrack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class ChartsTrackAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    /**
     * Receives the forwarded row events. It stays null until setOnTrackListener is called, and
     * until then the three forwarding methods drop events.
     */
    private OnTrackListener listener;

    public ChartsTrackAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            // The cast needs the holder's data to be an IAdapterTrack, which is what bindItem
            // hands to each holder.
            listener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onAddToListClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onShareClick((IAdapterTrack) trackData);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItem(final int viewType, ViewGroup parent) {

        // Every view type gets the same hot-track holder, so viewType is never consulted.
        RecyclerView.ViewHolder trackBaseViewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) trackBaseViewHolder).setOnTrackListener(this);
        if (trackBaseViewHolder instanceof TrackHotTrackViewHolder) {
            ((TrackHotTrackViewHolder) trackBaseViewHolder).setOnTrackListener(this);
        }

        return trackBaseViewHolder;
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left unbound here.
        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = (TrackHotTrackViewHolder) holder;
            IAdapterTrack track = getDataList().get(position);
            viewHolder.bind(track);
        }
    }

}
