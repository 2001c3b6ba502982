/*
 * Shows a paged, pull-to-refresh list of venue search results filtered by genre or tag, reusing
 * the track search layout. Genre, title and preloaded items are kept in the fragment arguments:
 * onReceiveArguments restores them, and setNewData and its setters store them. initViews creates a
 * SearchVenueAdapter from the model, then shows preloaded items or asks for a first page. Paging
 * comes back through loadMore, ten venues per request.
 */
package cn.raltano.pyro.ui.screen.search.searchvenues.fragment;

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
import cn.raltano.pyro.ui.screen.search.searchvenues.adapter.SearchVenueAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchVenueFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    public BaseLoadMoreAdapter<A> adapter;

    protected RecyclerView.LayoutManager layoutManager;
    protected OpenFragmentModel openFragmentModel;
    public String genre;
    /**
     * Items handed over in advance; initViews shows them once, then clears the list and sets it to
     * null so a later setup does not add them twice.
     */
    public ArrayList<A> items;

    public SearchVenueFragment() {}

    public static SearchVenueFragment newInstance(OpenFragmentModel openFragmentModel) {
        SearchVenueFragment fragment = new SearchVenueFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the list and genre, empties the adapter and gives it the new genre. No request starts
     * here; the items wait for initViews.
     */
    public void setNewData(List<A> list, String genre) {
        setItemsIfArgNotNull(list);
        setGenreIfArgsNotNull(genre);
        if (this.adapter != null) {
            this.adapter.clearData();
            adapter.genre = genre;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a genre yet, the model's genre or tag becomes the genre and is written back into
        // the arguments. A view made anew keeps the genre it searched.
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Without a null check on ofm, the arguments must carry the model whenever genre is
            // still null.
            if (genre == null) setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * genre is assigned even when arg is null; only the argument write needs arguments to exist.
     */
    protected void setGenreIfArgsNotNull(String arg) {
        genre = arg;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> list) {
        // Only an ArrayList passes this cast; other List types throw ClassCastException. Passing
        // null clears both the field and the stored argument.
        items = (ArrayList<A>) list;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList(ARG_ITEMS, items);
        }
    }

    /**
     * The prefix is the simple class name, so the key reads SearchVenueFragment.ARG_GENRE.
     */
    public static final String ARG_GENRE = SearchVenueFragment.class.getSimpleName() + ".ARG_GENRE";
    public static final String ARG_ITEMS = SearchVenueFragment.class.getSimpleName() + ".ARG_ITEMS";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_track;
    }

    /**
     * Fails with a cast error unless the host activity implements IToolbarInsert; afterwards the
     * list gets a 56dp top margin to sit below the toolbar.
     */
    @Override
    public void setToolbar() {
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar_back, null, false);
        TextView toolbarTitle = toolbarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        toolbarLayout.findViewById(R.id.back).setVisibility(View.VISIBLE);
        toolbarLayout.findViewById(R.id.back).setOnClickListener(view -> {
            if (getActivity() != null) getActivity().onBackPressed();
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56F), 0, 0);
    }

    protected String title;
    protected boolean updateToolbar = true;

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
            title = args.getString("SearchVenueFragment.ARG_TITLE");
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Refills the play queue with every adapter item in list order and plays the tapped one by id,
     * passing the inverse of isPlaying. Each item is cast to Track.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();

        for (IAdapterTrack t : (List<IAdapterTrack>)adapter.getDataList()) {
            Track plTrack = (Track)t;
            PyroApp.playQueueManager().addTrack(plTrack);
        }

        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // The adapter is created only on first setup with a model, together with title and genre;
        // a kept adapter leaves the restored title and genre unchanged.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null)
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchVenueAdapter(getActivity(), this);

            title = openFragmentModel.title;
            // A missing genre falls back to the tag: genre null, tag jazz gives jazz as the
            // filter.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            adapter.genre = genre;

            // The track-tap observer and the base initViews apply only if the adapter reports
            // track taps.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener)adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                });
                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Show the items handed over in advance, otherwise fetch the first page
            recyclerView.post(() -> {
                // Runs after the current main-thread work. Preloaded items are shown first;
                // failing that, loadMore is called only when the adapter is empty, so a kept
                // adapter with data is not fetched again.
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                }
                else if (adapter.getDataList().size() == 0)
                    adapter.loadMore();
            });
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void loadMore() {
        ApiUtil.getSearchVenues(
                10,
                adapter.page,
                adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    adapter.startLoading();
                    // The refresh spinner shows only when the list is empty, so later pages load
                    // without it.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(tracks -> adapter.updateData((List) tracks))
                .doOnError(ErrorConsumer.consume(getActivity(),
                        (re, errMsg) -> {
                            adapter.errorLoading(false);
                            Utils.showToast(errMsg);
                        }))
                .doFinally(() -> {
                    // Runs on both success and error, ending the loading state; the null check
                    // covers a view already unbound.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }
}
