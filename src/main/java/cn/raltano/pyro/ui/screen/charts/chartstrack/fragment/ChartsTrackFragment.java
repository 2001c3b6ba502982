/*
 * Shows a chart of top tracks for one genre as a vertical list with pull-to-refresh and paged
 * loading. A tap on a row rebuilds the play queue from that list. The genre, title and any
 * preloaded items come from the arguments bundle, the OpenFragmentModel or resetData, and are
 * written back into the bundle. initViews creates a ChartsTrackAdapter when there is none, passing
 * this fragment as its ILoadMoreListener, and wires the scroll and click listeners. It then posts
 * a step that either shows the preloaded items or starts a load. loadMore fetches a page with
 * ApiUtil.getTopTracks on an IO thread and appends it on the main thread.
 */
package cn.raltano.pyro.ui.screen.charts.chartstrack.fragment;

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
import cn.raltano.pyro.ui.screen.charts.chartstrack.adapter.ChartsTrackAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChartsTrackFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * When true and a title is known, onResume rebuilds the host toolbar on every resume.
     */
    protected boolean updateToolbar = true;
    protected String title;
    public String genre;
    protected OpenFragmentModel openFragmentModel;
    /**
     * Created in initViews. Both resetData and the refresh gesture act on whatever adapter this
     * field holds at the time.
     */
    public BaseLoadMoreAdapter<A> adapter;
    private ScrollToTopListener mScrollToTopListener;
    public void setOpenFragmentModel(OpenFragmentModel openFragmentModel) {
        this.openFragmentModel = openFragmentModel;
    }

    /**
     * Items handed in before the adapter can show them. The posted step in initViews displays them
     * once, then clears and nulls this list so they are not added again.
     */
    public ArrayList<A> items;

    /**
     * Only the model goes into the bundle. The scroll listener is kept in a plain field, so a
     * fragment the system recreates from saved state has no listener until it is set again.
     */
    public static ChartsTrackFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {

        ChartsTrackFragment fragment = new ChartsTrackFragment();

        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }
    public void setScrollToTopListener(ScrollToTopListener scrollListener) {
        mScrollToTopListener = scrollListener;
    }

    /**
     * Stores the new items and genre in fields and in the bundle first. With an adapter present,
     * it empties the adapter, switches it to the new genre, shows the items, and drops the stored
     * copy so initViews will not add them a second time. Without an adapter, the stored items wait
     * for initViews.
     */
    public void resetData(List<A> items, String genre){

        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if (adapter != null){
            adapter.clearData();
            adapter.genre = genre;
            if(items != null)
                adapter.updateData(items);
            this.items = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Here the genre is taken from the model's tag, whereas initViews prefers the model's
            // genre field and falls back to tag only when genre is null.
            setGenreIfArgsNotNull(ofm.tag);
        }

        // Looks the views up by id when the view binding left the list unset.
        if(recyclerView == null)
            reinstantiateRecyclerAndSwipe();
    }

    @Override
    protected void reinstantiateRecyclerAndSwipe() {

        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshCustom) getView().findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spinner at once, while the view still exists.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * Also stores the genre in the arguments under the key that onReceiveArguments reads.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("ChartsTrackFragment.ARG_GENRE", this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // The cast needs an ArrayList at run time; any other List type throws ClassCastException
        // here.
        this.items = items != null ? (ArrayList<A>)items : null;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList("ChartsTrackFragment.ARG_ITEMS", this.items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.artist_tracks_screen;
    }

    @Override
    public void setToolbar() {
        // Builds a fresh toolbar showing the title and a back button that calls the activity's
        // back handling. The host activity must implement IToolbarInsert, or the cast below
        // throws.
        RelativeLayout newToolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_with_inner, null, false);
        TextView toolbarTitle = (TextView) newToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        newToolbar.findViewById(R.id.backPressed).setVisibility(View.VISIBLE);
        newToolbar.findViewById(R.id.backPressed).setOnClickListener((v) -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, newToolbar);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("ChartsTrackFragment.ARG_TITLE");
            genre = args.getString("ChartsTrackFragment.ARG_GENRE");
            items = args.getParcelableArrayList("ChartsTrackFragment.ARG_ITEMS");
        }
    }

    /**
     * Rebuilds the play queue from every row now in the adapter, in list order, then plays the
     * tapped track by id. The play flag is the inverse of the playing state, which is read before
     * the reset. Each row must be a Track or the cast throws.
     */
    private void trackClick(final IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        final boolean isPlaying = track.isPlaying();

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
        // The lambda reads the adapter field only when the gesture fires, so it refreshes
        // whichever adapter exists at that moment.
        swipeRefreshLayout.setOnRefreshListener(() ->adapter.refresh());

        // An adapter is built only when there is none yet and both arguments and a model exist. In
        // that case the title and genre come from the model, with genre falling back to tag when
        // it is null.
        if(adapter == null && getArguments() != null && openFragmentModel != null){
            if(adapter == null){
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ChartsTrackAdapter(getActivity(),
                        this);
            }

            title =  openFragmentModel.title;
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        if (adapter != null) {
            adapter.genre = genre;

            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {

                ((TrackBaseViewHolder.OnTrackListener)adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                });

                // The base initViews is called only for an adapter that implements
                // TrackBaseViewHolder.OnTrackListener, which ChartsTrackAdapter does.
                super.initViews();
            }

            // At most two off-screen rows are cached before they go to the shared pool.
            recyclerView.setItemViewCacheSize(2);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItem = -1;
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    } else if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                        firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    // On every scroll event the listener gets true while row 0 is the first
                    // visible row and false otherwise. A result of -1, or an unknown layout
                    // manager, counts as not at the top.
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item","First Item");
                        }
                    } else {
                        if (mScrollToTopListener != null)
                            mScrollToTopListener.scrollToTop(false);
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // Posted so it runs after the adapter is attached. Preloaded items are shown once and
            // discarded; otherwise an empty adapter starts the first page load.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0){
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else if (adapter.getDataList().size() == 0){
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
    public void loadMore(){

        // The page size, page index and genre all come from the adapter's current state.
        ApiUtil.getTopTracks(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe( disposable -> {
                    adapter.startLoading();
                    if(adapter.getDataList().size() == 0){
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doFinally(() -> {
                    adapter.completeLoading();
                    if(swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(getContext()) {
                    @Override
                    public void onSuccess(List<Track> tracks) {
                        adapter.updateData((List<A>) (List) tracks);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        // The error is reported unless the list holds exactly 100 rows. For
                        // example, a failed fetch with 100 rows loaded stays silent, while one
                        // with 40 loaded is shown. Either way the adapter leaves its loading
                        // state.
                        if(adapter.getDataList().size() != 100) {
                            super.onHandleError(re, errMsg);
                        }
                        adapter.errorLoading(false);
                    }
                });
    }

}
