/*
 * Builds a TrackHotTrackViewHolder for every row and binds it to the track at that position.
 * Clicks from each holder are forwarded to one outside listener. In createItem the adapter
 * registers itself as each holder's listener. It then casts the item data to IAdapterTrack before
 * passing it on. Clicks that arrive before setOnTrackListener is called are dropped. Paging comes
 * from BaseLoadMoreAdapter, which receives the ILoadMoreListener given to the constructor.
 */
package cn.raltano.pyro.ui.screen.search.searchprofilemixtape.adapter;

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

public class SearchProfileMixtapeAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    /**
     * This is the only receiver of forwarded clicks. It is null until setOnTrackListener runs, and
     * while it is null every click is ignored.
     */
    private OnTrackListener listener;

    public SearchProfileMixtapeAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) listener.onTrackClick((IAdapterTrack) trackData);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) listener.onAddToListClick((IAdapterTrack) trackData);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) listener.onShareClick((IAdapterTrack) trackData);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // Every view type gets the same holder type. The holder reports its clicks back to this
        // adapter, which forwards them.
        RecyclerView.ViewHolder viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound here.
        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = (TrackHotTrackViewHolder) holder;
            // Each element of the data list must implement IAdapterTrack, or this cast throws.
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            viewHolder.bind(track);
        }
    }

}
