/*
 * Screen showing one profile's playlists in a two-column grid that loads page by page. Arguments
 * are read by onReceiveArguments. initViews then builds the adapter from the opened model, sets up
 * the grid and scroll tracking, and either shows preloaded items or asks for the first page. The
 * adapter calls back into loadMore, which fetches the next page through ApiUtil on an IO thread
 * and applies it on the main thread. Pull-to-refresh goes through adapter.refresh. The fragment
 * also installs a toolbar with a back button in the host activity.
 */
package cn.raltano.pyro.ui.screen.profile.playlists;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlaylistsProfileFragment extends BaseInnerFragment implements ILoadMoreListener {
    /**
     * Created once and kept across view recreation, because initViews only builds it when this
     * field is null; a rebuilt view reuses its data.
     */
    public PlaylistAdapterProfile adapter;
    /**
     * Playlists passed in through ARG_ITEMS; initViews shows them once and then drops them, so
     * later setups load from the adapter or the server.
     */
    public ArrayList<Playlist> items;
    public String arg1;
    public String genre;
    protected OpenFragmentModel openFragmentModel;
    protected int adapterAlias;
    protected String title;
    /**
     * When false, onResume leaves the host toolbar untouched even if a title is set.
     */
    protected boolean updateToolbar = true;
    protected RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.swipe)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    private ScrollToTopListener mScrollToTopListener;

    /**
     * The model goes into the arguments bundle. The scroll listener is only stored in a field, so
     * an instance made without it relies on the null checks in the scroll callback.
     */
    public static PlaylistsProfileFragment newInstance(OpenFragmentModel openFragmentModel,
                                                       ScrollToTopListener listener) {
        PlaylistsProfileFragment fragment = new PlaylistsProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        fragment.setScrollToTopListener(listener);
        return fragment;
    }

    public void setScrollToTopListener(ScrollToTopListener scrollListener) {
        this.mScrollToTopListener = scrollListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The model's tag becomes the genre, and setGenreIfArgsNotNull also writes it back
            // into the arguments under ARG_GENRE.
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spinner while the bound view still exists, before super tears the view
        // down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("ARG_GENRE", this.genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_playlists_profile;
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent, so the host decides where the layout goes; its title is the
        // one taken from the opened model.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_grid_toolbar, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.text_view_genres_title);
        toolbarTitle.setText(title);
        layout.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.back_button).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.title != null && updateToolbar) setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            adapterAlias = args.getInt("ARG_ADAPTER_ALIAS");
            title = args.getString("ARG_TITLE");
            genre = args.getString("ARG_GENRE");
            arg1 = args.getString("ARG_STRING_ARG1");
            items = args.getParcelableArrayList("ARG_ITEMS");
        }
    }

    /**
     * Replaces the whole play queue with the adapter's current items in list order, then plays the
     * clicked one. The playing state is read before reset so the clicked track's old state decides
     * the flag. Every item must be a Track, or the cast throws.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        // Listeners are told about the queue once, after all items are added, rather than once per
        // track.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        // Needs openFragmentModel from onReceiveArguments; without it no adapter is built and the
        // rest of the setup is skipped.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            adapter = new PlaylistAdapterProfile(getActivity(), this);
            adapter.name = openFragmentModel.displayName;
            adapter.slug = openFragmentModel.slug;
            title = openFragmentModel.title;
            // Falls back to the model's tag when no genre is set.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        if (adapter != null) {
            adapter.genre = genre;
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                });
                // The base setup runs only when the adapter also takes track clicks.
                super.initViews();
            }
            recyclerView.setItemViewCacheSize(2);
            this.layoutManager = new GridLayoutManager(getContext(), 2);
            // View types 6, 2 and 1 take the whole row; regular items take one column
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == 6
                            || adapter.getItemViewType(position) == 2
                            || adapter.getItemViewType(position) == 1
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            // Two columns with 16 dp spacing, matching the span count above.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16), true));
            recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Stays -1 when the list is empty, because findFirstVisibleItemPosition then
                    // reports no position, so the listener gets false.
                    int firstVisibleItem = -1;

                    // GridLayoutManager is a subclass of LinearLayoutManager, so this first check
                    // covers the grid set here.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        firstVisibleItem =
                                ((LinearLayoutManager) recyclerView.getLayoutManager())
                                        .findFirstVisibleItemPosition();
                    } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        firstVisibleItem =
                                ((GridLayoutManager) recyclerView.getLayoutManager())
                                        .findFirstVisibleItemPosition();
                    }

                    // Reports true only while position 0 is on screen; for example, scrolling so
                    // row two is on top sends false on every scroll event.
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item", "First Item");
                        }
                    } else {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // Deferred until the view has been laid out. Preloaded items win; otherwise a page is
            // fetched only when the adapter is still empty, so a recreated view keeps its earlier
            // pages without reloading.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else {
                    if (adapter.getDataList().size() == 0) {
                        adapter.loadMore();
                    }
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
        // The page size, page number and profile slug all come from the adapter, which advances
        // its own paging state.
        ApiUtil.getProfilePlaylists(adapter.itemsInPageCount, adapter.page, adapter.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The full-screen spinner shows only for the first page; later pages rely on
                    // the adapter's loading state.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(playlists -> adapter.updateData(playlists))
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) -> {
                            Utils.showToast(errMsg);
                            // Marks the load as failed so the adapter can leave its loading state;
                            // the user sees the error message as a toast.
                            adapter.errorLoading(false);
                        }
                ))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // The view may be unbound before the request ends, and unbinding sets this
                    // field to null.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Runs after success and after failure, so the grid is redrawn either way.
                    adapter.notifyDataSetChanged();
                })
        .subscribe();
    }
}
