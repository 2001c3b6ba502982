/*
 * Shows a top DJ chart as a vertical RecyclerView inside a pull-to-refresh layout, fetching pages
 * of Dj records from ApiUtil.getTopDjs. Its arguments Bundle carries an OpenFragmentModel under
 * "ARG_FRAGMENT_MODEL", plus a title, a genre and preloaded items; the setters write genre and
 * items back into that Bundle as they change, and onReceiveArguments reads all of it back.
 * initViews builds a ChartsDjsAdapter with this fragment as its load-more listener, then after
 * layout either feeds the stored items or starts the first loadMore. loadMore asks for one page
 * using the adapter's page size, page and genre, and toggles the adapter's loading state and the
 * refresh spinner around the request. On every scroll event a ScrollToTopListener is told whether
 * the first row is visible.
 */
package cn.raltano.pyro.ui.screen.charts.chartsdjs.fragment;

import android.os.Bundle;
import android.os.Parcelable;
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
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.charts.chartsdjs.adapter.ChartsDjsAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A is satisfied only through unchecked casts: the Dj adapter and the Dj results are both cast to
 * A-typed forms.
 */
public class ChartsDjsFragment<A extends Parcelable>
        extends BaseInnerFragment
        implements ILoadMoreListener {

    /**
     * These are the keys for title, genre and preloaded items in the arguments Bundle; the
     * fragment model instead uses the literal key "ARG_FRAGMENT_MODEL".
     */
    public static final String ARG_TITLE = "ChartsDjsFragment.ARG_TITLE";
    public static final String ARG_GENRE = "ChartsDjsFragment.ARG_GENRE";
    public static final String ARG_ITEMS = "ChartsDjsFragment.ARG_ITEMS";

    /**
     * The scroll callback checks this listener for null before calling it, so it may be left
     * unset.
     */
    private ScrollToTopListener mScrollToTopListener;

    protected OpenFragmentModel openFragmentModel;
    protected String title;

    public String genre;
    /**
     * When false, onResume skips installing the toolbar even if a title is set.
     */
    protected boolean updateToolbar = true;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    /**
     * Items waiting to be shown. initViews hands them to the adapter once after layout and then
     * drops them, and resetData nulls the field after giving them to an existing adapter.
     */
    public ArrayList<A> items;

    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Null until initViews builds it from the fragment model; while it is null, resetData only
     * records values in the fields and arguments.
     */
    public BaseLoadMoreAdapter<A> adapter;

    public void setOpenFragmentModel(OpenFragmentModel openFragmentModel) {
        this.openFragmentModel = openFragmentModel;
    }

    /**
     * The model goes into the arguments so onReceiveArguments and onViewCreated can read it. The
     * scroll listener is held only in a field, not in the Bundle.
     */
    public static ChartsDjsFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {
        ChartsDjsFragment frag = new ChartsDjsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        frag.setArguments(args);

        frag.setScrollToTopListener(scrollToTopListener);


        return frag;
    }

    public void setScrollToTopListener(ScrollToTopListener scrollListener) {
        this.mScrollToTopListener = scrollListener;
    }

    /**
     * Genre and items are first saved to the fields and arguments, so a fragment with no adapter
     * yet picks them up in initViews. With an adapter, its data is cleared and the new genre is
     * set so later pages use it. The items are then pushed in directly, and the field is nulled so
     * they are not fed again from it.
     */
    public void resetData(List<A> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);

        if (adapter != null) {
            adapter.clearData();
            adapter.genre = genre;

            if (items != null) {
                adapter.updateData(items);
            }
            this.items = null;
        }
    }


    /**************************************************************************************************************************
     *****************************************************   Lifecycle   ******************************************************
     **************************************************************************************************************************/
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();

        // The genre is taken from the model's tag here and mirrored into the arguments under
        // ARG_GENRE.
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            setGenreIfArgsNotNull(ofm.tag);
        }


        // The view fields are normally filled by the generated binding; if they are still null,
        // they are looked up by id on the root view.
        if(recyclerView == null)
            reinstantiateRecyclerAndSwipe();
    }

    @Override
    protected void reinstantiateRecyclerAndSwipe() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        swipeRefreshLayout = (SwipeRefreshCustom) getView().findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh animation at once, before the base class tears down the view.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**************************************************************************************************************************
     ******************************************************   Setters   *******************************************************
     **************************************************************************************************************************/

    protected void setGenreIfArgsNotNull(String genre) {
        // The field is set unconditionally. The value is copied into the arguments only when they
        // exist, so onReceiveArguments can restore it later.
        this.genre = genre;

        Bundle args = getArguments();
        if (args != null)
            args.putString(ARG_GENRE, this.genre);
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // Callers must pass an ArrayList or null, or this cast throws ClassCastException; the list
        // is stored under ARG_ITEMS for onReceiveArguments.
        this.items = (ArrayList<A>) items;

        Bundle args = getArguments();
        if (args != null)
            args.putParcelableArrayList(ARG_ITEMS, this.items);
    }

    /**************************************************************************************************************************
     ******************************************************   Layout   *******************************************************
     **************************************************************************************************************************/

    @Override
    protected int getLayoutResId() {
        // The layout must contain views with the ids swipe_refresh and recycler, which the binding
        // and reinstantiateRecyclerAndSwipe look up.
        return R.layout.layout_recycler_swipe_outer;
    }

    @Override
    public void setToolbar() {
        // The toolbar shows the stored title and is handed to the host activity, which must
        // implement IToolbarInsert. Afterwards the refresh layout gets a 56 dp top margin,
        // converted to pixels, so the list starts below the toolbar; its layout params must be
        // FrameLayout.LayoutParams.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_back_title, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(this.title);

        layout.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.btn_back).setOnClickListener(view -> {
            // A click can arrive after the fragment has been detached, when getActivity returns
            // null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0,
                Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, but only when a title is known and updateToolbar
        // is true.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    /**************************************************************************************************************************
     ***************************************************   OnTrackClick   ******************************************************
     **************************************************************************************************************************/

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            // All four values are restored; a key that is absent yields null.
            this.openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            this.title = args.getString(ARG_TITLE);
            this.genre = args.getString(ARG_GENRE);
            this.items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Replaces the play queue with every row of the given adapter in list order, then plays the
     * clicked track by id. isPlaying is read before the reset, and its negation is passed to
     * playTrack. Each row is cast to Track, so the adapter must hold Track items.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();

        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }

        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    /**************************************************************************************************************************
     *******************************************************   Views   ********************************************************
     **************************************************************************************************************************/

    @Override
    protected void initViews() {
        // The lambda reads the adapter field when a pull happens, not now, so it sees the adapter
        // created below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // The adapter is built only once, and only when arguments and a fragment model exist. The
        // genre prefers the model's genre and falls back to its tag when that is null.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null)
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ChartsDjsAdapter(getActivity(), this);

            this.title = openFragmentModel.title;
            this.genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            // Copies the current genre into the adapter, and loadMore then passes it to the API.
            adapter.genre = this.genre;
            // The track-click hook and the base initViews call run only for adapters that also
            // implement OnTrackListener.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        ChartsDjsFragment.this.trackClick(track, ChartsDjsFragment.this.adapter);
                    }
                });

                super.initViews();
            }

            // Keeps two off-screen item views cached so they can be reused without rebinding.
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    //get adapter position of first visible item
                    int firstVisibleItem = -1;

                    // With a layout manager of neither type, the position stays -1 and is reported
                    // as not at the top.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                        firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    else if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                        firstVisibleItem = ((GridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Position 0 means the first row is at least partly visible. The listener gets
                    // true in that case and false for any other position, on every scroll event.
                    if (firstVisibleItem == 0) {
                        if(mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item", "First Item");
                        }
                    } else {
                        if(mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }

                }
            });
            recyclerView.setAdapter(adapter);
            // Runs after the current layout pass. Preloaded items take priority: they are fed to
            // the adapter once, then cleared and dropped. Otherwise the first page is requested
            // only when the adapter is empty, so calling initViews again with data already loaded
            // does not fetch again.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else if (adapter.getDataList().size() == 0)
                    adapter.loadMore();
            });
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**************************************************************************************************************************
     ***************************************************   loadMore   *********************************************************
     **************************************************************************************************************************/

    @Override
    public void loadMore() {
        // The request runs on the io scheduler, and its result is handled on the main thread.
        ApiUtil.getTopDjs(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    // The adapter is marked as loading, and the refresh spinner is shown only for
                    // the first page, while the list is still empty.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doFinally(() -> {
                    // Runs after both success and error, ending the loading state and hiding the
                    // spinner. The null check covers a view whose binding has already been
                    // cleared.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(new BaseSingleObserverImpl<List<Dj>>(getContext()) {
                    @Override
                    public void onSuccess(List<Dj> djs) {
                        // The Dj list is cast to the A-typed list the adapter expects.
                        ChartsDjsFragment.this.adapter.updateData((List<A>) (List) djs);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // Base error handling is skipped when the list holds exactly 100 entries;
                        // errorLoading(false) is called in every case.
                        if (ChartsDjsFragment.this.adapter.getDataList().size() != 100)
                            super.onHandleError(re, errMsg);

                        ChartsDjsFragment.this.adapter.errorLoading(false);
                    }
                });
    }
}
