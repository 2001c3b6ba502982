/*
 * Shows a paged list of Feed items and keeps the paging state (page, isLoading, moreItems) that
 * its ILoadMoreListener reads while fetching. loadMore and retrieveData hand each fetch to that
 * listener, which passes results back through updateDate or addData; these advance page, set the
 * load-more state and drop feeds whose action text is ACTION_TYPE_UNKNOWN. getItemViewType picks a
 * row type from the class of each feed's recipient, and onCreateViewHolder wraps a matching inner
 * holder inside a FeedViewHolder that onBindViewHolder fills. Track, profile and empty-view clicks
 * are relayed to listeners set on the adapter, and onLoadMoreForQueue lets it extend the play
 * queue with later pages.
 */
package cn.raltano.pyro.ui.screen.feeds;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.model.FeedResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.UnreadResponse;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.player.PlayQueueManager;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnDataEmptyListener;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.DataEmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.DjFeedViewHolder;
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
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedAdapter extends LoadMoreRecyclerViewAdapter<Feed> implements PlayQueueManager.OnLoadMoreListener, OnDataEmptyListener, FeedViewHolder.OnProfileListener, TrackBaseViewHolder.OnTrackListener {

    /**
     * Set by the hosting screen; each relay method below does nothing while its listener is null.
     */
    private OnTrackListener trackListener;
    private OnProfileListener profileListener;
    private OnDataEmptyListener dataEmptyListener;

    public SwipeRefreshCustom refresher;

    /**
     * The listener passed here performs every fetch started by retrieveData and loadMore; without
     * it those calls do nothing.
     */
    public FeedAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context);
        mLoadMoreListener = loadMoreListener;
    }

    public String slug;
    /**
     * isLoading blocks repeat load-more calls from binding while a fetch is pending and is cleared
     * by the fetcher; moreItems turns false once a page is shorter than pageSize or a fetch fails;
     * page is the next page to request, starting at 1.
     */
    public boolean isLoading = false;
    public boolean moreItems = true;
    public int page = 1;
    /**
     * Package-private so the fetching fragment can send the same page size that updateDate and
     * addData compare against.
     */
    int pageSize = 10;

    /**
     * Resets paging before clearing the rows so the next request asks for page 1 and its result is
     * appended to an empty list; the notify after clear keeps the RecyclerView from binding
     * positions that no longer exist.
     */
    public void refresh() {
        page = 1;
        isLoading = false;
        moreItems = true;
        getDataList().clear();
        notifyDataSetChanged();
        retrieveData();
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        trackListener = listener;
    }

    /**
     * Casts to IAdapterTrack, so track data bound into track holders must implement it or this
     * throws a ClassCastException; the same holds for the two relays below.
     */
    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackListener != null) {
            trackListener.onTrackClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackListener != null) {
            trackListener.onAddToListClick((IAdapterTrack) trackData);
        }
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
        if (trackListener != null) {
            trackListener.onShareClick((IAdapterTrack) trackData);
        }
    }

    public void setOnProfileListener(OnProfileListener profileListener) {
        this.profileListener = profileListener;
    }

    public void setOnDataEmptyListener(OnDataEmptyListener dataEmptyListener) {
        this.dataEmptyListener = dataEmptyListener;
    }

    /**
     * Reached from the DataEmptyViewHolder built in createDataEmptyViewHolder, which registers
     * this adapter as its listener.
     */
    @Override
    public void OnActionClick() {
        if (dataEmptyListener != null) {
            dataEmptyListener.OnActionClick();
        }
    }

    /**
     * Fetches the queue's page held by pageHelper and adds only its Track items to the queue. The
     * adapter's own rows are left unchanged.
     */
    @Override
    public void onLoadMoreForQueue(final PaginationHelper pageHelper) {
        ApiUtil.getFeeds(pageHelper.getPage(), pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<FeedResponse>(PyroApp.instance()) {
                    @Override
                    public void onSuccess(FeedResponse feedResponse) {
                        // The unread flags are posted with code 1289 on every successful response,
                        // even when the queue no longer uses this adapter.
                        UnreadResponse unread = new UnreadResponse();
                        unread.has_unread_messages = feedResponse.has_unread_messages;
                        unread.has_unread_notifications = feedResponse.has_unread_notifications;
                        EventBus.getDefault().post(new EventCenter<>(1289, unread));

                        // If another load-more source has since been set on the queue, the fetched
                        // page is dropped and neither the queue nor its page count changes.
                        if (PyroApp.playQueueManager().getLoadMoreListener() == FeedAdapter.this) {
                            pageHelper.incPage();
                            if (pageHelper.lastPage(feedResponse.feed.size())) {
                                pageHelper.setNoMoreData(true);
                            }
                            for (Feed feed : feedResponse.feed) {
                                // Only recipients that are Track instances enter the queue; other
                                // feeds on the page are skipped.
                                if (feed.getAdapterTrack() != null && feed.getAdapterTrack() instanceof Track) {
                                    PyroApp.playQueueManager().addTrack((Track) feed.getAdapterTrack());
                                }
                            }
                            PyroApp.playQueueManager().notifyQueueChanged();
                        }
                    }

                    // A failed queue fetch also ends this adapter's own paging, since moreItems is
                    // cleared here.
                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        moreItems = false;
                        isLoading = false;
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Non-feed base types pass through unchanged. With data present and a base type of 3, a
     * recipient that matches none of the listed classes keeps type 3; for example, a Playlist
     * recipient becomes 5, and any row in an empty list becomes 2.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Empty list, otherwise pick the feed type by its recipient
        if (getDataList() == null || getDataList().isEmpty()) {
            type = 2;
        } else if (type == 3) {
            IItemType adapterTrack = getDataList().get(position).getRecipient();
            if (adapterTrack instanceof Track) {
                type = 4;
            } else if (adapterTrack instanceof Playlist) {
                type = 5;
            } else if (adapterTrack instanceof Picture) {
                type = 7;
            } else if (adapterTrack instanceof Video) {
                type = 8;
            } else if (adapterTrack instanceof Profile) {
                type = 6;
            } else if (adapterTrack instanceof Show) {
                type = 9;
            } else if (adapterTrack instanceof Venue) {
                type = 10;
            }
        }
        return type;
    }

    /**
     * Types the base class builds are returned as is; when it returns null, a FeedViewHolder is
     * created and an inner holder for the type is attached as its feed target. Type 2 returns an
     * EmptyViewHolder without that wrapper, and a type with no case leaves the FeedViewHolder
     * without a target.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            BaseViewHolder trackBaseViewHolder = null;
            viewHolder = FeedViewHolder.create(getContext(), parent);
            switch (viewType) {
                case 2:
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    return viewHolder;
                case 4:
                    trackBaseViewHolder = TrackFeedViewHolder.create(getContext(), parent);
                    break;
                case 5:
                    trackBaseViewHolder = PlaylistFeedViewHolder.create(getContext(), parent);
                    break;
                case 6:
                    trackBaseViewHolder = DjFeedViewHolder.create(getContext(), parent);
                    break;
                case 7:
                    trackBaseViewHolder = PictureFeedViewHolder.create(getContext(), parent, PyroApp.accountManager().getProfile());
                    break;
                case 8:
                    trackBaseViewHolder = VideoViewHolder.create(getContext(), parent);
                    break;
                case 9:
                    // Tapping a show posts an OPEN_SHOW_DETAIL model keyed by the show's slug with
                    // code 1280.
                    trackBaseViewHolder = new ShowsHorizontalViewHolder(parent, show -> EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug))));
                    break;
                case 10:
                    // Tapping a venue posts an OPEN_PROFILE model for the venue's slug with
                    // isPlaylist set, also on code 1280.
                    trackBaseViewHolder = new VenueViewHolder(parent, venue -> {
                        OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", venue.slug);
                        model.isPlaylist = true;
                        EventBus.getDefault().post(new EventCenter<>(1280, model));
                    });
                    break;
                default:
                    break;
            }
            // Only TrackBaseViewHolder subclasses get this adapter as their track listener, so
            // only their clicks reach the relays above.
            if (trackBaseViewHolder != null) {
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

        // Get more data
        if (position != 0 && !isLoading && moreItems && (getItemCount() - position) <= 3) {
            // Fires while binding one of the last three positions counted by getItemCount: with 23
            // items, binding position 20 gives 23 - 20 = 3 and loads. Position 0 is excluded, and
            // isLoading stops a second request until the fetcher clears it.
            loadMore();
        }

        // Feeds exposing an adapter track are bound through the inner TrackBaseViewHolder;
        // otherwise the recipient's class picks the cast, which relies on getItemViewType having
        // chosen the matching inner holder for the same row.
        if (holder instanceof FeedViewHolder) {
            FeedViewHolder viewHolder = (FeedViewHolder) holder;
            Feed feed = getDataList().get(position);
            viewHolder.bind(feed);
            //bind track.
            if (feed.getAdapterTrack() != null) {
                if (viewHolder.getTrackBaseViewHolder() instanceof TrackBaseViewHolder) {
                    ((TrackBaseViewHolder) viewHolder.getTrackBaseViewHolder()).bind(feed.getAdapterTrack());
                }
            } else if (feed.recipient instanceof Picture) {
                PictureFeedViewHolder pictureFeedViewHolder = (PictureFeedViewHolder) viewHolder.getTrackBaseViewHolder();
                pictureFeedViewHolder.bind((Picture) feed.recipient);
            } else if (feed.recipient instanceof Video) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder.getTrackBaseViewHolder();
                videoViewHolder.bind((Video) feed.recipient);
            } else if (feed.recipient instanceof Show) {
                ShowsHorizontalViewHolder showsHorizontalViewHolder = (ShowsHorizontalViewHolder) viewHolder.getTrackBaseViewHolder();
                showsHorizontalViewHolder.bind((Show) feed.recipient);
            } else if (feed.recipient instanceof Venue) {
                VenueViewHolder venueViewHolder = (VenueViewHolder) viewHolder.getTrackBaseViewHolder();
                venueViewHolder.bind((Venue) feed.recipient);
            } else if (feed.recipient instanceof Profile) {
                DjFeedViewHolder djFeedViewHolder = (DjFeedViewHolder) viewHolder.getTrackBaseViewHolder();
                djFeedViewHolder.bind((Profile) feed.recipient);
            }
        } else if (holder instanceof EmptyViewHolder) {
            // The empty row shows the signed-in profile's display name, so an account profile must
            // be available when the list is empty.
            EmptyListViewData elvd = new EmptyListViewData();
            elvd.name = PyroApp.accountManager().getProfile().getDisplayName();
            elvd.type = EmptyListViewData.FEED;
            ((EmptyViewHolder) holder).bind(elvd);
        }
    }

    /**
     * Registering this adapter routes the empty view's action click to OnActionClick and on to
     * dataEmptyListener.
     */
    @Override
    protected RecyclerView.ViewHolder createDataEmptyViewHolder(Context context, ViewGroup parent) {
        DataEmptyViewHolder viewHolder = DataEmptyViewHolder.create(context, parent);
        viewHolder.setOnDataEmptyListener(this);
        return viewHolder;
    }

    private ILoadMoreListener mLoadMoreListener;

    /**
     * isLoading is set before the request so binds that arrive while it is pending do not start
     * another one.
     */
    protected void loadMore() {
        isLoading = true;
        retrieveData();
    }

    /**
     * Has no isLoading guard; refresh and the first fetch of the screen call it directly.
     */
    public void retrieveData() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.loadMore();
        }
    }

    /**
     * A page shorter than pageSize ends paging: 7 feeds with pageSize 10 set moreItems false and
     * load-more state 0, while 10 feeds set state 1. The size test uses the raw count before
     * filtering, so a full page with dropped rows still counts as full.
     */
    public void updateDate(ArrayList<Feed> activities) {
        page++;
        if (activities.size() < pageSize) {
            moreItems = false;
            setLoadMoreState(0);
        } else {
            setLoadMoreState(1);
        }
        addDatas(filterMalformedFeeds(activities));
    }

    /**
     * Same paging rule as updateDate, but a short page sets load-more state 2 instead of 0.
     */
    public void addData(ArrayList<Feed> data) {
        page++;
        if (data.size() < pageSize) {
            moreItems = false;
            setLoadMoreState(2);
        } else {
            setLoadMoreState(1);
        }
        addDatas(filterMalformedFeeds(data));
    }

    // Filter out feeds with an unknown action type
    private List<Feed> filterMalformedFeeds(List<Feed> activities) {
        List<Feed> filteredList = new ArrayList<>();
        for (Feed activity : activities) {
            // equals is called on getActionI18n, so a feed whose action text is null would throw
            // here.
            if (!activity.getActionI18n().equals("ACTION_TYPE_UNKNOWN")) {
                filteredList.add(activity);
            }
        }
        return filteredList;
    }


}
