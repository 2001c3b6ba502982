/*
 * Shows the music tab of a profile: tracks, mixtapes and playlists fetched by the profile's slug
 * and laid out as titled sections in a FeedMusicAdapterSectioned. The slug comes from the
 * arguments made by newInstance. onCreate builds the adapter with it and wires the track and
 * profile listeners. initViews sets up the refresh control and the list and starts the first load
 * if no rows exist yet, and loadUser fetches off the main thread and refills the adapter on it.
 * Tapping a track replaces the play queue with every track in the list, and bus events can redraw
 * the list or trigger a reload.
 */
package cn.raltano.pyro.ui.screen.profile.music;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.ProfileTabsResponse;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicProfileFragment extends BaseInnerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshCustom swipeRefreshLayout;

    FeedMusicAdapterSectioned adapter;

    /**
     * True while a request is running; initViews uses it to restore the refresh spinner when the
     * view is rebuilt during a load.
     */
    public boolean loading;
    /**
     * Last fetched response; if it is set before onCreate, the adapter is filled from it without a
     * request.
     */
    public ProfileTabsResponse data;
    /**
     * When true, the fragment installs its own toolbar on each resume and moves the list 56dp down
     * to sit below it.
     */
    public boolean isToolbar;

    /**
     * Rows built from data; it stays null until the first fill, which is how initViews knows it
     * must load.
     */
    List<IItemType> dataList;
    private ScrollToTopListener mScrollToTopListener;

    String slug;

    public static MusicProfileFragment newInstance(String slug) {
        MusicProfileFragment fragment = new MusicProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PROFILE_SLUG", slug);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh animation at once before the view is torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        slug = arguments.getString("KEY_PROFILE_SLUG");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_common_pager;
    }

    @Override
    public void setToolbar() {
        // The toolbar view is inflated with no parent. The host activity must implement
        // IToolbarInsert, or the cast that installs the toolbar fails.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.profile_toolbar, null, false);
        TextView tv = layout.findViewById(R.id.toolbarTitle);
        tv.setText(R.string.profile_toolbar_music);
        layout.findViewById(R.id.profile_toolbar_back).setOnClickListener(view -> {
            // getActivity can return null if the fragment has detached before the tap.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter takes the slug when it is built, so slug must already have been read from
        // the arguments.
        adapter = new FeedMusicAdapterSectioned(getContext(), slug);
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override
            public void onTrackClick(IAdapterTrack track) {
                trackClick(track);
            }
        });
        adapter.setOnProfileListener(new OnProfileObserver(getContext()));
        // No notify here, because the adapter is not yet attached to a list.
        if (data != null) {
            initAdapter(false);
        }
    }

    @Override
    protected void initViews() {

        // The refresh control is enabled only while a load runs; loadUser turns it on and
        // doFinally turns it off.
        swipeRefreshLayout.setEnabled(loading);
        swipeRefreshLayout.setRefreshing(loading);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadUser();
        });


        if (isToolbar) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
            lp.setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
        }

        setupRecyclerView();

        // A rebuilt view keeps the existing rows instead of fetching again.
        if (dataList == null) {
            loadUser();
        }
    }

    void initAdapter(boolean refresh) {
        // Requires data and data.profile to be non-null, since both are dereferenced; notify is
        // called only when refresh is true.
        dataList = obtainAdapterDataList(data);
        adapter.setDataList(dataList);
        adapter.name = data.profile.getDisplayName();
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    void loadUser() {
        loading = true;
        // The adapter is reset and redrawn before the request, so old rows do not stay on screen
        // during the load.
        adapter.reset();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on the io scheduler and results arrive on the main thread, where views
        // and the adapter can be touched. doFinally runs after either success or error and clears
        // the loading state and spinner.
        ApiUtil.getProfileDetailBySlug(slug, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                })
                .subscribe(new BaseSingleObserverImpl<ProfileTabsResponse>(getActivity()) {
                    @Override
                    public void onSuccess(ProfileTabsResponse profileTabsResponse) {
                        // A result arriving once the fragment is no longer attached is dropped;
                        // one that arrives while it is paused still fills the list.
                        if (isAdded()) {
                            adapter.reset();
                            data = profileTabsResponse;
                            initAdapter(true);
                        }
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // A 403 Forbidden response closes this screen after the base error handler
                        // has run.
                        if (re.getResponse() != null && re.getResponse().code() == 403) {
                            MusicProfileFragment.this.getActivity().onBackPressed();
                        }
                    }

                });
    }


    void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {

            // Extra layout space of half the screen height, so rows just beyond the visible area
            // are laid out before they scroll in.
            final int preLayoutCache = Utils.getScreenHeight() / 2;

            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return preLayoutCache;
            }
        };
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll event, reports whether position 0 is the first visible row.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    if (mScrollToTopListener != null) {
                        mScrollToTopListener.scrollToTop(true);
                        Log.i("First Item", "First Item");
                    }
                } else {
                    if (mScrollToTopListener != null)
                        mScrollToTopListener.scrollToTop(false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    List<IItemType> obtainAdapterDataList(ProfileTabsResponse data) {
        // Sections are appended in a fixed order: tracks, then mixtapes, then playlists. Each is
        // added only when its list is non-empty, and null data gives an empty list.
        List<IItemType> itemsFinal = new ArrayList<>();
        if (data != null) {

            if (!Utils.isListEmpty(data.tracks)) {
                addDataToArray(itemsFinal, data.tracks, "VALUE_TRACKS_PROFILE", data.profile.tracks_count, data.profile.slug);
            }
            if (!Utils.isListEmpty(data.mixtapes)) {
                addDataToArray(itemsFinal, data.mixtapes, "VALUE_MIXTAPES_PROFILE", data.profile.mixtapes_count, String.valueOf(data.profile.slug));
            }
            if (!Utils.isListEmpty(data.playlists)) {
                addDataToArray(itemsFinal, data.playlists, "VALUE_PLAYLISTS_PROFIEL", data.profile.playlists_count, String.valueOf(data.profile.slug));
            }
        }
        return itemsFinal;
    }

    // Adds a section title, its items and, for more than 5 items, a "load more" button
    void addDataToArray(List<IItemType> allItems, List<IItemType> currentItems, final String title, int size, String keyword) {
        if (!Utils.isListEmpty(currentItems)) {
            // The title row's type string starts with "title" and its url is null; the adapter
            // routes it by that prefix.
            allItems.add(generateItemType("title" + title, null));
            allItems.addAll(currentItems);
            // The test uses the profile's total count, not the fetched list size. Example: 3
            // fetched tracks with a total of 12 give a title, 3 tracks and a button, 5 rows; a
            // total of 4 gives only 4 rows.
            if (size > 5) {
                // The button row carries the keyword as its url.
                allItems.add(generateItemType("button" + title, keyword));
            }
        }
    }

    IItemType generateItemType(String name, String url) {
        // An anonymous IItemType holding only a type string and a url; it matches none of the
        // model classes, so the adapter sorts it by string prefix.
        return new IItemType() {
            @Override
            public String getItemType() {
                return name;
            }

            @Override
            public String getItemUrl() {
                return url;
            }
        };
    }

    // Replaces the play queue with all tracks in the list and toggles the clicked one
    public void trackClick(IAdapterTrack track) {
        // The play state is read before the queue is rebuilt, and its negation is passed on: the
        // flag is false for a track that was playing and true otherwise.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IItemType> adapterFeeds = adapter.getDataList();
        // Only Track rows are queued, in list order; titles, buttons and other rows are skipped.
        for (IItemType feed : adapterFeeds) {
            if (feed instanceof Track) {
                PyroApp.playQueueManager().addTrack((Track) feed);
            }
        }
        // Listeners are notified once, after all tracks have been added.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected boolean bindEventBus() {
        // Subscribes the fragment to the bus so that handleEvent receives events.
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Event code 1 only redraws the rows; code 517 fetches the whole profile again.
        switch (eventCenter.getEventCode()) {
            case 1:
                adapter.notifyDataSetChanged();
                break;
            case 513:
                ILikeable data = (ILikeable) eventCenter.getData();
                break;
            case 517:
                loadUser();
                break;
        }
    }
}
