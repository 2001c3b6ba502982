/*
 * Shows a profile's activity feed as a paging list, choosing each row's layout from the kind of
 * object the feed entry points to. Each feed row is a FeedViewHolder wrapping an inner holder for
 * a track, playlist, picture, video, profile, show or venue, and the adapter registers itself as
 * listener on these holders so their clicks are passed on to listeners set from outside. Binding a
 * row near the end of the list asks iLoadMoreListener for the next page. Pages come in through
 * addData or updateDate, which advance page and stop paging once a page comes back short, and
 * refresh resets all of this.
 */
package cn.raltano.pyro.ui.screen.profile.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterFeed;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnDataEmptyListener;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.DataEmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.FeedViewHolder;
import cn.raltano.pyro.ui.viewholder.PictureFeedViewHolder;
import cn.raltano.pyro.ui.viewholder.PlaylistFeedViewHolder;
import cn.raltano.pyro.ui.viewholder.TrackFeedViewHolder;
import cn.raltano.pyro.ui.viewholder.VideoViewHolder;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.VenueViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedProfileAdapter extends LoadMoreRecyclerViewAdapter<IAdapterFeed> implements OnDataEmptyListener, FeedViewHolder.OnProfileListener, TrackBaseViewHolder.OnTrackListener {

    //region variables

    private ILoadMoreListener iLoadMoreListener;
    /**
     * While true no further page is requested from onBindViewHolder; refresh sets it back to
     * false.
     */
    protected boolean isLoading = false;
    /**
     * Cleared once a page returns fewer than pageSize items; while false no more pages are
     * requested.
     */
    protected boolean moreItems = true;
    public SwipeRefreshCustom refresher;
    /**
     * Starts at 1, grows by one each time a page is taken in, and is put back to 1 by refresh.
     */
    public int page = 1;
    /**
     * A page shorter than this is taken as the last one, for example 7 items against 10 ends
     * paging.
     */
    int pageSize = 10;

    private OnProfileListener profileListener;
    private OnDataEmptyListener dataEmptyListener;
    private OnTrackListener trackListener;

    private boolean inLikesScreen = false;

    /**
     * Its id tags every feed row and its display name fills the empty-state row, so it is read on
     * each row creation and empty bind.
     */
    Profile profile;

    //endregion

    //region life cycle

    public FeedProfileAdapter(Context context, Profile profile_) {
        super(context);
        this.profile = profile_;
    }

    //endregion

    //region pulbic method

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        this.trackListener = listener;
    }

    /**
     * Casts the holder's data to IAdapterTrack before forwarding, so track data of any other type
     * would throw ClassCastException here.
     */
    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if(trackListener != null) {
            trackListener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if(trackListener != null) {
            trackListener.onAddToListClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if(trackListener != null) {
            trackListener.onShareClick((IAdapterTrack) trackData);
        }
    }

    public void setOnProfileListener(OnProfileListener listener) {
        this.profileListener = listener;
    }

    public void setOnDataEmptyListener(OnDataEmptyListener listener) {
        this.dataEmptyListener = listener;
    }

    @Override
    public void OnActionClick() {
        if(dataEmptyListener != null) {
            dataEmptyListener.OnActionClick();
        }
    }

    public void setiLoadMoreListener(ILoadMoreListener iLoadMoreListener) {
        this.iLoadMoreListener = iLoadMoreListener;
    }

    /**
     * Resets paging so the next load starts again at page 1 with more pages allowed, and redraws
     * the now empty list.
     */
    public void refresh() {
        page = 1;
        isLoading = false;
        moreItems = true;
        getDataList().clear();
        notifyDataSetChanged();
    }

    //endregion

    //region LoadMoreRecyclerViewAdapter

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        // With no data, any row is given the empty type 2, whatever the base adapter returned.
        if (getDataList() == null || getDataList().isEmpty()) {//empty view type
            viewType = 2;
        } else if(viewType == 3) {
            IItemType adapterTrack = ((Feed)getDataList().get(position)).recipient;
            if (adapterTrack instanceof Track) {
                viewType = 4;
            } else if (adapterTrack instanceof Playlist) {
                viewType = 5;
            } else if (adapterTrack instanceof Picture) {
                viewType = 7;
            } else if (adapterTrack instanceof Video) {
                viewType = 8;
            } else if (adapterTrack instanceof Profile) {
                viewType = 6;
            } else if (adapterTrack instanceof Show) {
                viewType = 9;
            } else if (adapterTrack instanceof Venue) {
                viewType = 10;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            BaseViewHolder trackBaseViewHolder = null;
            // A FeedViewHolder is built first for every type this adapter handles and tagged with
            // the profile id; type 2 replaces it with an empty-state holder, and a type with no
            // case, such as 3, keeps the feed holder with no inner target.
            viewHolder = FeedViewHolder.create(getContext(), parent);
            ((FeedViewHolder)viewHolder).setRootProfileId(profile.getId());

            switch (viewType) {
                case 2://empty view
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    return viewHolder;
                case 4:
                    trackBaseViewHolder = TrackFeedViewHolder.create(getContext(), parent);
                    break;
                case 5:
                    trackBaseViewHolder = PlaylistFeedViewHolder.create(getContext(), parent);
                    break;
                case 7:
                    trackBaseViewHolder = PictureFeedViewHolder.create(getContext(), parent, profile);
                    break;
                case 8:
                    trackBaseViewHolder = VideoViewHolder.create(getContext(), parent);
                    break;
                case 6:
                    trackBaseViewHolder = DjTop100ViewHolder.create(getContext(), parent);
                    break;
                case 9:
                    // Tapping a show posts event 1280 on the default EventBus with a request to
                    // open the show detail by its slug.
                    trackBaseViewHolder = new ShowsHorizontalViewHolder(parent, (show -> {
                        EventBus.getDefault().post(new EventCenter(1280,
                                new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
                    }));
                    break;
                case 10:
                    trackBaseViewHolder = new VenueViewHolder(parent, (venue -> {
                        OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                        // The venue is opened as a profile by its slug, with isPlaylist set on the
                        // request before posting.
                        model.isPlaylist = true;
                        EventBus.getDefault().post(new EventCenter(
                                1280,
                                model));
                    }));
                    break;
            }

            if (trackBaseViewHolder != null) {
                // Only track-style inner holders get this adapter as track listener, so their
                // clicks reach trackListener through onTrackClick, onAddToListClick and
                // onShareClick.
                if (trackBaseViewHolder instanceof TrackBaseViewHolder) {
                    ((TrackBaseViewHolder) trackBaseViewHolder).setOnTrackListener(this);
                }
                ((FeedViewHolder) viewHolder).setFeedTarget(trackBaseViewHolder);
            }
            ((FeedViewHolder) viewHolder).setOnProfileListener(this);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Asks for the next page when one of the last three rows binds: with getItemCount() of 20,
        // binding position 17 gives 20 - 17 = 3 and triggers it. Position 0 is skipped, so a list
        // of a single row never triggers a load from that row. iLoadMoreListener must be set
        // before such rows bind.
        if (position != 0 && !isLoading && moreItems && getItemCount() - position <= 3) {
            iLoadMoreListener.loadMore();
        }

        if (holder instanceof FeedViewHolder) {
            FeedViewHolder viewHolder = (FeedViewHolder)holder;
            Feed feed = (Feed) getDataList().get(position);
            viewHolder.bind(feed);

            // Entries with adapter-track data bind the inner holder only when it is a
            // TrackBaseViewHolder; otherwise the recipient's class picks the cast, which relies on
            // getItemViewType having created the matching inner holder for that class.
            if (feed.getAdapterTrack() != null) {
                if(viewHolder.getTrackBaseViewHolder() instanceof TrackBaseViewHolder){
                    ((TrackBaseViewHolder)viewHolder.getTrackBaseViewHolder()).bind(feed.getAdapterTrack());
                }
            } else if (feed.recipient instanceof Picture) {
                ((PictureFeedViewHolder)viewHolder.getTrackBaseViewHolder()).bind((Picture)feed.recipient);
            } else if (feed.recipient instanceof Video) {
                ((VideoViewHolder)viewHolder.getTrackBaseViewHolder()).bind((Video)feed.recipient);
            } else if (feed.recipient instanceof Show) {
                ((ShowsHorizontalViewHolder)viewHolder.getTrackBaseViewHolder()).bind((Show)feed.recipient);
            } else if (feed.recipient instanceof Venue) {
                ((VenueViewHolder)viewHolder.getTrackBaseViewHolder()).bind((Venue)feed.recipient);
            } else if (feed.recipient instanceof Profile) {
                ((DjTop100ViewHolder)viewHolder.getTrackBaseViewHolder()).bind((Profile)feed.recipient);
            }
        }
        else if(holder instanceof EmptyViewHolder) {
            // The empty-state row is filled with the profile's display name and the FEED kind.
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = profile.getDisplayName();
            elvd.type = EmptyListViewData.FEED;

            ((EmptyViewHolder) holder).bind(elvd);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataEmptyViewHolder(Context context, ViewGroup parent) {
        DataEmptyViewHolder viewHolder = DataEmptyViewHolder.create(context, parent);
        // Routes the action click of the empty-data row back through OnActionClick to
        // dataEmptyListener.
        viewHolder.setOnDataEmptyListener(this);
        return viewHolder;
    }

    //endregion

    //region private method

    void updateDate(List<Feed> activities) {
        // The page counter advances even when activities is null, so a null result still moves on
        // to the next page number.
        page = page + 1;
        if (activities != null) {
            // A short page ends paging and sets load-more state 2; a full page leaves the state as
            // it was.
            if(activities.size() < pageSize) {
                moreItems = false;
                setLoadMoreState(2);
            }

            // Only entries whose action type is Like and that carry adapter-track data are added;
            // the others are dropped but still counted toward the page size above.
            for(Feed feed : activities) {
                if (feed.getAction_type().equals("Like")) {
                    if (feed.getAdapterTrack() != null) {
                        addData(feed);
                    }
                }
            }
        }
    }

    public void addData(ArrayList<Feed> data) {
        page = page + 1;
        // With pageSize 10, a page of 10 sets state 1 and paging continues, while a following page
        // of 0 items counts as short and ends paging.
        if (data.size() < pageSize) {
            moreItems = false;
            setLoadMoreState(2);

            // State 4 is written straight to the field after setLoadMoreState(2), and only when
            // both the list and the new page are empty.
            if (getDataList().size() == 0 && data.size() == 0) {
                loadMoreState = 4;
            }
        } else {
            setLoadMoreState(1);
        }

        addDatas(data);
    }

    //endregion

    //region getter/setter

    public void setInLikesScreen(boolean inLikesScreen) {
        this.inLikesScreen = inLikesScreen;
    }

    public boolean isInLikesScreen() {
        return inLikesScreen;
    }

    //endregion
}
