/*
 * Turns a flat list of feed items into a sectioned RecyclerView. getItemViewType sorts each item
 * by its class or by the prefix of its item-type string, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item at that position to what the holder expects. An
 * empty list shows as one placeholder row built from the name field. Profile and track holders
 * report clicks back to this adapter, which casts the data and passes it to the listeners set from
 * outside; a show holder's click instead posts an event carrying the show's slug.
 */
package cn.raltano.pyro.ui.screen.profile.showsvenue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchLoadMoreViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchPlaylistsViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchTitleViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class FeedMusicAdapterSectioned extends BaseRecyclerViewAdapter<IItemType> implements DjTop100ViewHolder.OnProfileListener, TrackBaseViewHolder.OnTrackListener {

    // An empty list still shows one placeholder row
    @Override
    public int getItemCount() {
        // That single row is position 0, which getItemViewType turns into type 6 and
        // onBindViewHolder fills without reading the list.
        return getDataList().size() == 0 ? 1 : getDataList().size();
    }

    /**
     * Called by profile holders, which get this adapter as their listener in onCreateViewHolder;
     * clicks are dropped while no listener is set.
     */
    @Override
    public void onProfileClick(DjViewHolder.IDjData profileData) {
        if (listener != null) {
            listener.onProfileClick((IAdapterProfile) profileData);
        }
    }

    private OnProfileListener listener;

    public void setOnProfileListener(OnProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Receives forwarded track events; until setOnTrackListener is called it stays null and track,
     * add-to-list and share clicks are ignored.
     */
    private OnTrackListener trackClickListener;

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackClickListener != null) {
            trackClickListener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackClickListener != null) {
            trackClickListener.onAddToListClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackClickListener != null) {
            trackClickListener.onShareClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void setOnTrackListener(OnTrackListener trackClickListener) {
        this.trackClickListener = trackClickListener;
    }

    public FeedMusicAdapterSectioned(Context context) {
        super(context);
    }

    // 1 profile, 2 track, 3 playlist, 4 section title, 5 load more, 6 empty, 7 show
    @Override
    public int getItemViewType(int position) {
        // A non-zero type from the base adapter is kept; only 0 is resolved below.
        int itemType = super.getItemViewType(position);
        if (getDataList() == null || getDataList().isEmpty()) {
            itemType = 6;
        } else if (itemType == 0) {

            // Model classes are tested before the string prefixes, so a Profile, Track, Playlist
            // or Show is never sorted by its item-type text; an item matching nothing stays 0.
            IItemType item = getDataList().get(position);
            if (item instanceof Profile) {
                itemType = 1;
            }else if (item instanceof Track) {
                itemType = 2;
            } else if (item instanceof Playlist) {
                itemType = 3;
            } else if(item instanceof Show) {
                itemType = 7;
            } else if (item.getItemType().startsWith("button")) {
                itemType = 5;
            } else if (item.getItemType().startsWith("title")) {
                itemType = 4;
            } else if(getDataList().size() == 0) {
                itemType = 6;
            }
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter gets the first chance to build a holder; the mapping below runs only
        // when it returns null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }
        if (viewType == 4) {
            viewHolder = SearchTitleViewHolder.create(getContext(), parent);
        } else if (viewType == 5) {
            viewHolder = SearchLoadMoreViewHolder.create(getContext(), parent);
        } else if (viewType == 1) {
            viewHolder = DjTop100ViewHolder.create(getContext(), parent);
            ((DjTop100ViewHolder) viewHolder).setOnProfileListener(this);
        } else if (viewType == 7) {
            // Tapping a show posts event 1280 on the default EventBus with an open-fragment
            // request for that show's slug, rather than going through a listener field.
            viewHolder = new ShowsHorizontalViewHolder(parent, it -> {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", it.slug)));
            });
        } else if (viewType == 2) {
            viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
            ((TrackHotTrackViewHolder) viewHolder).setOnTrackListener(this);
        } else if (viewType == 3) {
            viewHolder = SearchPlaylistsViewHolder.create(getContext(), parent);
        } else {
            viewHolder = EmptyViewHolder.create(getContext(), parent);
        }
        return viewHolder;
    }

    /**
     * Venue name shown in the empty placeholder row; the owning fragment sets it before assigning
     * the list.
     */
    public String name;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Dispatch is by holder class, so each cast below relies on getItemViewType having picked
        // that holder for an item of the matching kind; title and load-more rows are bound with
        // the raw IItemType.
        if (holder instanceof TrackHotTrackViewHolder) {
            ((TrackHotTrackViewHolder) holder).bind((TrackBaseViewHolder.ITrackData) getDataList().get(position));
        } else if (holder instanceof SearchTitleViewHolder) {
            ((SearchTitleViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof SearchLoadMoreViewHolder) {
            ((SearchLoadMoreViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof DjTop100ViewHolder) {
            ((DjTop100ViewHolder) holder).bind((DjViewHolder.IDjData) getDataList().get(position));
        } else if (holder instanceof SearchPlaylistsViewHolder) {
            ((SearchPlaylistsViewHolder) holder).bind((Playlist) getDataList().get(position));
        } else if (holder instanceof EmptyViewHolder) {
            // The placeholder reads nothing from the list, which is what lets position 0 bind
            // while the list is empty.
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = name;
            elvd.type = EmptyListViewData.DEFAULT;
            ((EmptyViewHolder) holder).bind(elvd);
        } else if (holder instanceof ShowsHorizontalViewHolder) {
            ((ShowsHorizontalViewHolder) holder).bind((Show) getDataList().get(position));
        }
    }
}
