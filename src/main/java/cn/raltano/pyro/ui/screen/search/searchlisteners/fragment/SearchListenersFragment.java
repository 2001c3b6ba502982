/*
 * Shows one search-result grid for a genre and pages its data from the search-listeners API.
 * newInstance stores an OpenFragmentModel in the arguments, and onReceiveArguments reads back the
 * model, title, genre and any cached items. initViews builds a SearchListenersAdapter when none
 * exists, takes the title and genre from the model, and lays out a two-column grid. Once setup is
 * done it shows the cached items or asks the adapter for a first page, which calls back into
 * loadMore. setNewData writes new items and a genre into the same arguments bundle for
 * onReceiveArguments to read later.
 */
package cn.raltano.pyro.ui.screen.search.searchlisteners.fragment;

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
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.search.searchlisteners.adapter.SearchListenersAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchListenersFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    /**
     * Stores the model under "ARG_FRAGMENT_MODEL", the key that both onViewCreated and
     * onReceiveArguments read.
     */
    public static SearchListenersFragment newInstance(OpenFragmentModel model) {
        SearchListenersFragment fragment = new SearchListenersFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", model);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    /**
     * Pending data for the first display. The posted step in initViews shows it once, then clears
     * the list and sets it to null.
     */
    public ArrayList<A> items;
    public BaseLoadMoreAdapter<A> adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected String title;
    public String genre;
    /**
     * When false, onResume leaves the toolbar alone even if a title is set.
     */
    protected boolean updateToolbar = true;
    protected OpenFragmentModel openFragmentModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.search_listeners_fragment;
    }

    /**
     * Does not push the items into the adapter. It empties the adapter and sets its genre, so the
     * next loadMore queries the new genre. The stored items only appear through the posted step in
     * initViews.
     */
    public void setNewData(List<A> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if (adapter != null) {
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel model = args.getParcelable("ARG_FRAGMENT_MODEL");
            // The model is dereferenced without a check, so any arguments bundle must contain it;
            // without a genre yet, its genre or tag becomes the genre here.
            if (genre == null) setGenreIfArgsNotNull(model.genre != null ? model.genre : model.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spinner at once, before the base class tears the view down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * The field is always set; the value is copied into the arguments only when a bundle exists,
     * so onReceiveArguments can restore it.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("SearchListenersFragment.ARG_GENRE", this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // The unchecked cast accepts null or an ArrayList; any other List type throws
        // ClassCastException.
        this.items = (ArrayList<A>) items;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList("SearchListenersFragment.ARG_ITEMS", this.items);
        }
    }

    @Override
    public void setToolbar() {
        // Inflates a standalone toolbar with a back button and hands it to the activity, which
        // must implement IToolbarInsert. A 56 dp top margin then moves the refresh layout below
        // the toolbar.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_base, null, false);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        toolbar.findViewById(R.id.toolbarLeftIcon).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.toolbarLeftIcon).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);

        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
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
        // Each key that is absent leaves its field null, so a bundle holding only the model yields
        // a null title, genre and item list.
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("SearchListenersFragment.ARG_TITLE");
            genre = args.getString("SearchListenersFragment.ARG_GENRE");
            items = args.getParcelableArrayList("SearchListenersFragment.ARG_ITEMS");
        }
    }

    /**
     * Rebuilds the play queue from the adapter's whole list in display order, casting every entry
     * to Track, then plays the clicked id. The playing flag is inverted: a track already playing
     * is passed false.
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
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        // The model supplies the title and genre only when the adapter is created here; its tag is
        // used when its genre is null.
        if (adapter == null && getArguments() != null &&
                openFragmentModel != null) {
            if (adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchListenersAdapter(getActivity(), this);
            }
            this.title = openFragmentModel.title;
            this.genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        if (adapter != null) {
            // loadMore reads the genre from the adapter, so it has to be copied there before any
            // page is requested.
            adapter.genre = genre;

            // Click handling, and the base initViews call, apply only to adapters that implement
            // OnTrackListener.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                });
                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);

            // Two columns. An item of view type 1 gets a span of 2 and fills the row, while an
            // ordinary item gets a span of 1 and takes half.
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view types 6, 2 and 1 take the full row
                    return adapter.getItemViewType(position) == 6 ||
                           adapter.getItemViewType(position) == 2 ||
                           adapter.getItemViewType(position) == 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16), true));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Posted, so it runs after the recycler view has its layout manager and adapter.
            // Cached items are shown once and dropped, so a later pass cannot add them again; an
            // empty adapter fetches its first page instead.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear(); items = null;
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
    public void loadMore() {
        // Asks for ten items at the adapter's current page and genre, fetching on the io scheduler
        // and delivering results on the main thread.
        ApiUtil.getSearchListeners(10, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The pull-to-refresh spinner appears only when the list is empty, so fetching
                    // later pages does not show it.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(tracks -> adapter.updateData((List) tracks))
                .doOnError(ErrorConsumer.consume(getActivity(), (retrofitException, errMsg) -> {
                    // Reports the failed load to the adapter, then shows the error message as a
                    // toast.
                    adapter.errorLoading(false);
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. The null check covers a
                    // view already unbound, since unbind sets swipeRefreshLayout to null.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }
}
