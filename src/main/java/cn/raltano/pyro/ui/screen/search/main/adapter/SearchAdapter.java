/*
 * Search-screen adapter with two modes. When there are results, each row's view type comes from
 * the item's class or from the prefix of its item type, and the row is bound from the data list.
 * With no results and suggestions switched on, it shows a header row followed by one row per
 * searchList entry. Track and DJ-profile clicks go to outer listeners. Show and venue rows post an
 * EventCenter with code 1280 and an OpenFragmentModel on the default EventBus. Tapping a
 * suggestion puts its text into the fragment's search view. View types and holders from the base
 * class take precedence.
 */
package cn.raltano.pyro.ui.screen.search.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.SearchHistoryTrendingResponse;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.screen.search.main.fragment.SearchFragment;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.viewholder.LabelTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchEmptyItemViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchEmptyTitleItemViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchEmptyTitleViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchLoadMoreViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchPlaylistsViewHolder;
import cn.raltano.pyro.ui.viewholder.SearchTitleViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackHotTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.VenueViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends BaseRecyclerViewAdapter<IItemType> implements DjTop100ViewHolder.OnProfileListener,
        TrackBaseViewHolder.OnTrackListener {

    /**
     * Used to work out which suggestion row is the second section title, so it must be set before
     * suggestion rows get their types.
     */
    public SearchHistoryTrendingResponse historyTrending;
    /**
     * Needed when a suggestion entry is tapped.
     */
    public SearchFragment fragment;
    private OnProfileListener listener;
    private OnTrackListener trackClickListener;
    /**
     * Suggestion texts; suggestion row n, for n of 1 or more, shows entry n - 1, because row 0 is
     * the header.
     */
    public ArrayList<String> searchList = new ArrayList<>();
    /**
     * Controls whether suggestions are shown when there are no results.
     */
    boolean isSuggestsShown = true;


    public SearchAdapter(Context context) {
        super(context);
    }

    public void setSuggestsShown(boolean isSuggestsShown) {
        this.isSuggestsShown = isSuggestsShown;
        // Refreshes the whole list, because the row count depends on this flag.
        notifyDataSetChanged();
    }

    @Override
    public void onProfileClick(DjViewHolder.IDjData profile) {
        if (listener != null) listener.onProfileClick((IAdapterProfile) profile);
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        if (trackClickListener != null) trackClickListener.onTrackClick((IAdapterTrack) track);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {
        if (trackClickListener != null)
            trackClickListener.onAddToListClick((IAdapterTrack) track);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {
        if (trackClickListener != null) trackClickListener.onShareClick((IAdapterTrack) track);
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.trackClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero base type means the base class handles this row, and it is returned unchanged.
        int type = super.getItemViewType(position);
        if (type == 0) {
            // With no results, rows show the search suggestions: a header, section titles and entries
            if (getDataList().size() == 0) {
                if (position == 0) {
                    type = 9;
                } else if (position == 1 || position == 2 + historyTrending.trending_searches.size()) {
                    type = 11;
                } else {
                    type = 10;
                }
            } else {
                IItemType itemType = getDataList().get(position);
                if (itemType != null) {
                    if (itemType instanceof Profile) {
                        // Record-label profiles get type 12 (LabelTop100ViewHolder); other
                        // profiles get type 1 (DjTop100ViewHolder).
                        if (((Profile) itemType).isRecordLabel()) {
                            type = 12;
                        } else {
                            type = 1;
                        }
                    } else if (itemType instanceof Track) {
                        type = 2;
                    } else if (itemType instanceof Venue) {
                        type = 7;
                    } else if (itemType instanceof Show) {
                        type = 6;
                    } else if (itemType.getItemType().startsWith("button")) {
                        type = 5;
                    } else if (itemType.getItemType().startsWith("title")) {
                        type = 4;
                    } else if (itemType instanceof Playlist) {
                        type = 3;
                    }
                }
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Results always take precedence over suggestions.
        if (getDataList().size() > 0) {
            return getDataList().size();
        } else {
            if (!isSuggestsShown) {
                return 0;
            }
            if (searchList == null || searchList.isEmpty()) {
                // With no suggestion texts, only the header row shows.
                return 1;
            } else {
                return 1 + searchList.size();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A holder created by the base class is returned as it is.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null)
            return holder;

        // An unmatched view type leaves the holder null.
        switch (viewType) {
            case 4:
                holder = SearchTitleViewHolder.create(getContext(), parent);
                break;
            case 1:
                holder = DjTop100ViewHolder.create(getContext(), parent);
                break;
            case 12:
                holder = LabelTop100ViewHolder.create(getContext(), parent);
                break;
            case 5:
                holder = SearchLoadMoreViewHolder.create(getContext(), parent);
                break;
            case 9:
                holder = SearchEmptyTitleViewHolder.create(getContext(), parent);
                break;
            case 10:
                holder = SearchEmptyItemViewHolder.create(parent);
                break;
            case 11:
                holder = SearchEmptyTitleItemViewHolder.create(parent);
                break;
            case 2:
                holder = TrackHotTrackViewHolder.create(getContext(), parent);
                ((TrackHotTrackViewHolder) holder).setOnTrackListener(this);
                break;
            case 3:
                holder = SearchPlaylistsViewHolder.create(getContext(), parent);
                break;
            case 6:
                holder = new ShowsHorizontalViewHolder(parent, show -> {
                    // Opens the show's detail by its slug through the event bus.
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
                });
                break;
            case 7:
                holder = new VenueViewHolder(parent, venue -> {
                    OpenFragmentModel ofm = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                    // A venue opens as a profile by its slug, with isPlaylist set to true.
                    ofm.isPlaylist = true;
                    EventBus.getDefault().post(new EventCenter(1280, ofm));
                });
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Result rows are bound by holder class from getDataList(); suggestion rows read
        // searchList at position - 1. The header row gets no data here.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TrackHotTrackViewHolder) {
            ((TrackHotTrackViewHolder) holder).bind((TrackBaseViewHolder.ITrackData) getDataList().get(position));
        } else if (holder instanceof SearchTitleViewHolder) {
            ((SearchTitleViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof LabelTop100ViewHolder) {
            ((LabelTop100ViewHolder) holder).bind(Label.profileToLabel((Profile) getDataList().get(position)));
        } else if (holder instanceof SearchLoadMoreViewHolder) {
            ((SearchLoadMoreViewHolder) holder).bind(getDataList().get(position));
        } else if (holder instanceof DjTop100ViewHolder) {
            ((DjTop100ViewHolder) holder).bind((DjViewHolder.IDjData) getDataList().get(position));
        } else if (holder instanceof SearchPlaylistsViewHolder) {
            ((SearchPlaylistsViewHolder) holder).bind((Playlist) getDataList().get(position));
        } else if (holder instanceof ShowsHorizontalViewHolder) {
            ((ShowsHorizontalViewHolder) holder).bind((Show) getDataList().get(position));
        } else if (holder instanceof VenueViewHolder) {
            ((VenueViewHolder) holder).bind((Venue) getDataList().get(position));
        } else if (holder instanceof SearchEmptyItemViewHolder) {
            ((SearchEmptyItemViewHolder) holder).bind(searchList.get(position - 1), v -> {
                // The suggestion text becomes the query, with the submit flag set to true, and the
                // fragment then shows its search view.
                fragment.searchView.setQuery(searchList.get(position - 1), true);
                fragment.showSearch();
            });
        } else if (holder instanceof SearchEmptyTitleItemViewHolder) {
            ((SearchEmptyTitleItemViewHolder) holder).bind(searchList.get(position - 1));
        }
    }
}
