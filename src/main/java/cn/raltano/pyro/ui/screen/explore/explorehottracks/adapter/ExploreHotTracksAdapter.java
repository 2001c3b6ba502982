/*
 * Adapter for a paged list of hot tracks. It creates each row, binds each row to the item at its
 * position, and forwards row clicks to one outer listener. Every row it creates gets this adapter
 * as its track listener, so all row clicks arrive here first. Each click is cast from ITrackData
 * to IAdapterTrack and passed on only if an outer listener has been set. With no listener set,
 * clicks are dropped.
 */
package cn.raltano.pyro.ui.screen.explore.explorehottracks.adapter;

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

public class ExploreHotTracksAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {
    private OnTrackListener listener;

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            // The cast relies on every list item being an IAdapterTrack.
            listener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onAddToListClick((IAdapterTrack)trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            listener.onShareClick((IAdapterTrack)trackData);
        }
    }

    public ExploreHotTracksAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Sets the page size to 10. The fragment sends this value as the page size when it
        // requests latest tracks and liked tracks.
        itemsInPageCount = 10;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder holder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) holder).setOnTrackListener(this);
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = (TrackHotTrackViewHolder)holder;
            IAdapterTrack track = (IAdapterTrack)getDataList().get(position);
            viewHolder.bind(track);
        }
    }
}
