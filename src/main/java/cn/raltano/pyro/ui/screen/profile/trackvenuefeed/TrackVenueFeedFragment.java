/*
 * Shows a venue's mixtapes ten at a time, using the adapter's slug and page for each
 * ApiUtil.getVenueMixtapes call. onReceiveArguments reads the model, title, genre and seed items
 * from the bundle. onCreate builds the adapter only if openFragmentModel is set, and routes track
 * clicks to trackClick. initViews wires the list, then either shows the seeded items or requests
 * the first page. The adapter calls loadMore through ILoadMoreListener when it needs more data,
 * and the results go back into the adapter. The arguments bundle also stores later changes to
 * genre and items.
 */
package cn.raltano.pyro.ui.screen.profile.trackvenuefeed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a venue's mixtapes, loaded page by page.
 */

public class TrackVenueFeedFragment extends BaseInnerFragment
        implements ILoadMoreListener {

    /**
     * Stays null until onCreate finds an openFragmentModel, and initViews skips its list setup
     * while it is null.
     */
    public TrackAdapterVenueFeed adapter;
    public String genre;
    /**
     * Seed rows shown once by initViews and then cleared and set to null, so they are never added
     * twice.
     */
    public List<Track> items;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    /**
     * Together with a non-null title, this decides whether onResume installs the toolbar.
     */
    protected boolean updateToolbar = true;
    protected RecyclerView.LayoutManager layoutManager;
    protected OpenFragmentModel openFragmentModel;
    protected String title;
    private ScrollToTopListener mScrollToTopListener;

    /**
     * Only the model goes into the bundle; the scroll listener is kept in a field.
     */
    public static TrackVenueFeedFragment newInstance(OpenFragmentModel model,
                                                     ScrollToTopListener scrollToTopListener) {
        TrackVenueFeedFragment fragment = new TrackVenueFeedFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", model);
        fragment.setArguments(args);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Stores the items and genre and clears the adapter, but adds no rows itself; the stored items
     * are shown only by initViews' posted task.
     */
    public void setNewData(List<Track> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if (this.adapter != null) {
            this.adapter.clearData();
            this.adapter.genre = genre;
        }
    }

    public void setScrollToTopListener(ScrollToTopListener listener) {
        mScrollToTopListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreate, so the fragment's genre ends up as the model's tag even when
        // onCreate chose model.genre; adapter.genre keeps onCreate's value.
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh indicator at once, before the view and its bindings are torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * The null check is on the bundle, not on the argument; a null genre is still stored.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("ARG_GENRE", this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<Track> items) {
        this.items = items;
        Bundle args = getArguments();
        if (args != null) {
            // The list must be an ArrayList at run time, or this cast throws ClassCastException;
            // null passes.
            args.putParcelableArrayList("ARG_ITEMS", (ArrayList<Track>) this.items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_new_top_best;
    }

    @Override
    public void setToolbar() {
        // Needs the host activity to implement IToolbarInsert, and pushes the refresh layout 56dp
        // down so the toolbar does not cover the list.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext())
                                                                .inflate(R.layout.layout_toolbar_horz, null, false);
        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        toolbar.findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        // The back arrow does the same as the system back key, and does nothing once the fragment
        // is detached.
        toolbar.findViewById(R.id.toolbar_back).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
        // Set top margin for swipeRefreshLayout to leave room for the toolbar
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0,
                                                                                     Utils.dp2px(
                                                                                             getContext(),
                                                                                             56.0F),
                                                                                     0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // title comes from ARG_TITLE or from model.title in onCreate; while it is null, no toolbar
        // is installed.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("ARG_TITLE");
            genre = args.getString("ARG_GENRE");
            items = args.getParcelableArrayList("ARG_ITEMS");
        }
    }

    /**
     * Replaces the play queue with every row in the adapter, in list order, then plays the clicked
     * id. For example, with three rows and a tap on the second while it is not playing, the queue
     * holds all three and playTrack gets that id and true. Each row is cast to Track, so the
     * adapter must hold Track objects.
     */
    private void trackClick(IAdapterTrack model, BaseRecyclerViewAdapter adapter) {
        boolean isPlaying = model.isPlaying();
        // The reset comes first so the queue matches the list exactly, with nothing left over from
        // before.
        PyroApp.playQueueManager().reset();

        List<IAdapterTrack> list = adapter.getDataList();
        for (IAdapterTrack iData : list) {
            Track track = (Track) iData;
            PyroApp.playQueueManager().addTrack(track);
        }
        // Listeners are told once, after all tracks have been added, rather than once for each
        // track.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(model.getId(), !isPlaying, getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built at most once for each instance, and only when a model has been
        // received.
        if (adapter == null && openFragmentModel != null) {
            adapter = new TrackAdapterVenueFeed(getActivity(), this);
            title = openFragmentModel.title;
            // Falls back to the model's tag when no genre is given.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
            adapter.genre = genre;
            // loadMore sends slug to the venue mixtapes API.
            adapter.slug = openFragmentModel.slug;

            adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack model) {
                    TrackVenueFeedFragment.this.trackClick(model, TrackVenueFeedFragment.this.adapter);
                }
            });
        }

        super.initViews();
    }

    @Override
    protected void initViews() {
        // A pull to refresh is handed to the adapter's own refresh logic.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        if (adapter != null) {
            recyclerView.setItemViewCacheSize(2);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The cast is valid because a LinearLayoutManager is set just above. On every
                    // scroll this reports true while row 0 is the first visible row and false
                    // otherwise.
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener != null)
                            mScrollToTopListener.scrollToTop(true);
                    } else {
                        if (mScrollToTopListener != null)
                            mScrollToTopListener.scrollToTop(false);
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            // Posting runs this after the current work on the view's queue, once the adapter is
            // attached.
            recyclerView.post(() -> {
                // Seeded items take priority; the first page is fetched only when there is no seed
                // and the adapter is still empty.
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear(); // drop the seeded data once it is in the adapter
                    items = null;
                } else if (adapter.getDataList().size() == 0) {
                    adapter.loadMore();
                }
            });
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void loadMore() {
        // Requests page adapter.page with a size of 10. doOnSubscribe marks the adapter as loading
        // and shows the spinner. doFinally runs after either success or error, ends loading, hides
        // the spinner and redraws the whole list.
        ApiUtil.getVenueMixtapes(10, adapter.page, adapter.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();

                    // The view fields can be null once the bindings are cleared, so they are
                    // checked before each use.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doFinally(() -> {
                    adapter.completeLoading();

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    adapter.notifyDataSetChanged();
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(getContext()) {
                    @Override
                    public void onSuccess(List<Track> tracks) {
                        TrackVenueFeedFragment.this.adapter.updateData(tracks);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // After the base error handling, the adapter leaves its loading state
                        // through errorLoading(false).
                        TrackVenueFeedFragment.this.adapter.errorLoading(false);
                    }
                });
    }
}
