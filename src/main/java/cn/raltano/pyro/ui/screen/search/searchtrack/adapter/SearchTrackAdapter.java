/*
 * Serves paged track search results as TrackHotTrackViewHolder rows, ten per page. The adapter
 * registers itself as every holder's track listener in createItem. It then forwards each track,
 * share and add-to-list click to the single OnTrackListener set through setOnTrackListener,
 * casting the row's data to IAdapterTrack on the way.
 */
package cn.raltano.pyro.ui.screen.search.searchtrack.adapter;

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

public class SearchTrackAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {
    
    /**
     * Receives the forwarded clicks. It may be null, in which case clicks are ignored.
     */
    private OnTrackListener listener;
    
    public SearchTrackAdapter(Context context, ILoadMoreListener listener) {
        super(context, listener);
        itemsInPageCount = 10;
    }
    
    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }
    
    /**
     * Each handler forwards only after a listener is set, and each expects the clicked data to be
     * an IAdapterTrack, or the cast throws.
     */
    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        if(listener != null)
            listener.onTrackClick((IAdapterTrack) track);
    }
    
    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {
        if(listener != null)
            listener.onAddToListClick((IAdapterTrack) track);
    }
    
    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {
        if(listener != null)
            listener.onShareClick((IAdapterTrack) track);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // Every row uses the same holder type, whatever viewType is passed.
        RecyclerView.ViewHolder vHolder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) vHolder).setOnTrackListener(this);
        return vHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder vHolder = (TrackHotTrackViewHolder) holder;
            // Each stored Track is handed to the holder as an IAdapterTrack.
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            vHolder.bind(track);
        }
    }
}
