/*
 * Turns a paged list of Track items into hot-track rows and passes row clicks on to one outside
 * listener. Each holder it creates is wired back to this adapter. The adapter then forwards click,
 * add-to-list and share events after casting the data to IAdapterTrack. Events are dropped while
 * no listener is set. The ILoadMoreListener is handed to the base class constructor.
 */
package cn.raltano.pyro.ui.screen.charts.chartsmixtape.adapter;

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

public class ChartsMixtapeAdapter extends BaseLoadMoreAdapter<Track> implements TrackBaseViewHolder.OnTrackListener
{

    /**
     * Outer click listener. It stays null until setOnTrackListener is called, and while it is null
     * every row event is ignored.
     */
    private OnTrackListener listener;

    public ChartsMixtapeAdapter(Context mContext, ILoadMoreListener listener)
    {
        super(mContext, listener);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData)
    {
        // The cast works only if the holder's data is an IAdapterTrack, as the items bound in
        // bindItem are. Any other data type throws ClassCastException here and in the two methods
        // below.
        if(listener != null)
            listener.onTrackClick((IAdapterTrack) trackData);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData)
    {
        if(listener != null)
            listener.onAddToListClick((IAdapterTrack) trackData);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData)
    {
        if(listener != null)
            listener.onShareClick((IAdapterTrack) trackData);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(final int viewType, final ViewGroup parent)
    {
        RecyclerView.ViewHolder holder;

        // Every viewType gets the same hot-track holder. The adapter registers itself on it, so
        // all row clicks pass through the three methods above.
        holder = TrackHotTrackViewHolder.create(getContext(), parent);
        ((TrackBaseViewHolder) holder).setOnTrackListener(this);

        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        // Holders of any other type are left unbound.
        if (holder instanceof TrackHotTrackViewHolder)
        {
            final TrackHotTrackViewHolder viewHolder = (TrackHotTrackViewHolder) holder;
            final IAdapterTrack track = (IAdapterTrack) getDataList().get(position);
            viewHolder.bind(track);
        }
    }
}
