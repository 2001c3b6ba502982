/*
 * Shows a list of Track rows, always building each row as a TrackHotTrackTimeViewHolder. The
 * adapter registers itself as every holder's click listener and passes each click on to a single
 * outer OnTrackListener, cast to IAdapterTrack. Paging and loading state come from
 * BaseLoadMoreAdapter.
 */
package cn.raltano.pyro.ui.screen.profile.trackvenuefeed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackTimeViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TrackAdapterVenueFeed extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener {

    private OnTrackListener listener;

    public TrackAdapterVenueFeed(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        // Sets the inherited type to the MUSIC kind of empty-list data.
        type = EmptyListViewData.MUSIC;
    }

    @Override
    public void setOnTrackListener(OnTrackListener l) {
        this.listener = l;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData model) {
        // A click that arrives before setOnTrackListener has been called is dropped without any
        // error.
        if (listener != null) {
            // The cast relies on bindItem only ever binding IAdapterTrack models to holders.
            listener.onTrackClick((IAdapterTrack) model);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData model) {
        if (listener != null) {
            listener.onAddToListClick((IAdapterTrack) model);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData model) {
        if (listener != null) {
            listener.onShareClick((IAdapterTrack) model);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is ignored, so every row uses the same holder class.
        viewHolder = TrackHotTrackTimeViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) viewHolder).setOnTrackListener(this);
        return viewHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof TrackHotTrackTimeViewHolder) {
            TrackHotTrackTimeViewHolder hotViewHolder = (TrackHotTrackTimeViewHolder) holder;
            IAdapterTrack data = (IAdapterTrack) getDataList().get(position);
            hotViewHolder.bind(data);
        }
    }

}
