/*
 * Shows a paged list of tracks, one TrackHotTrackViewHolder per row, and passes each row's click,
 * add-to-list and share events to a single outer OnTrackListener. Every holder it creates gets the
 * adapter itself as its listener, so events go from holder to adapter to the outer listener.
 * Events are dropped while no outer listener is set. Paging is left to the base class and the
 * ILoadMoreListener given to the constructor.
 */
package cn.raltano.pyro.ui.screen.recentplayed;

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

public class RecentPlayedTrackAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    private OnTrackListener listener;

    public RecentPlayedTrackAdapter(Context context, ILoadMoreListener listener) {
        super(context, listener);
        // Page size of 10, the same count the fragment's loadMore asks the API for.
        itemsInPageCount = 10;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData item) {
        // The cast holds because bindItem binds every track row with an IAdapterTrack taken from
        // the data list.
        if (listener != null) listener.onTrackClick((IAdapterTrack) item);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData item) {
        if (listener != null) listener.onAddToListClick((IAdapterTrack) item);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData item) {
        if (listener != null) listener.onShareClick((IAdapterTrack) item);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // The holder reports its clicks back to this adapter, which forwards them to the outer
        // listener.
        RecyclerView.ViewHolder holder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) holder).setOnTrackListener(this);
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only track rows are bound here; any other holder is left untouched.
        if (holder instanceof TrackHotTrackViewHolder) {
            IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            ((TrackHotTrackViewHolder) holder).bind(track);
        }
    }
}
