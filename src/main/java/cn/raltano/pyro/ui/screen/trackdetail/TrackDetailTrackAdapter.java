/*
 * Feeds a load-more RecyclerView list of track-detail items. getItemViewType picks a layout code
 * for each row, onCreateViewHolder maps that code to a holder class, and onBindViewHolder binds
 * the row's item according to the holder's class. A view type passed to the constructor applies to
 * every row; with a negative one, each row is typed by whether its item is a Playlist. The adapter
 * registers itself as the holders' click and track listener and forwards those callbacks to the
 * single OnTrackListener set by the host.
 */
package cn.raltano.pyro.ui.screen.trackdetail;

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

public class TrackDetailTrackAdapter extends LoadMoreRecyclerViewAdapter<IAdapterTrack> implements TrackBaseViewHolder.OnItemClickListener, TrackBaseViewHolder.OnTrackListener {
    /**
     * Receives the forwarded clicks; while it is null, the clicks are dropped.
     */
    private OnTrackListener listener;
    /**
     * A negative value means there is no fixed type, so getItemViewType types each row from its
     * item.
     */
    private int trackViewType = -1;

    public TrackDetailTrackAdapter(Context context, int trackViewType) {
        super(context);
        this.trackViewType = trackViewType;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData data) {
        // The cast relies on the holder passing back the IAdapterTrack it was bound with from
        // getDataList().
        if (listener != null)
            listener.onTrackClick((IAdapterTrack) data);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData data) {
        if (listener != null)
            listener.onAddToListClick((IAdapterTrack) data);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData data) {
        if (listener != null)
            listener.onShareClick((IAdapterTrack) data);
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type wins; otherwise the type follows the item's class
        int viewType;
        // An empty list yields type 1 even when a fixed type is set, and position is not used to
        // index the list in that case.
        if (getDataList().size() == 0) {
            viewType = 1;
        } else if (trackViewType >= 0) {
            viewType = trackViewType;
        } else if (trackViewType < 0 && getDataList().size() > 0) {
            // Example: with trackViewType -1, a Playlist at position 0 gets 10 (the
            // featured-playlists holder), and any other item gets 11.
            IAdapterTrack adapterTrack = getDataList().get(position);
            if (adapterTrack instanceof Playlist) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The base adapter gets the first chance. When it returns a holder for this type, that
        // holder is returned as is, and none of the cases below run, including the listener
        // hookup.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            switch (viewType) {
                case 8:
                    viewHolder = MixtapeViewHolder.create(getContext(), parent);
                    break;
                case 9:
                    viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
                    break;
                case 10:
                    viewHolder = FeaturedPlaylistsViewHolder.create(getContext(), parent);
                    break;
                case 12:
                    viewHolder = TrackHotTrackTimeViewHolder.create(getContext(), parent);
                    break;
                case 13:
                    viewHolder = Top10TracksViewHolder.create(getContext(), parent);
                    break;
                // Any type not listed, including 1 from an empty list, gets the empty-state
                // holder.
                default:
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    break;
            }

            // This holder type gets its listener once, at creation. The other clickable holders
            // get theirs on every bind in onBindViewHolder.
            if (viewHolder instanceof TrackHotTrackViewHolder) {
                ((TrackHotTrackViewHolder) viewHolder).setOnTrackListener(this);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first. The branches below then bind by holder class, not by the view
        // type number.
        super.onBindViewHolder(holder, position);

        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder viewHolder = ((TrackHotTrackViewHolder) holder);
            IAdapterTrack track = getDataList().get(position);
            viewHolder.bind(track);
        }

        else if (holder instanceof TrackHotTrackTimeViewHolder) {
            TrackHotTrackTimeViewHolder viewHolder = ((TrackHotTrackTimeViewHolder) holder);
            IAdapterTrack track = getDataList().get(position);
            viewHolder.setOnTrackListener(this);
            viewHolder.bind(track);
        }

        else if (holder instanceof MixtapeViewHolder) {
            MixtapeViewHolder viewHolder = ((MixtapeViewHolder) holder);
            viewHolder.setOnItemClickListener(this);
            IAdapterTrack track = getDataList().get(position);
            viewHolder.bind(track);
        }

        else if (holder instanceof FeaturedPlaylistsViewHolder) {
            FeaturedPlaylistsViewHolder viewHolder = ((FeaturedPlaylistsViewHolder) holder);
            // Type 10 is given to Playlist items alone.
            viewHolder.bind((Playlist) getDataList().get(position));
        }

        else if (holder instanceof Top10TracksViewHolder) {
            Top10TracksViewHolder viewHolder = ((Top10TracksViewHolder) holder);
            IAdapterTrack track = getDataList().get(position);
            viewHolder.setOnTrackListener(this);
            viewHolder.bind(track);
        }

        else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = ((EmptyViewHolder) holder);
            // The empty row builds fresh data on each bind and never reads getDataList(), which is
            // empty when this holder is used.
            EmptyListViewData data = new EmptyListViewData();
            data.type = EmptyListViewData.DEFAULT;
            data.name = getContext().getString(R.string.empty_list_tracks);
            viewHolder.bind(data);
        }
    }
}
