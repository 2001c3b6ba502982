/*
 * Chooses a row layout for each item of a track list and forwards row click callbacks to a single
 * OnTrackListener. getItemViewType returns a fixed trackViewType when one was given (the fragment
 * passes 12); otherwise it returns 10 for Playlist items and 11 for the rest. onCreateViewHolder
 * maps that type to a view holder. onBindViewHolder binds the item at the same position and sets
 * this adapter as click listener on the holder kinds that take one.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Playlist;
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

public class PlaylistDetailTrackAdapter extends LoadMoreRecyclerViewAdapter<IAdapterTrack> implements TrackBaseViewHolder.OnItemClickListener, TrackBaseViewHolder.OnTrackListener {

    /**
     * -1 means no fixed type; any value of 0 or more is returned for every row of a non-empty
     * list.
     */
    private int trackViewType = -1;

    public PlaylistDetailTrackAdapter(Context context, int trackViewType) {
        super(context);
        this.trackViewType = trackViewType;
    }


    private OnTrackListener listener;
    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }
    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        // Does nothing until a listener is set. The cast holds because holders are bound with
        // IAdapterTrack items.
        if (this.listener != null)
            this.listener.onTrackClick((IAdapterTrack) trackData);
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
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        int viewType = 0;
        // Example: with an empty list every position gets type 1, which onCreateViewHolder turns
        // into an EmptyViewHolder.
        if (this.getDataList().size() == 0) {
            viewType = 1;
        } else if (this.trackViewType >= 0) {
            viewType = this.trackViewType;
        } else if (this.trackViewType < 0 && this.getDataList().size() > 0) {
            // Reached only with no fixed type, where each row is typed by its own item.
            IAdapterTrack adapterTrack = this.getDataList().get(position);
            if (adapterTrack instanceof Playlist)
                viewType = 10;
            else
                viewType = 11;
        } else
            viewType = 3;

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder from the base class is used as is; the mapping below runs only when the base
        // returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            // Types 8, 9, 10, 12 and 13 have their own holders; any other type, such as 1 for an
            // empty list, gets an EmptyViewHolder.
            if (viewType == 9) {
                viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
            } else if (viewType == 8) {
                viewHolder = MixtapeViewHolder.create(getContext(), parent);
            } else if (viewType == 13) {
                viewHolder = Top10TracksViewHolder.create(getContext(), parent);
            } else if (viewType == 12) {
                viewHolder = TrackHotTrackTimeViewHolder.create(getContext(), parent);
            } else if (viewType == 10) {
                viewHolder = FeaturedPlaylistsViewHolder.create(getContext(), parent);
            } else {
                viewHolder = EmptyViewHolder.create(getContext(), parent);
            }

            // TrackHotTrackViewHolder gets its listener once at creation; the other holder kinds
            // get theirs in onBindViewHolder.
            if (viewHolder instanceof TrackHotTrackViewHolder) {
                ((TrackHotTrackViewHolder) viewHolder).setOnTrackListener(this);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first; each branch then binds the item at the same position to its
        // holder kind.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = (TrackHotTrackViewHolder) holder;
            IAdapterTrack track = getDataList().get(position);
            viewHolder.bind(track);
        } else if (holder instanceof TrackHotTrackTimeViewHolder) {
            TrackHotTrackTimeViewHolder viewHolder = (TrackHotTrackTimeViewHolder) holder;
            IAdapterTrack track = getDataList().get(position);
            viewHolder.setOnTrackListener(this);
            viewHolder.bind(track);
        } else if (holder instanceof MixtapeViewHolder) {
            MixtapeViewHolder viewHolder = (MixtapeViewHolder) holder;
            viewHolder.setOnItemClickListener(this);
            IAdapterTrack track = getDataList().get(position);
            viewHolder.bind(track);
        } else if (holder instanceof Top10TracksViewHolder) {
            Top10TracksViewHolder viewHolder = (Top10TracksViewHolder) holder;
            IAdapterTrack track = getDataList().get(position);
            viewHolder.setOnTrackListener(this);
            viewHolder.bind(track);
        } else if (holder instanceof FeaturedPlaylistsViewHolder) {
            FeaturedPlaylistsViewHolder viewHolder = (FeaturedPlaylistsViewHolder) holder;
            // Type 10 is given to Playlist items alone.
            viewHolder.bind((Playlist) getDataList().get(position));
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // The empty row shows the default placeholder with the empty-tracks text.
            EmptyListViewData data = new EmptyListViewData();
            data.type = EmptyListViewData.DEFAULT;
            data.name = getContext().getString(R.string.empty_list_tracks);
            viewHolder.bind(data);
        }
    }
}
