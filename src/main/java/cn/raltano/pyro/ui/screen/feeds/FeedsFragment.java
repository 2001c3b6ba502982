/*
 * Hosts the feed list: it binds the list, swipe-refresh layout and placeholder, creates a
 * FeedAdapter with itself as the adapter's load-more source, and runs the adapter's page fetches
 * in loadMore. The adapter's page and pageSize drive each request, the response goes back through
 * updateDate, and doFinally clears the loading flag, stops the refresh spinner and toggles the
 * placeholder. Tapping a track rebuilds the shared play queue from the loaded feeds and makes the
 * adapter the queue's load-more source. Events with code 1 redraw the list.
 */
package cn.raltano.pyro.ui.screen.feeds;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.model.FeedResponse;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.UnreadResponse;
import cn.raltano.pyro.ui.adapter.data.IAdapterFeed;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnDataEmptyObserver;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedsFragment extends BaseInnerFragment implements ILoadMoreListener {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.empty_place_holder)
    EmptyPlaceholder emptyPlaceholder;

    FeedAdapter adapter;

    public String slug;

    /**
     * When set before initViews, these feeds are shown as the first page through addData instead
     * of fetching.
     */
    public ArrayList<Feed> startFeed;
    /**
     * Set true in onSuccess and false in onHandleError; doFinally reads it to decide whether
     * paging ends.
     */
    private boolean success = false;

    public static FeedsFragment newInstance(ScrollToTopListener scrollToTopListener) {
        FeedsFragment fragment = new FeedsFragment();
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    private ScrollToTopListener mScrollToTopListener;

    public void setScrollToTopListener(ScrollToTopListener scrollToTopListener) {
        mScrollToTopListener = scrollToTopListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activity;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        recyclerView.setLayoutManager(llm);

        // The adapter is created only once, so when the views are rebuilt it keeps its rows and
        // paging state.
        if (adapter == null) {
            adapter = new FeedAdapter(getContext(), this);
        }
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override
            public void onTrackClick(IAdapterTrack track) {
                FeedsFragment.this.trackClick(track);
            }
        });
        adapter.setOnProfileListener(new OnProfileObserver(getContext()));
        adapter.setOnDataEmptyListener(new OnDataEmptyObserver(getContext()));
        adapter.refresher = swipeRefreshLayout;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    if (mScrollToTopListener != null) {
                        mScrollToTopListener.scrollToTop(true);
                    }
                } else {
                    if (mScrollToTopListener != null) {
                        mScrollToTopListener.scrollToTop(false);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.slug = slug;
        // addData advances page, so the next fetch asks for the page after the preset feeds.
        if (startFeed != null) adapter.addData(startFeed);
        else adapter.retrieveData();
        // A pull to refresh resets paging and clears the rows; refresh then calls retrieveData,
        // which comes back here through loadMore for page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });
        emptyPlaceholder.setEmptyFeed();
    }

    @Override
    public void onStop() {
        super.onStop();
        swipeRefreshLayout.clearAnimation();
    }

    /**
     * Fills the queue with every loaded Track and sets its page to the adapter's next page, so the
     * queue continues fetching after the rows already shown. isPlaying is read before the reset,
     * and its negation is passed to playTrack.
     */
    public void trackClick(IAdapterTrack track) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        PyroApp.playQueueManager().setPage(adapter.page);
        PyroApp.playQueueManager().setLoadMoreListener(adapter);
        // Add tracks to queue
        List<Feed> adapterFeeds = adapter.getDataList();
        for (IAdapterFeed feed : adapterFeeds) {
            IAdapterTrack adapterTrack = feed.getAdapterTrack();
            if (adapterTrack instanceof Track) {
                PyroApp.playQueueManager().addTrack((Track) adapterTrack);
            }
        }
        PyroApp.playQueueManager().notifyQueueChanged();

        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Only code 1 changes the list, by redrawing every row.
        int eventCode = eventCenter.getEventCode();
        if (eventCode == 513) {
            ILikeable data = (ILikeable) eventCenter.getData();
        } else if (eventCode == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore() {
        // Requests the adapter's current page; the adapter's page counter only advances in
        // updateDate after a successful response.
        ApiUtil.getFeeds(adapter.page, adapter.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    adapter.isLoading = false;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    // After a failure, paging stops and the load-more state becomes 3.
                    if(!success){
                    adapter.setLoadMoreState(3);
                    adapter.isLoading=false;
                    adapter.moreItems=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                    }
                    // The placeholder shows only when no feeds are loaded after this request.
                    if (adapter.getDataList().isEmpty())
                        emptyPlaceholder.setVisibility(View.VISIBLE);
                    else
                        emptyPlaceholder.setVisibility(View.GONE);
                })
                .subscribe(new BaseSingleObserverImpl<FeedResponse>(getContext()) {
                    @Override
                    public void onSuccess(FeedResponse feedResponse) {
                        success=true;
                        // Hands the page to the adapter, which advances page and decides from its
                        // size whether more pages exist.
                        adapter.updateDate(feedResponse.feed);
                        UnreadResponse unread = new UnreadResponse();
                        unread.has_unread_messages = feedResponse.has_unread_messages;
                        unread.has_unread_notifications = feedResponse.has_unread_notifications;
                        EventBus.getDefault().post(new EventCenter<>(1289, unread));
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        success=false;
                        super.onHandleError(re, errMsg);
                        // Ends paging and redraws the list, so scrolling no longer triggers loads
                        // until a refresh resets moreItems.
                        adapter.moreItems = false;
                        adapter.isLoading = false;
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
