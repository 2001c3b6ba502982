/*
 * Feeds a RecyclerView with a mixed list of info entries and picks a view holder for each item.
 * The choice goes by the item's model class or, for plain IItemType entries, by the prefix of
 * getItemType. getItemViewType maps each item to a small integer, and onCreateViewHolder maps that
 * integer to a holder. onBindViewHolder then casts the item at the same position to what that
 * holder's bind expects. The base adapter gets the first say at each step. Profile clicks from the
 * DJ holders are passed on to an optional listener.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistinfo;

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

public class PlaylistInfoAdapter extends BaseRecyclerViewAdapter<IItemType> implements DjTop100ViewHolder.OnProfileListener {


    /**
     * Optional receiver of profile clicks; it is checked for null before each use.
     */
    private OnProfileListener listener;

    /**
     * Called by DjTop100ViewHolder. The cast throws ClassCastException if the clicked data does
     * not also implement IAdapterProfile.
     */
    @Override
    public void onProfileClick(DjViewHolder.IDjData profileData) {
        if(listener != null) {
            listener.onProfileClick((IAdapterProfile) profileData);
        }
    }

    public PlaylistInfoAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Only a base type of 0 is refined; any other value from the base adapter is returned
        // unchanged.
        int defaultType = super.getItemViewType(position);
        if (0 == defaultType) {
            IItemType basePojo = getDataList().get(position);
            // Class checks come before prefix checks, so a Profile is type 1 whatever its
            // getItemType returns. An entry such as "titleVALUE_CREATOR" matches no class and
            // falls through to the prefix test, giving 4.
            if (basePojo instanceof Profile) {
                defaultType = 1;
            } else if (basePojo instanceof Label) {
                defaultType = 7;
            } else if (basePojo instanceof Track) {
                defaultType = 2;
            } else if (basePojo instanceof DescriptionPojo) {
                defaultType = 6;
            }  else if (basePojo.getItemType().startsWith("button")) {
                defaultType = 5;
            } else if (basePojo.getItemType().startsWith("title")) {
                defaultType = 4;
            }
        }
        return defaultType;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder from the base adapter wins; the chain below runs only when the base
        // adapter returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            if (viewType == 4) {
                viewHolder = SearchTitleViewHolder.create(getContext(), parent);
            } else if (viewType == 5) {
                viewHolder = SearchLoadMoreViewHolder.create(getContext(), parent);
            } else if(viewType == 1) {
                viewHolder = DjTop100ViewHolder.create(getContext(), parent);
            } else if(viewType == 7) {
                viewHolder = LabelTop100ViewHolder.create(getContext(), parent);
            } else if(viewType == 2) {
                viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
            } else if(viewType == 6) {
                viewHolder = SearchDescriptionViewHolder.create(getContext(), parent);
            } else {
                // Type 0 and any other unlisted value land here, so unmatched items get the
                // playlist holder.
                viewHolder = SearchPlaylistsViewHolder.create(getContext(), parent);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The holder class decides the cast, so an item must implement the interface its holder
        // binds. An item that reaches the playlist holder must be a Playlist or the cast throws.
        if (holder instanceof TrackHotTrackViewHolder) {
            ((TrackHotTrackViewHolder) holder).bind((TrackBaseViewHolder.ITrackData) getDataList().get(position));
        } else if (holder instanceof SearchTitleViewHolder) {
            ((SearchTitleViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof SearchLoadMoreViewHolder) {
            ((SearchLoadMoreViewHolder) holder).bind(getDataList().get(position));
        } else if(holder instanceof DjTop100ViewHolder) {
            ((DjTop100ViewHolder) holder).bind((DjViewHolder.IDjData) getDataList().get(position));
        } else if(holder instanceof LabelTop100ViewHolder) {
            ((LabelTop100ViewHolder) holder).bind((LabelViewHolder.ILabelData) getDataList().get(position));
        } else if(holder instanceof SearchPlaylistsViewHolder) {
            ((SearchPlaylistsViewHolder) holder).bind((Playlist) getDataList().get(position));
        } else if(holder instanceof SearchDescriptionViewHolder) {
            ((SearchDescriptionViewHolder) holder).bind((DescriptionPojo) getDataList().get(position));
        }
    }


}
