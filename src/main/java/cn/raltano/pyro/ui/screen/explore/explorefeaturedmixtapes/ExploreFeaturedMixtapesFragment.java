/*
 * Shows mixtapes in a two-column grid that fills page by page from one of four API calls, chosen
 * from the arguments and the resolved title. onReceiveArguments reads the model, title, genre and
 * any preloaded items. initViews builds the adapter, derives the title from the model's genre,
 * wires the grid, and then either shows the preloaded items or asks for the first page. Each fetch
 * brackets itself with the adapter's startLoading and completeLoading, shows the spinner only
 * while the list is empty, and appends results. Clicking a track rebuilds the play queue from the
 * whole adapter list.
 */
package cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.LatestMixtapesResponse;
import cn.raltano.pyro.model.LikedMixtapesResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.FeaturedItemsDecorator;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExploreFeaturedMixtapesFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    public static final String ARG_FRAGMENT_MODEL = "ARG_FRAGMENT_MODEL";
    public static final String ARG_TITLE = "ExploreFeaturedMixtapesFragment.ARG_TITLE";
    public static final String ARG_GENRE = "ExploreFeaturedMixtapesFragment.ARG_GENRE";
    /**
     * Optional preloaded list; when it is non-empty it is shown instead of making the first
     * network request.
     */
    public static final String ARG_ITEMS = "ExploreFeaturedMixtapesFragment.ARG_ITEMS";

    /**
     * Null when no arguments were given, which makes loadMore fetch liked mixtapes.
     */
    protected OpenFragmentModel openFragmentModel;

    /**
     * Compared against string resources in loadMore and setToolbar to pick the fetch and the
     * toolbar layout.
     */
    protected String title;
    public String genre;
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    /**
     * Kept in a field so that a recreated view reuses the adapter and its loaded data instead of
     * refetching.
     */
    public ExploreFeaturedMixtapesAdapter adapter;
    /**
     * Handed to the adapter through a raw cast, then cleared and nulled once shown.
     */
    public ArrayList<A> items;

    /**
     * Mirrors the last setUserVisibleHint value and is false until that is called.
     */
    private boolean isFragmentVisible;

    protected RecyclerView.LayoutManager layoutManager;

    public static ExploreFeaturedMixtapesFragment newInstance(OpenFragmentModel openFragmentModel) {
        ExploreFeaturedMixtapesFragment featuredMixtapesFragment = new ExploreFeaturedMixtapesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FRAGMENT_MODEL, openFragmentModel);
        featuredMixtapesFragment.setArguments(args);
        return featuredMixtapesFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isFragmentVisible = isVisibleToUser;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable(ARG_FRAGMENT_MODEL);
            // Stores the model's tag as the genre and writes it back into the arguments under
            // ARG_GENRE, so onReceiveArguments reads it again on recreation.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh animation before the base class tears down the view.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, this.genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_explore_featured_mixtapes;
    }

    /**
     * Subclasses can clear this so that onResume skips inserting the toolbar.
     */
    protected boolean updateToolbar = true;

    @Override
    public void setToolbar() {
        // Assumes the swipe layout's parent is a FrameLayout; the 56dp top margin keeps the list
        // below the toolbar.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        marginParams.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);

        if (openFragmentModel != null) {
            RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_explore_featured_mixtapes, null, false);
            TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
            TextView toolbarGenre = (TextView) toolbar.findViewById(R.id.tv_toolbar_genre);
            toolbarTitle.setText(title);
            // The track-mixtapes mode has no genre, so its genre label is hidden.
            if (title.equals(getString(R.string.mixtapes))) {
                toolbar.findViewById(R.id.tv_toolbar_genre).setVisibility(View.GONE);
            }
            // Capitalises only the first letter, so "HIP HOP" shows as "Hip hop". A genre shorter
            // than 3 characters, or one equal to the latest-mixtapes string, shows the friendly
            // string instead.
            toolbarGenre.setText(genre.length() >= 3 && !genre.equals(getString(R.string.latest_mixtapes)) ?
                    genre.substring(0, 1).toUpperCase() + genre.substring(1).toLowerCase() : getString(R.string.friendly));

            // The back button defers to the activity, and the built toolbar is then passed to the
            // host activity, which must implement IToolbarInsert.
            toolbar.findViewById(R.id.iv_back_btn).setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.iv_back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });

            ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setToolbar dereferences title, so the toolbar is only built once a title has been
        // resolved.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        if (arguments != null) {
            openFragmentModel = arguments.getParcelable(ARG_FRAGMENT_MODEL);
            title = arguments.getString(ARG_TITLE);
            genre = arguments.getString(ARG_GENRE);
            items = arguments.getParcelableArrayList(ARG_ITEMS);
        }
    }

    // Replaces the play queue with the adapter's tracks and toggles playback of the clicked one.
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // Read before the queue is reset. playTrack gets the negation, so a playing track is sent
        // false and a stopped one true.
        boolean isPlaying = track.isPlaying();

        PyroApp.playQueueManager().reset();

        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            // Assumes every adapter entry is a Track.
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        // Listeners are notified once, after the whole list has been queued, rather than after
        // each track.
        PyroApp.playQueueManager().notifyQueueChanged();

        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        // The lambda reads the adapter field when it fires, so registering it before the adapter
        // is created is fine.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });
        // Without arguments there is no model, so loadMore will fetch liked mixtapes.
        if (adapter == null && getArguments() == null) {
            adapter = new ExploreFeaturedMixtapesAdapter(getActivity(), this);
        }
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            adapter = new ExploreFeaturedMixtapesAdapter(getActivity(), this);
            String tag = openFragmentModel.genre;

            // The chosen title drives loadMore. "LATEST MIXTAPES" leads to the latest request,
            // "MIXTAPES" to the track's mixtapes, and any other genre to featured mixtapes under
            // the model's title.
            switch (tag) {
                case "LATEST MIXTAPES":
                    title = getString(R.string.latest_mixtapes);
                    break;

                case "MIXTAPES":
                    title = getString(R.string.mixtapes);
                    break;

                default:
                    title = openFragmentModel.title;
                    break;
            }
            genre = openFragmentModel.genre;

        }
        if (adapter != null) {
            adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
                @Override
                public void onTrackClick(IAdapterTrack track) {
                    trackClick(track, adapter);
                }
            });
            recyclerView.setItemViewCacheSize(2);
            // Two columns, with every view type other than 6, 2 and 1 taking one column.
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // View types 6, 2 and 1 take the full row width
                @Override
                public int getSpanSize(int position) {
                    return (adapter.getItemViewType(position) == 6 || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 1) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });

            int spacing = Utils.dpToPx(8);
            int spaceBottom = Utils.dpToPx(20);

            // Spacing of 8dp between items and 20dp at the bottom, converted to pixels.
            recyclerView.addItemDecoration(new FeaturedItemsDecorator(spacing, spaceBottom));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Posted so that the data arrives on a later UI-thread pass, after the layout manager
            // and adapter are attached.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData((ArrayList) items);
                    // Dropping the list means a later initViews call takes the else branch rather
                    // than adding these items again.
                    items.clear();
                    items = null;

                } else {
                    // A reused adapter that already holds data does not fetch again.
                    if (adapter.getDataList().size() == 0)
                        adapter.loadMore();
                }
            });
        }
    }

    @Override
    public void loadMore() {
        // The model is checked first, so the liked-mixtapes path never reads the title, which may
        // be null.
        if (openFragmentModel == null) {
            getLikedMixtapes();
        } else if (title.equals(getString(R.string.latest_mixtapes))) {
            getLatestMixtapes();
        } else if (title.equals(getString(R.string.mixtapes))) {
            getTrackMixtapes();

        } else {
            getFeaturedMixtapes();
        }
    }

    void getFeaturedMixtapes() {
        // Argument order is count, page, genre, with the count fixed at 10 rather than the
        // adapter's page size.
        ApiUtil.getFeaturedMixtapes(10, adapter.page, genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs synchronously on subscribe, before the request goes out.
                    adapter.startLoading();
                    // The spinner appears only for the first page; later pages rely on the
                    // adapter's own loading state.
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(tracks -> {
                    adapter.updateData(tracks);
                })
                .doOnError(ErrorConsumer.consume(getActivity(),
                        (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // Guarded because this can run after the view is destroyed, when the unbinder
                    // has set the field to null.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    void getLatestMixtapes() {
        // Sends the adapter's page and page size (8); the response wraps its tracks in
        // latest_mixtapes.
        ApiUtil.getLatestMixtapes(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess((LatestMixtapesResponse latestMixtapesResponse) -> {
                    adapter.updateData(latestMixtapesResponse.latest_mixtapes);
                })
                .doOnError(ErrorConsumer.consume(getActivity(),
                        (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    void getLikedMixtapes() {
        // Unlike the featured and latest requests, errors here reach the toast through subscribe's
        // error callback.
        ApiUtil.getLikedMixtapes(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess((LikedMixtapesResponse likedMixtapesResponse) -> {
                    adapter.updateData(likedMixtapesResponse.liked_mixtapes);
                })
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(response -> { }, ErrorConsumer.consume(getActivity(),
                        (re, errMsg) -> Utils.showToast(errMsg)));
    }

    void getTrackMixtapes() {
        // Requires the model to carry trackDetail. Unlike the other fetches, this request takes no
        // page or count.
        String trackSlug = openFragmentModel.trackDetail.slug;
        ApiUtil.getMixtapesOfTrack(trackSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().isEmpty())
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(tracks -> {
                    adapter.updateData(tracks);
                })
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(tracks -> { }, ErrorConsumer.consume(getActivity(),
                        (re, errMsg) -> Utils.showToast(errMsg)));
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

}
