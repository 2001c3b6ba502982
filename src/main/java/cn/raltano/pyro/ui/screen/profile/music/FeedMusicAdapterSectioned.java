/*
 * Turns a flat list of profile, track, playlist, show, section-title and load-more items into
 * RecyclerView rows. getItemViewType maps each item to a numeric type, first by its class and then
 * by the prefix of its item-type string. onCreateViewHolder builds the holder for that type, and
 * onBindViewHolder chooses the bind call from the holder's class. Track and profile holders report
 * clicks back to this adapter, which implements their listener interfaces and passes each click to
 * the outer listener its owner set, casting the row data to the adapter-level interface. Show
 * clicks go out on the default EventBus instead.
 */
package cn.raltano.pyro.ui.screen.profile.music;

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

    /**
     * Display name shown in the placeholder row when the list is empty; the owner sets it after
     * loading data.
     */
    public String name;
    /**
     * Passed to every load-more row holder; only the two-argument constructor sets it, so the
     * one-argument form leaves it null.
     */
    public String slug;

    /**
     * Outer profile listener; a profile click is dropped while this is null.
     */
    private OnProfileListener listener;
    /**
     * Outer track listener for track, add-to-list and share clicks; each click is dropped while
     * this is null.
     */
    private OnTrackListener trackClickListener;

    // An empty list still shows a single placeholder row
    @Override
    public int getItemCount() {
        return getDataList().size() == 0 ? 1 : getDataList().size();
    }

    @Override
    public void onProfileClick(DjViewHolder.IDjData profileData) {
        if (listener != null) {
            // The cast assumes each profile row's data also implements IAdapterProfile; any other
            // IDjData would throw ClassCastException here.
            listener.onProfileClick((IAdapterProfile) profileData);
        }
    }

    public void setOnProfileListener(OnProfileListener l) {
        this.listener = l;
    }


    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackClickListener != null) {
            // Same pattern as the profile click: forward only when a listener is set, casting the
            // data to IAdapterTrack.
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
    public void setOnTrackListener(OnTrackListener l) {
        this.trackClickListener = l;
    }


    public FeedMusicAdapterSectioned(Context context) {
        super(context);
    }

    public FeedMusicAdapterSectioned(Context context, String slug) {
        super(context);
        this.slug = slug;
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the base class is kept, and the mapping below only replaces a zero.
        // Classes are tested before the type string, so a Track always becomes 2 whatever its
        // string says. Example: an item typed "titleVALUE_TRACKS_PROFILE" maps to 4,
        // "buttonVALUE_TRACKS_PROFILE" maps to 5, and an item that matches nothing stays 0.
        int viewType = super.getItemViewType(position);
        if (getDataList() != null && !getDataList().isEmpty()) {
            if (viewType == 0) {
                IItemType item = getDataList().get(position);
                if (item instanceof Profile) {
                    viewType = 1;
                } else if (item instanceof Track) {
                    viewType = 2;
                } else if (item instanceof Playlist) {
                    viewType = 3;
                } else if (item instanceof Show) {
                    viewType = 7;
                } else if (item.getItemType().startsWith("button")) {
                    viewType = 5;
                } else if (item.getItemType().startsWith("title")) {
                    viewType = 4;
                } else if (getDataList().size() == 0) {
                    viewType = 6;
                }
            }
        } else {
            // Null or empty data gives type 6 for the single row that getItemCount reports.
            viewType = 6;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Holders are built here only when the base class returns none. Type 6, an unmatched 0 and
        // any other type not listed fall to the final else and get an EmptyViewHolder.
        if (viewHolder == null) {
            if (viewType == 4) {
                viewHolder = SearchTitleViewHolder.create(getContext(), parent);
            } else if (viewType == 5) {
                viewHolder = SearchLoadMoreViewHolder.create(getContext(), parent, slug);
            } else if (viewType == 1) {
                // The adapter registers itself so profile taps reach onProfileClick above.
                viewHolder = DjTop100ViewHolder.create(getContext(), parent);
                ((DjTop100ViewHolder) viewHolder).setOnProfileListener(this);
            } else if (viewType == 7) {
                // Show taps skip the outer listeners and post an OPEN_SHOW_DETAIL request carrying
                // the show's slug on the default EventBus.
                viewHolder = new ShowsHorizontalViewHolder(parent, show -> {
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
                });
            } else if (viewType == 2) {
                // Registers the adapter so track, add-to-list and share taps are forwarded through
                // the methods above.
                viewHolder = TrackHotTrackViewHolder.create(getContext(), parent);
                ((TrackHotTrackViewHolder) viewHolder).setOnTrackListener(this);
            } else if (viewType == 3) {
                viewHolder = SearchPlaylistsViewHolder.create(getContext(), parent);
            } else {
                viewHolder = EmptyViewHolder.create(getContext(), parent);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Dispatch goes by holder class, and each cast assumes the item at this position matches
        // the type getItemViewType gave it. The empty holder reads nothing from the list, so the
        // lone placeholder at position 0 binds even when the list is empty.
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
            // A fresh placeholder model is built on each bind, carrying the current name and the
            // default empty type.
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = name;
            elvd.type = EmptyListViewData.DEFAULT;
            ((EmptyViewHolder) holder).bind(elvd);
        } else if (holder instanceof ShowsHorizontalViewHolder) {
            ((ShowsHorizontalViewHolder) holder).bind((Show) getDataList().get(position));
        }
    }
}
