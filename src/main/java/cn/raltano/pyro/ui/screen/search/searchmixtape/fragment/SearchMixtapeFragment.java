/*
 * Lists mixtape search results in a vertical, pull-to-refresh RecyclerView, fetched ten at a time.
 * newInstance puts an OpenFragmentModel in the arguments. onReceiveArguments reads it back along
 * with any stored title, genre and items, and initViews builds a SearchMixtapeAdapter with this
 * fragment as its load-more listener, taking the title and the genre (or tag) from the model. Once
 * the list is attached, preset items are shown, or adapter.loadMore starts the first fetch;
 * loadMore here queries by the adapter's page and genre and reports start, results, errors and
 * completion back to the adapter on the main thread. When the adapter accepts a track listener, a
 * click replaces the app-wide play queue with the listed data.
 */
package cn.raltano.pyro.ui.screen.search.searchmixtape.fragment;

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
import cn.raltano.pyro.ui.screen.search.searchmixtape.adapter.SearchMixtapeAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchMixtapeFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Taken from the model in initViews or from ARG_TITLE; onResume builds the toolbar only while
     * this is non-null.
     */
    protected String title;
    /**
     * Search filter copied into adapter.genre, which is what loadMore actually sends; changing
     * only this field does not change the next request.
     */
    public String genre;
    protected OpenFragmentModel openFragmentModel;
    /**
     * Preset results waiting to be shown; initViews displays them once, then empties and nulls the
     * field so a later pass fetches instead of re-adding them.
     */
    public ArrayList<A> items;
    /**
     * Lets onResume skip installing this fragment's toolbar even when a title is set.
     */
    protected boolean updateToolbar = true;

    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Created at most once per fragment instance; it keeps the page counter and loaded rows that
     * loadMore and trackClick read.
     */
    public BaseLoadMoreAdapter<A> adapter;

    /**
     * Only the model goes into the arguments; title and genre are derived from it later in
     * initViews.
     */
    public static SearchMixtapeFragment newInstance(OpenFragmentModel openFragmentModel) {
        SearchMixtapeFragment dataFragment = new SearchMixtapeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        dataFragment.setArguments(args);
        return dataFragment;
    }

    /**
     * Records the new items and genre in fields and arguments and empties the adapter; nothing is
     * fetched or shown here, the items appear when initViews' posted step next runs.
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

        Bundle arg = getArguments();
        if (arg != null) {
            OpenFragmentModel ofm = arg.getParcelable("ARG_FRAGMENT_MODEL");
            // Without a genre yet, it comes from the model's genre or tag and is written to the
            // arguments under ARG_GENRE.
            if (genre == null) setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * The field is always set; the value is also written to the arguments under ARG_GENRE when
     * they exist, which is where onReceiveArguments reads it from.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // The cast requires callers to pass an ArrayList (or null); any other List type throws
        // ClassCastException here.
        this.items = (ArrayList<A>) items;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList(ARG_ITEMS, this.items);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data;
    }

    /**
     * Requires the host activity to implement IToolbarInsert, or the cast below throws. The
     * toolbar_search button is made visible and wired to go back, and the refresh layout gets a
     * 56dp top margin so the list begins below the inserted toolbar.
     */
    @Override
    public void setToolbar() {
        RelativeLayout actionView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_toolbar_singlepage, null, false);
        TextView toolbarTitle = (TextView) actionView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        actionView.findViewById(R.id.toolbar_search).setVisibility(View.VISIBLE);
        actionView.findViewById(R.id.toolbar_search).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, actionView);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    /**
     * Bundle keys prefixed with this class's name; ARG_TITLE is only read, in onReceiveArguments.
     */
    protected String ARG_GENRE = "SearchMixtapeFragment.ARG_GENRE";
    protected String ARG_ITEMS = "SearchMixtapeFragment.ARG_ITEMS";
    protected String ARG_TITLE = "SearchMixtapeFragment.ARG_TITLE";

    /**
     * Restores state from the arguments; any key not present leaves its field null, which
     * initViews and the posted display step both tolerate.
     */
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
     * Rebuilds the shared play queue from every row of the given adapter, in list order, then
     * plays the clicked id. Each row must be a Track or the cast throws. The second playTrack
     * argument is the inverse of the clicked track's playing state at click time.
     */
    private void trackClick(IAdapterTrack track, final BaseRecyclerViewAdapter adapter) {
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
        // The lambda reads the adapter field when a refresh fires, so it works even though the
        // adapter may be assigned only below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        if (adapter == null) {
            // Needs both the arguments and the parsed model; without them the adapter stays null
            // and the whole list setup below is skipped.
            if (getArguments() != null && openFragmentModel != null) {
                if (adapter == null) {
                    adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchMixtapeAdapter(getActivity(), this);
                }
                title = openFragmentModel.title;
                genre = (openFragmentModel.genre != null)
                        ? openFragmentModel.genre
                        : openFragmentModel.tag;
            }
        }

        // A reused adapter keeps its rows, and title and genre are not re-derived for it.
        if (adapter != null) {
            adapter.genre = genre;
            // super.initViews runs only on this branch, that is, only when the adapter implements
            // OnTrackListener.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        SearchMixtapeFragment.this.trackClick(track, SearchMixtapeFragment.this.adapter);
                    }
                });
                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Show the items handed in, otherwise fetch the first page
            recyclerView.post(() -> {
                // Preset items win: they are shown and then dropped so they are not added twice.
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
        // Requests 10 results for the adapter's current page and genre; the network call runs on
        // an io thread and every callback runs on the main thread.
        ApiUtil.getSearchMixtapes(10, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The full-screen spinner is shown only for the first page, when no rows are
                    // loaded yet.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(tracks -> adapter.updateData((List) tracks))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                    adapter.errorLoading(false);
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    // Runs after both success and error, so the adapter's loading state always
                    // ends; the null check covers a view that was already unbound.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }
}
