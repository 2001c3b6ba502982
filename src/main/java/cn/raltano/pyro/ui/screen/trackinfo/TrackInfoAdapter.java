/*
 * Maps a mixed list of track-info items to row views for a RecyclerView. getItemViewType turns
 * each item into a number, onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder binds by holder class, casting the item at that position. The three steps must
 * agree, so a new item kind needs a type number, a holder case and a bind case. Profile clicks
 * from DJ rows are passed on to an optional listener.
 */
package cn.raltano.pyro.ui.screen.trackinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.DescriptionPojo;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.viewholder.LabelTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.LabelViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchDescriptionViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchLoadMoreViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchPlaylistsViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchTitleViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

public class TrackInfoAdapter extends BaseRecyclerViewAdapter<IItemType> implements DjTop100ViewHolder.OnProfileListener {

    /**
     * Receives profile clicks from DJ rows; while it is null those clicks are dropped.
     */
    private OnProfileListener listener;

    /**
     * Called by DjTop100 holders. The row's data is cast to IAdapterProfile before it is passed
     * on, so DJ rows must hold items that implement both interfaces.
     */
    @Override
    public void onProfileClick(DjViewHolder.IDjData detail) {
        if (listener != null) {
            listener.onProfileClick((IAdapterProfile) detail);
        }
    }

    public TrackInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero type from the base class is returned unchanged.
        int type = super.getItemViewType(position);

        // 0 is the plain content type; map it to the type of the item at this position
        if (type == 0) {
            IItemType itemType = getDataList().get(position);

            // Class checks run before the string checks, so a Profile, Label, Track or
            // DescriptionPojo row is typed by its class whatever its type string says. Only other
            // items are typed by prefix; for example a header built as "titleVALUE_LABEL" gives 4.
            // An item that matches nothing keeps 0.
            if (itemType instanceof Profile) {
                type = 1;
            } else if (itemType instanceof Label) {
                type = 7;
            } else if (itemType instanceof Track) {
                type = 2;
            } else if (itemType instanceof DescriptionPojo) {
                type = 6;
            } else if (itemType.getItemType().startsWith("button")) {
                type = 5;
            } else if (itemType.getItemType().startsWith("title")) {
                type = 4;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // A null from the base class means the type is one of this adapter's own. Anything
        // unmatched, including 0, falls to the playlist holder.
        if (holder == null) {
            if (viewType == 4) {
                holder = SearchTitleViewHolder.create(getContext(), parent);
            } else if (viewType == 5) {
                holder = SearchLoadMoreViewHolder.create(getContext(), parent);
            } else if (viewType == 1) {
                holder = DjTop100ViewHolder.create(getContext(), parent);
            } else if (viewType == 7) {
                holder = LabelTop100ViewHolder.create(getContext(), parent);
            } else if (viewType == 2) {
                holder = TrackHotTrackViewHolder.create(getContext(), parent);
            } else if (viewType == 6) {
                holder = SearchDescriptionViewHolder.create(getContext(), parent);
            } else {
                holder = SearchPlaylistsViewHolder.create(getContext(), parent);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. Each cast assumes the row at this
        // position is the kind that produced the holder; for example a type-0 row must be a
        // Playlist.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TrackHotTrackViewHolder) {
            ((TrackHotTrackViewHolder) holder).bind((TrackBaseViewHolder.ITrackData) getDataList().get(position));
        } else if (holder instanceof SearchTitleViewHolder) {
            ((SearchTitleViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof SearchLoadMoreViewHolder) {
            ((SearchLoadMoreViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof DjTop100ViewHolder) {
            ((DjTop100ViewHolder) holder).bind((DjViewHolder.IDjData) getDataList().get(position));
        } else if (holder instanceof LabelTop100ViewHolder) {
            ((LabelTop100ViewHolder) holder).bind((LabelViewHolder.ILabelData) getDataList().get(position));
        } else if (holder instanceof SearchPlaylistsViewHolder) {
            ((SearchPlaylistsViewHolder) holder).bind((Playlist) getDataList().get(position));
        } else if (holder instanceof SearchDescriptionViewHolder) {
            ((SearchDescriptionViewHolder) holder).bind((DescriptionPojo) getDataList().get(position));
        }
    }


}
