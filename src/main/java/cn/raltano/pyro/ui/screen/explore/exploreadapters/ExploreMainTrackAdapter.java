/*
 * Load-more adapter for IAdapterTrack items. A non-negative trackViewType fixes one holder for
 * every row; a negative one picks per row, 10 for a Playlist and 11 otherwise. After the base
 * class gets the first chance, types 9, 8, 13, 12 and 10 map to their holders and every other type
 * to EmptyViewHolder. The adapter is the track listener of its holders and forwards their events,
 * cast to IAdapterTrack, to the listener set through setOnTrackListener.
 */
package cn.raltano.pyro.ui.screen.explore.exploreadapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.TrackAdapter;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.FeaturedPlaylistsViewHolder;
import cn.raltano.pyro.ui.viewholder.MixtapeViewHolder;
import cn.raltano.pyro.ui.viewholder.Top10TracksViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackTimeViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class ExploreMainTrackAdapter extends LoadMoreRecyclerViewAdapter<IAdapterTrack> implements TrackBaseViewHolder.OnItemClickListener, TrackBaseViewHolder.OnTrackListener {

    /**
     * -1 means choose the type per row; the constructor always overwrites it.
     */
    private int trackViewType = -1;
    private OnTrackListener listener;
    private TrackAdapter.OnItemClickListener mOnItemClickListener;


    public ExploreMainTrackAdapter(Context context, int trackViewType) {
        super(context);
        this.trackViewType = trackViewType;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }
    public void setOnItemClickListener(TrackAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Each forwarding method drops the event when no listener is set.
     */
    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (listener != null) {
            // The cast holds because every holder is bound with an item from the IAdapterTrack
            // list.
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
    public int getItemViewType(int position) {
        // The base class's result is ignored; the type comes only from the checks below.
        super.getItemViewType(position);
        int viewType = 0;
        // An empty list gives type 1, which has no branch in onCreateViewHolder and so gets an
        // EmptyViewHolder.
        if (getDataList().size() == 0) {
            viewType = 1;
        } else if (trackViewType >= 0) {
            viewType = trackViewType;
        } else if(trackViewType < 0 && getDataList().size() > 0) {
            IAdapterTrack mAdapterTrack = getDataList().get(position);
            if (mAdapterTrack instanceof Playlist) {
                viewType = 10;
            } else {
                viewType = 11;
            }
        } else {
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {

            // Types are matched by number: 9 hot track, 8 mixtape, 13 top ten, 12 hot track with
            // time, 10 featured playlist.
            if (viewType == 9) {
                holder = TrackHotTrackViewHolder.create(getContext(), parent);
            } else if(viewType == 8) {
                holder = MixtapeViewHolder.create(getContext(), parent);
            } else if(viewType == 13) {
                holder = Top10TracksViewHolder.create(getContext(), parent);
            } else if(viewType == 12) {
                holder = TrackHotTrackTimeViewHolder.create(getContext(), parent);
            } else if(viewType == 10) {
                holder = FeaturedPlaylistsViewHolder.create(getContext(), parent);
            } else {
                holder = EmptyViewHolder.create(getContext(), parent);
            }

            // Only the hot-track holder gets its listener at creation; the others get theirs when
            // bound.
            if (holder instanceof TrackHotTrackViewHolder) {
                ((TrackHotTrackViewHolder) holder).setOnTrackListener(this);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds its own holders first; the branches below handle the track and
        // playlist holder types.
        super.onBindViewHolder(holder, position);

        if (holder instanceof TrackHotTrackViewHolder){
            TrackHotTrackViewHolder holder2 = (TrackHotTrackViewHolder) holder;
            IAdapterTrack adapterTrack = getDataList().get(position);
            // The listener is set again on every bind, so each bound holder reports to this
            // adapter.
            holder2.setOnTrackListener(this);
            holder2.bind(adapterTrack);
        } else if(holder instanceof TrackHotTrackTimeViewHolder) {
            TrackHotTrackTimeViewHolder holder2 = (TrackHotTrackTimeViewHolder) holder;
            IAdapterTrack adapterTrack = getDataList().get(position);
            holder2.setOnTrackListener(this);
            holder2.bind(adapterTrack);
        } else if(holder instanceof MixtapeViewHolder) {
            MixtapeViewHolder holder2 = (MixtapeViewHolder) holder;
            // The mixtape holder also reports item clicks to this adapter, which implements
            // TrackBaseViewHolder.OnItemClickListener.
            holder2.setOnItemClickListener(this);
            IAdapterTrack adapterTrack = getDataList().get(position);
            holder2.setOnTrackListener(this);
            holder2.bind(adapterTrack);
        } else if(holder instanceof Top10TracksViewHolder) {
            Top10TracksViewHolder holder2 = (Top10TracksViewHolder) holder;
            IAdapterTrack adapterTrack = getDataList().get(position);
            holder2.setOnTrackListener(this);
            holder2.bind(adapterTrack);
        } else if(holder instanceof FeaturedPlaylistsViewHolder) {
            FeaturedPlaylistsViewHolder holder2 = (FeaturedPlaylistsViewHolder) holder;
            // Type 10 is given to Playlist items alone.
            holder2.bind((Playlist) getDataList().get(position));
        } else if(holder instanceof EmptyViewHolder) {
            EmptyViewHolder holder2 = (EmptyViewHolder) holder;
            // The empty row shows DEFAULT data with the default_empty string.
            EmptyListViewData d = new EmptyListViewData();
            d.type = EmptyListViewData.DEFAULT;
            d.name = getContext().getString(R.string.default_empty);
            holder2.bind(d);
        }
    }

}
