/*
 * Fragment that shows a paged list of labels in a RecyclerView, backed by a ChartsLabelsAdapter
 * that gets this fragment as its load-more listener. An OpenFragmentModel arrives in the arguments
 * bundle under "ARG_FRAGMENT_MODEL". initViews takes the title and genre from that model, builds
 * the adapter once, and installs a vertical LinearLayoutManager and a scroll listener. After
 * layout it posts either seeding of cached items or the first load. loadMore fetches one page from
 * ApiUtil.getTopLabels on the io scheduler and hands the result to the adapter on the main thread.
 * resetData and the setters write genre and items into the arguments too, so onReceiveArguments
 * can restore them.
 */
package cn.raltano.pyro.ui.screen.charts.chartslabels.fragment;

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
import cn.raltano.pyro.model.Label;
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
import cn.raltano.pyro.ui.screen.charts.chartslabels.adapter.ChartsLabelsAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChartsLabelsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    /**
     * Bundle keys under which title, genre and cached items are written and read back; the
     * fragment model uses the literal key "ARG_FRAGMENT_MODEL" instead.
     */
    public static final String ARG_TITLE = "ChartsLabelsFragment.ARG_TITLE",
            ARG_GENRE = "ChartsLabelsFragment.ARG_GENRE",
            ARG_ITEMS = "ChartsLabelsFragment.ARG_ITEMS";

    public BaseLoadMoreAdapter<A> adapter;
    public String genre;
    /**
     * Items waiting to seed the adapter; the posted step in initViews consumes them once and then
     * sets this to null.
     */
    public ArrayList<A> items;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected String title;
    protected OpenFragmentModel openFragmentModel;
    private ScrollToTopListener mScrollToTopListener;
    /**
     * When false, onResume does not rebuild the toolbar even if a title is set.
     */
    protected boolean updateToolbar = true;

    public void setOpenFragmentModel(OpenFragmentModel openFragmentModel) {
        this.openFragmentModel = openFragmentModel;
    }

    /**
     * Only the model goes into the arguments bundle; the scroll listener is kept in a field, so an
     * instance recreated from its arguments has none until setScrollToTopListener is called again.
     */
    public static ChartsLabelsFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener){

        ChartsLabelsFragment f = new ChartsLabelsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        f.setArguments(args);
        // Store the listener object
        f.setScrollToTopListener(scrollToTopListener);
        return f;
    }

    public void setScrollToTopListener(ScrollToTopListener scrollListener) {
        mScrollToTopListener = scrollListener;
    }

    /**
     * Fields and bundle are updated first so a later onReceiveArguments sees the new values. If
     * the adapter exists, it is emptied and refilled directly, and items is nulled so the posted
     * seeding in initViews cannot add the same list again. Null items leave the adapter empty.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // The model's tag replaces any genre read from the arguments and is written back into
            // the bundle.
            setGenreIfArgsNotNull(ofm.tag);
        }
        // If the bound field is still null, both views are looked up by id from the inflated view.
        if (recyclerView == null){
            reinstantiateRecyclerAndSwipe();
        }
    }

    @Override
    protected void reinstantiateRecyclerAndSwipe() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshCustom) getView().findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void onDestroyView() {
        // The refresh indicator is closed while the view still exists, before the base class tears
        // the view down.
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

    protected void setItemsIfArgNotNull(List<A> items) {
        // The cast requires an ArrayList or null; any other List type throws ClassCastException.
        this.items = (ArrayList<A>) items;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList(ARG_ITEMS, this.items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charts_labels;
    }

    @Override
    public void setToolbar() {
        // Builds a toolbar with a title and a back button that calls the activity's onBackPressed.
        // The activity must implement IToolbarInsert or the cast throws. The swipe layout then
        // gets a 56dp top margin so it sits below the toolbar.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_inner_toolbar, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        layout.findViewById(R.id.toolbar_back_button).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.toolbar_back_button).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert)getActivity()).setToolbar(this, layout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams())
                .setMargins(0, Utils.dp2px(getContext(), 56.0F), 0 , 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title comes from onReceiveArguments or from the model in initViews; without it no
        // toolbar is built.
        if (title != null && updateToolbar)
            setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Rebuilds the play queue from every item in the given adapter, casting each to Track, then
     * plays the clicked id. isPlaying is read before the queue is reset, and its inverse is passed
     * on: a track that was playing yields false.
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

    @Override
    protected void initViews() {

        // The lambda reads adapter when a refresh fires, not now, so creating the adapter below is
        // early enough.
        swipeRefreshLayout.setOnRefreshListener(
                () -> adapter.refresh()
        );

        // The adapter is built only while the field is null, so a retained instance keeps it
        // across view recreation. The double cast through the raw type lets the Label-typed
        // adapter sit in the field typed A.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ChartsLabelsAdapter(getActivity(), this);
            }
            title = openFragmentModel.title;
            // The model's genre is preferred; its tag is used only when genre is null.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            adapter.genre = genre;
            // Track clicks are wired only for an adapter that implements OnTrackListener, and they
            // go to trackClick with this fragment's adapter.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {

                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        ChartsLabelsFragment.this.trackClick(track, ChartsLabelsFragment.this.adapter);
                    }

                });
                super.initViews();
            }
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Stays -1 when the layout manager is neither type; since -1 is not 0, that
                    // case reports false.
                    int firstVisibleItem = -1;
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
                        firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    // Runs on every scroll event: true while position 0 is the first visible item,
                    // false otherwise.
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
            // Deferred until the recycler has processed its setup. Cached items seed the adapter
            // once and are then cleared. Otherwise the first page loads only when the adapter is
            // empty, so a retained adapter that already has data is not fetched again.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                }else if (adapter.getDataList().size() == 0){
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
        // Page size, page number and genre all come from the adapter, so the next call asks for
        // whatever page the adapter now holds.
        ApiUtil.getTopLabels(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The full refresh spinner shows only for the first page, while the list is
                    // still empty.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doFinally(() -> {
                    // Runs after both success and error. The null check covers a view already
                    // unbound before the request ends.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<List<Label>>(getContext()) {

                    @Override
                    public void onSuccess(List<Label> labels) {
                        // The Label list is cast through the raw List to match the adapter's type
                        // parameter A.
                        adapter.updateData((List<A>) (List) labels);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // The error message is shown unless the list holds exactly 100 items;
                        // errorLoading(false) runs in both cases.
                        if (adapter.getDataList().size() != 100)
                            super.onHandleError(re, errMsg);
                        adapter.errorLoading(false);
                    }
                });
    }
}
