/*
 * Fragment that shows a paged, pull-to-refresh list of tracks, with the source chosen from the
 * OpenFragmentModel in its arguments. initViews builds the adapter, picks a title and a genre from
 * the model, and then either shows items passed in the arguments or asks the adapter for its first
 * page. The adapter calls back into loadMore, which fetches liked tracks when there is no model,
 * latest tracks when the title equals the latest-tracks string, and hot tracks otherwise. Each
 * request marks the adapter as loading, appends the results and clears the spinner when done.
 * Tapping a track rebuilds the play queue from the whole list.
 */
package cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment;

import android.os.Bundle;
import android.os.Parcelable;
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
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.HotTracksPagin;
import cn.raltano.pyro.model.LatestTracksResponse;
import cn.raltano.pyro.model.LikedTracksResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.explorehottracks.adapter.ExploreHotTracksAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * A is the item type shared by the adapter and the optional preloaded items list. newInstance
 * creates a raw instance.
 */
public class ExploreHotTracksFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    public static final String ARG_TITLE = "ExploreHotTracksFragment.ARG_TITLE";
    public static final String ARG_GENRE = "ExploreHotTracksFragment.ARG_GENRE";
    public static final String ARG_ITEMS = "ExploreHotTracksFragment.ARG_ITEMS";
    /**
     * Written only by setUserVisibleHint and read only through isFragmentVisible.
     */
    private boolean isFragmentVisible;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.main_rv)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;

    protected String title;
    protected boolean updateToolbar = true;
    public String genre;

    public ArrayList<A> items;
    protected OpenFragmentModel openFragmentModel;

    /**
     * Stores the model under the key "ARG_FRAGMENT_MODEL", which onReceiveArguments and
     * onViewCreated read back. Title, genre and items arguments are not set here.
     */
    public static ExploreHotTracksFragment newInstance(OpenFragmentModel ofm) {
        ExploreHotTracksFragment fragment = new ExploreHotTracksFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", ofm);
        fragment.setArguments(args);
        return fragment;
    }

    public BaseLoadMoreAdapter<A> adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            OpenFragmentModel ofm = (OpenFragmentModel) bundle.getParcelable("ARG_FRAGMENT_MODEL");
            // Copies the model's tag into genre and also writes it into the arguments under
            // ARG_GENRE.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh indicator at once, while the view still exists.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }
    /**
     * Mirrors genre into the arguments bundle, so a later onReceiveArguments reads the same genre.
     * If there is no bundle, only the field changes.
     */
    protected void setGenreIfArgsNotNull(String genreArg) {
        genre = genreArg;
        Bundle args = getArguments();
        if(args != null) {
            args.putString(ExploreHotTracksFragment.ARG_GENRE, genre);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_explore_hot_tracks;
    }

    @Override
    public void setToolbar() {
        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F),0,0);
        if (openFragmentModel != null) {
            final RelativeLayout toolbarLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_next, null, false);
            TextView toolbarGenre = (TextView)toolbarLayout.findViewById(R.id.toolbar_genre);
            String toolbar = openFragmentModel.title;
            boolean isEmptyTitleStr = toolbar.isEmpty();
            String string = getString(R.string.trackProfile_latest_tracktitle);
            String toolBarTitle;
            // Uses the recent-tracks label when the model title is empty or equals the
            // latest-tracks string. For example, "HOT" stays "HOT" and "" becomes the recent
            // label.
            if(!isEmptyTitleStr && !toolbar.equals(string)) {
                toolBarTitle = toolbar;
            } else {
                toolBarTitle = getString(R.string.explore_recent);
            }
            // Capitalizes only the first letter, so "HOT TRACKS" becomes "Hot tracks".
            toolbarGenre.setText(toolBarTitle.substring(0, 1).toUpperCase() + toolBarTitle.substring(1).toLowerCase());
            TextView toolbarTitle = (TextView)toolbarLayout.findViewById(R.id.toolbar_title);
            // The title field is the one chosen by the switch in initViews.
            toolbarTitle.setText(title);

            toolbarLayout.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
            toolbarLayout.findViewById(R.id.back_button).setOnClickListener(view -> {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            ((IToolbarInsert)getActivity()).setToolbar(this, toolbarLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt only after initViews has set a title and while updateToolbar is
        // true.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = (OpenFragmentModel) args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Replaces the whole play queue with every item in the target adapter, in list order, then
     * plays the tapped track by its id. isPlaying is read before the reset, and its negation is
     * passed to playTrack. Every item must be a Track for the cast in the loop to succeed.
     */
    private void trackClick(IAdapterTrack iAdapterTrack, BaseRecyclerViewAdapter targetAdapter) {
        boolean isPlaying = iAdapterTrack.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTrackList = targetAdapter.getDataList();

        for (IAdapterTrack trackData : adapterTrackList) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(iAdapterTrack.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        // The lambda reads adapter only when a refresh happens, so assigning adapter later in this
        // method still works.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // With no arguments at all, the adapter is created but the model stays null, so loadMore
        // falls through to liked tracks.
        if (adapter == null && getArguments() == null) {
            adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ExploreHotTracksAdapter(getActivity(), this);
        }

        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ExploreHotTracksAdapter(getActivity(), this);
            }
            // An empty model title maps to top genres, exactly "LATEST TRACKS" maps to the
            // latest-tracks string, and any other title maps to hot tracks. loadMore compares
            // title with that string again to choose its request.
            switch(openFragmentModel.title) {
                case "": title = getString(R.string.explore_top_genres); break;
                case "LATEST TRACKS" : title = getString(R.string.trackProfile_latest_tracktitle); break;
                default: title = getString(R.string.explore_hot_tracks); break;
            }
            // Prefers the model's genre and falls back to its tag.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            // getHotTracks reads the genre from the adapter, not from this fragment.
            this.adapter.genre = genre;
            // ExploreHotTracksAdapter implements this interface, so the branch runs for the
            // adapter built above. super.initViews is reached only inside this branch.
            if(adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        ExploreHotTracksFragment.this.trackClick(track, ExploreHotTracksFragment.this.adapter);
                    }
                });
                super.initViews();
            }
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Runs after the RecyclerView's pending layout. Preloaded items are shown once and
            // then dropped so they are not applied twice. Otherwise the first page is requested,
            // but only when the adapter is still empty.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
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
        // The source is chosen as follows: no model means liked tracks, a title equal to the
        // latest-tracks string means latest tracks, and anything else means hot tracks.
        if(openFragmentModel == null) {
            getLikedTracks();
        } else {
            if(title.equals(getString(R.string.trackProfile_latest_tracktitle))) {
                getLatestTracks();
            } else {
                getHotTracks();
            }
        }
    }

    void getHotTracks() {
        // Requests adapter.page for adapter.genre on an IO thread and delivers every callback on
        // the main thread.
        ApiUtil.getHotTracksPagin(adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    // The loading flag is set before the request starts. The full-screen spinner
                    // appears only when the list is empty, that is, on the first page.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess((HotTracksPagin pagin) ->
                        adapter.updateData((List) pagin.hot_tracks))
                .doOnError(ErrorConsumer.consume(getActivity(), (RetrofitException re, String msg) -> Utils.showToast(msg)))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so every startLoading is
                    // matched by a completeLoading.
                    adapter.completeLoading();
                    // The view field may already be null if the view was unbound before the
                    // response arrived.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }

    void getLatestTracks() {
        // Follows the same flow as getHotTracks, but sends the page size instead of a genre.
        ApiUtil.getLatestTracks(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess((LatestTracksResponse response) ->
                        adapter.updateData((List) response.latest_tracks))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, msg) -> Utils.showToast(msg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }


    void getLikedTracks() {
        // Unlike the other two requests, the error handler here is passed to subscribe rather than
        // to doOnError.
        ApiUtil.getLikedTracks(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess((LikedTracksResponse ltp)
                        -> adapter.updateData((List) ltp.liked_tracks))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(ltp -> {}, ErrorConsumer.consume(getActivity(), (re, msg) -> Utils.showToast(msg)));
    }
    /**
     * Holds the last value given to setUserVisibleHint and is false until that is first called.
     */
    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }
}
