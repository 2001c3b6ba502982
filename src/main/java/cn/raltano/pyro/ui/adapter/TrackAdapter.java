/*
 * Adapter for a track list that picks a view holder for each row and forwards track clicks from
 * the holders to a single OnTrackListener. getItemViewType chooses the row type.
 * onCreateViewHolder builds a holder for any type the load-more base class leaves null.
 * onBindViewHolder hands the row's item to that holder and registers this adapter as its listener.
 * The click callbacks cast each ITrackData back to IAdapterTrack and pass it on only when a
 * listener is set.
 */
package cn.raltano.pyro.ui.adapter;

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

public class TrackAdapter extends LoadMoreRecyclerViewAdapter<IAdapterTrack>
        implements TrackBaseViewHolder.OnItemClickListener, TrackBaseViewHolder.OnTrackListener {

    /**
     * Passes null to the base constructor; because the constructor is protected, instances come
     * from this package or from subclasses.
     */
    protected TrackAdapter() {
        super(null);
    }

    public interface OnItemClickListener {
    }

    private OnTrackListener listener;

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData data) {
        // The cast relies on holders handing back the IAdapterTrack given to bind; any other
        // ITrackData would throw ClassCastException.
        if (null != listener) listener.onTrackClick((IAdapterTrack) data);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData data) {
        if (null != listener) listener.onAddToListClick((IAdapterTrack) data);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData data) {
        if (null != listener) listener.onShareClick((IAdapterTrack) data);
    }

    /**
     * Never assigned in this class, so it stays 0 and every row of a non-empty list gets type 0; a
     * negative value would instead choose a type per item.
     */
    private int trackViewType;
    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // An empty list gives type 1. onCreateViewHolder has no branch for 1, so it builds an
        // EmptyViewHolder if the base class returns null.
        if (getDataList().size() == 0) {
            return 1;
        } else if (trackViewType >= 0) {
            return trackViewType;
        } else if (trackViewType < 0 && getDataList().size() > 0) {
            IAdapterTrack data = getDataList().get(position);
            // With a negative trackViewType, a Playlist item gives 10
            // (FeaturedPlaylistsViewHolder) and any other item gives 11.
            if (data instanceof Playlist) {
                return 10;
            } else {
                return 11;
            }
        }

        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = super.onCreateViewHolder(parent, viewType);

        // The base class answers first. A null means this adapter builds the holder itself, and
        // any type not listed falls through to EmptyViewHolder.
        if (null == vh) {
            if (viewType == 9) {
                vh = TrackHotTrackViewHolder.create(getContext(), parent);
            } else if (viewType == 8) {
                vh = MixtapeViewHolder.create(getContext(), parent);
            } else if (viewType == 13) {
                vh = Top10TracksViewHolder.create(getContext(), parent);
            } else if (viewType == 12) {
                vh = TrackHotTrackTimeViewHolder.create(getContext(), parent);
            } else if (viewType == 10) {
                vh = FeaturedPlaylistsViewHolder.create(getContext(), parent);
            } else {
                vh = EmptyViewHolder.create(getContext(), parent);
            }

            // TrackHotTrackViewHolder gets its listener once, here; the other holders get theirs
            // on every bind.
            if (vh instanceof TrackHotTrackViewHolder) {
                ((TrackHotTrackViewHolder) vh).setOnTrackListener(this);
            }
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof TrackHotTrackViewHolder) {
            TrackHotTrackViewHolder vh = (TrackHotTrackViewHolder) holder;
            IAdapterTrack data = getDataList().get(position);
            vh.bind(data);
        } else if (holder instanceof TrackHotTrackTimeViewHolder) {
            TrackHotTrackTimeViewHolder vh = (TrackHotTrackTimeViewHolder) holder;
            IAdapterTrack data = getDataList().get(position);
            vh.setOnTrackListener(this);
            vh.bind(data);
        } else if (holder instanceof MixtapeViewHolder) {
            MixtapeViewHolder vh = (MixtapeViewHolder) holder;
            vh.setOnItemClickListener(this);
            vh.setOnTrackListener(this);
            IAdapterTrack data = getDataList().get(position);
            vh.bind(data);
        } else if (holder instanceof Top10TracksViewHolder) {
            Top10TracksViewHolder vh = (Top10TracksViewHolder) holder;
            IAdapterTrack data = getDataList().get(position);
            vh.setOnTrackListener(this);
            vh.bind(data);
        } else if (holder instanceof EmptyViewHolder) {
            // The empty row gets a new EmptyListViewData on each bind, with the default type and
            // the empty-tracks text, and the data list is not read.
            EmptyViewHolder vh = (EmptyViewHolder) holder;
            EmptyListViewData emptyListViewData = new EmptyListViewData();

            emptyListViewData.type = EmptyListViewData.DEFAULT;
            emptyListViewData.name = getContext().getString(R.string.empty_list_tracks);

            vh.bind(emptyListViewData);
        }
    }
}
