/*
 * Shows tracks in a paged list with a page size of ten. Each row is a TrackHotTrackViewHolder that
 * reports its clicks to this adapter. The adapter forwards track, add-to-list and share clicks to
 * the single OnTrackListener given to setOnTrackListener, casting each item to IAdapterTrack. With
 * no listener set, all three clicks are ignored.
 */
package cn.raltano.pyro.ui.screen.search.searchmixtape.adapter;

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

public class SearchMixtapeAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    /**
     * Null until setOnTrackListener is called, and a later call replaces the earlier listener.
     */
    private OnTrackListener listener;

    public SearchMixtapeAdapter(Context context,
                                ILoadMoreListener listener) {
        super(context, listener);
        this.itemsInPageCount = 10;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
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
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // The adapter registers itself with each holder when it is created, so every row sends its
        // clicks through the forwarding methods above.
        RecyclerView.ViewHolder holder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) holder).setOnTrackListener(this);
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder trackViewHolder = (TrackHotTrackViewHolder) holder;
            // The row is filled from the item at the same position in the shared data list.
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            trackViewHolder.bind(track);
        }
    }
}
