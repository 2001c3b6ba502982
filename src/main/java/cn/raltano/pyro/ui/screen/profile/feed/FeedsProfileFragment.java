/*
 * Shows a profile's activity feed in a vertical pull-to-refresh list, fetching pages of activities
 * by the profile's slug through the adapter's page and pageSize. Tapping a track rebuilds the
 * shared play queue from the loaded feeds and registers this fragment as the queue's load-more
 * listener. The queue can then ask for more pages through onLoadMoreForQueue, which appends tracks
 * only while this fragment is still the registered listener. The adapter holds the paging flags
 * and the refresher that retrieveData drives, and isToolbar and startFeed must be set before the
 * views are built because initViews reads them.
 */
package cn.raltano.pyro.ui.screen.profile.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Feed;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileTabsResponse;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.player.PlayQueueManager;
import cn.raltano.pyro.ui.adapter.data.IAdapterFeed;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnDataEmptyObserver;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FeedsProfileFragment extends BaseInnerFragment
    implements PlayQueueManager.OnLoadMoreListener, ILoadMoreListener {
  @BindView(R.id.listview) RecyclerView recyclerView;
  @BindView(R.id.activity_main_swipe_refresh_layout) SwipeRefreshCustom swipeRefreshLayout;
  FeedProfileAdapter adapter;
  private ScrollToTopListener mScrollToTopListener;
  Profile profile;
  public boolean isToolbar;
  /**
   * When not null, initViews shows these feeds without a first request and puts the adapter out of
   * likes mode, so later pages go through addData.
   */
  public ArrayList<Feed> startFeed;
  /**
   * Reset at the start of each request and set in retrieveData's onSuccess, so its doFinally can
   * tell whether the request succeeded.
   */
  private boolean success = false;

  /**
   * A null profile falls back to the signed-in account's profile, so profile is set before
   * initViews reads its slug.
   */
  public static FeedsProfileFragment newInstance(Profile profile, ScrollToTopListener listener) {
    FeedsProfileFragment fragment = new FeedsProfileFragment();
    if (profile == null) {
      fragment.profile = PyroApp.accountManager().getProfile();
    } else {
      fragment.profile = profile;
    }
    fragment.setScrollToTopListener(listener);
    return fragment;
  }

  public void setScrollToTopListener(ScrollToTopListener mScrollToTopListener) {
    this.mScrollToTopListener = mScrollToTopListener;
  }

  @Override public void onDestroyView() {
    swipeRefreshLayout.closeRefreshingImmidiate();
    super.onDestroyView();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // The "profile" key must match the one onCreate reads back.
    outState.putParcelable("profile", profile);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a recreated fragment has a saved state; otherwise the profile comes from newInstance.
    if (savedInstanceState != null) {
      profile = savedInstanceState.getParcelable("profile");
    }
  }

  @Override public boolean isDataBinding() {
    return false;
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_feed_profile;
  }

  @Override protected void initViews() {
    super.initViews();
    // adapter.refresh runs first so the request reads the adapter's page after the reset.
    swipeRefreshLayout.setOnRefreshListener(() -> {
      adapter.refresh();
      retrieveData();
    });
    // With a toolbar, the list is pushed down 56dp to clear the inserted bar; the cast requires
    // the refresh layout's parent to be a FrameLayout.
    if (isToolbar) {
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
      lp.setMargins(0, Utils.dp2px(getContext(), 56.0f), 0, 0);
    }
    LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0,Utils.dpToPx(16), Utils.dpToPx(16)));
    recyclerView.setLayoutManager(llm);
    adapter = new FeedProfileAdapter(getContext(), profile);
    adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
      @Override public void onTrackClick(IAdapterTrack iAdapterTrack) {
        trackClick(iAdapterTrack);
      }
    });
    adapter.setOnProfileListener(new OnProfileObserver(getContext()));
    adapter.setOnDataEmptyListener(new OnDataEmptyObserver(getContext()));
    adapter.setiLoadMoreListener(this);
    // The adapter keeps the refresher so retrieveData can start and stop the spinner through it.
    adapter.refresher = swipeRefreshLayout;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView list, int dx, int dy) {
        super.onScrolled(list, dx, dy);
        // Fires on every scroll: the listener gets true while position 0 is the first visible item
        // and false otherwise.
        int firstVisibleItem = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItem == 0) {
          if (mScrollToTopListener != null) {
            mScrollToTopListener.scrollToTop(true);
            Log.i("First Item", "First Item");
          }
        } else if (mScrollToTopListener != null) {
          mScrollToTopListener.scrollToTop(false);
        }
      }
    });
    recyclerView.setAdapter(adapter);
    // The mode chosen here decides how retrieveData's results are handed to the adapter.
    if (startFeed != null) {
      adapter.setInLikesScreen(false);
      adapter.addData(startFeed);
    } else {
      adapter.setInLikesScreen(true);
      retrieveData();
    }
  }

  @Override public void onLoadMoreForQueue(final PaginationHelper pageHelper) {
    success = false;
    // Uses the queue's own page counter, not the adapter's, so queue paging runs apart from the
    // on-screen list.
    ApiUtil.getProfileDetailBySlug(profile.slug, adapter.pageSize, pageHelper.getPage())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserverImpl<ProfileTabsResponse>(getContext()) {
            @Override public void onSuccess(ProfileTabsResponse profileTabsResponse) {
                // The reply may arrive after another screen has taken over the queue, in which
                // case the page is neither advanced nor appended.
                if (PyroApp.playQueueManager().getLoadMoreListener() == FeedsProfileFragment.this) {
                    pageHelper.incPage();
                    // lastPage is given the number of activities returned, and if it reports the
                    // final page the helper is marked as having no more data.
                    if (pageHelper.lastPage(profileTabsResponse.activities.size())) {
                        pageHelper.setNoMoreData(true);
                    }
                    // Only feeds whose track is a Track go into the queue; all other feeds are
                    // skipped.
                    for (Feed item : profileTabsResponse.activities) {
                        if(item.getAdapterTrack() != null && item.getAdapterTrack() instanceof Track)
                            PyroApp.playQueueManager().addTrack((Track)item.getAdapterTrack());
                    }
                    PyroApp.playQueueManager().notifyQueueChanged();
                }

            }

            @Override public void onHandleError(final RetrofitException re, final String errMsg) {
                super.onHandleError(re, errMsg);
                adapter.moreItems = false;
                adapter.isLoading = false;
                adapter.setLoadMoreState(3);
            }
        });
  }

  @Override
  public void loadMore() {
    // Marks the adapter busy before the request; retrieveData's doFinally clears the flag whatever
    // the outcome.
    adapter.isLoading = true;
    retrieveData();
  }

  public void retrieveData() {
    success = false;
    ApiUtil.getProfileDetailBySlug(profile.slug, adapter.pageSize, adapter.page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
          // The spinner is shown only for the first page, and it is posted to the view's queue so
          // it runs after the subscribe call returns.
          if (adapter.page == 1) {
            adapter.refresher.post(() -> adapter.refresher.setRefreshing(true));
          }
        })
        .doFinally(() -> {
          adapter.refresher.setRefreshing(false);
          if (!success) {
            adapter.setLoadMoreState(3);
          }
          adapter.isLoading = false;
          adapter.notifyDataSetChanged();
          adapter.refresher.setRefreshing(false);
        })
        .subscribe(new BaseSingleObserverImpl<ProfileTabsResponse>(getContext()) {
            @Override public void onSuccess(ProfileTabsResponse profileTabsResponse) {
                success = true;
                // A fetched feed passes each page to updateDate, while a feed started from
                // startFeed appends through addData.
                if(adapter.isInLikesScreen())
                    adapter.updateDate(profileTabsResponse.activities);
                else
                    adapter.addData(profileTabsResponse.activities);
            }

            @Override public void onHandleError(final RetrofitException re, final String errMsg) {
                success = false;
                super.onHandleError(re, errMsg);
                adapter.moreItems = false;
                adapter.isLoading = false;
                adapter.setLoadMoreState(2);
                adapter.setLoadMoreState(3);
                adapter.notifyDataSetChanged();
            }
        });
  }

  @Override public void setToolbar() {
    // The back button defers to the activity's back handling, and the activity must implement
    // IToolbarInsert or the cast throws.
    RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.widget_toolbar_title, null, false);
    TextView toolbarTitle = (TextView) toolbarLayout.findViewById(R.id.toolbar_title);
    toolbarTitle.setText(R.string.str_feed);
    View button_back = toolbarLayout.findViewById(R.id.btn_back);
    button_back.setOnClickListener(view -> {
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
    });
    ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
  }

  public void trackClick(IAdapterTrack track) {
    // Read before the queue is reset so the play toggle uses the state at the moment of the tap.
    boolean wasPlaying = track.isPlaying();

    PyroApp.playQueueManager().reset();
    // The queue starts from the adapter's current page, so its later load-more requests continue
    // after the pages already shown.
    PyroApp.playQueueManager().setPage(adapter.page);
    PyroApp.playQueueManager().setLoadMoreListener(this);

    // Queue order follows list order; for example, feeds [track A, non-track, track B] queue A
    // then B.
    List<IAdapterFeed> data = adapter.getDataList();
    for (IAdapterFeed item : data) {
      IAdapterTrack t = item.getAdapterTrack();
      if (t instanceof Track) {
        PyroApp.playQueueManager().addTrack((Track) t);
      }
    }
    PyroApp.playQueueManager().notifyQueueChanged();
    // Passing !wasPlaying means tapping a track that was playing sends false and tapping an idle
    // one sends true.
    PyroApp.playQueueManager().playTrack(track.getId(), !wasPlaying, getContext());
  }

  @Override public void onResume() {
    super.onResume();
    // The toolbar is inserted again on each resume rather than once.
    if (isToolbar) setToolbar();
  }

  @Override protected boolean bindEventBus() {
    return true;
  }

  @Override protected void handleEvent(EventCenter event) {
    int eventCode = event.getEventCode();
    if (eventCode == 513) {
      ILikeable data = (ILikeable) event.getData();
    } else if(eventCode == 1){
      // Event code 1 only redraws the list from the adapter's current data.
      adapter.notifyDataSetChanged();
    }
  }
}
