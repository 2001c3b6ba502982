/*
 * Fragment that lists profile tracks from a search, fetched a page at a time through
 * ApiUtil.getProfileTracks. Its arguments carry an OpenFragmentModel under ARG_FRAGMENT_MODEL,
 * plus an optional title, genre and preloaded items, which onReceiveArguments reads. initViews
 * creates a SearchProfileTrackAdapter, takes title and genre from the model, and once the list is
 * laid out shows any preloaded items or else starts the first load. Each request is kept in a
 * CompositeDisposable that is cleared in onDestroyView. Tapping a track replaces the play queue
 * with every listed track and starts the tapped one.
 */
package cn.raltano.pyro.ui.screen.search.searchprofiletrack.fragment;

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
import cn.raltano.pyro.ui.screen.search.searchprofiletrack.adapter.SearchProfileTrackAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * with arg:
 *     SearchShowsFragment.ARG_TITLE
 *     SearchShowsFragment.ARG_GENRE
 *     SearchShowsFragment.ARG_ITEMS
 */
public class SearchProfileTrackFragment<A extends Parcelable>
        extends BaseInnerFragment
        implements
        ILoadMoreListener {

    /**
     * initViews creates the adapter only when this model is non-null, and takes the title and
     * genre from it.
     */
    protected OpenFragmentModel openFragmentModel;
    protected String title;
    /**
     * When false, onResume leaves the toolbar as it is, even if a title exists.
     */
    protected boolean updateToolbar = true;
    protected RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.swipe_list_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.list)
    protected RecyclerView recyclerView;

    /**
     * Its page, itemsInPageCount and genre are the parameters of each loadMore request.
     */
    public BaseLoadMoreAdapter<A> adapter;
    public String genre;
    /**
     * Preloaded rows, shown once after the first layout and then cleared and set to null so they
     * are not added again.
     */
    public ArrayList<A> items;

    /**
     * Collects every loadMore subscription so that onDestroyView can dispose of any request still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static SearchProfileTrackFragment newInstance(OpenFragmentModel openFragmentModel) {
        SearchProfileTrackFragment fragment = new SearchProfileTrackFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the new items and genre, also in the arguments so a recreated fragment reads them
     * back, and empties the adapter; it does not fetch anything itself.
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
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            if (ofm != null) {
                // A model without a genre falls back to its tag: genre null and tag "rock" makes
                // the genre "rock".
                setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
            }
        }
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.closeRefreshingImmidiate();
        // Disposing of pending requests here keeps their callbacks from touching views that are
        // about to be released.
        disposables.clear();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String genre) {
        // Despite the name, the field is always assigned, null included; the arguments copy lets
        // onReceiveArguments restore it.
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("SearchShowsFragment.ARG_GENRE", this.genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // The cast requires an ArrayList or null; any other List implementation throws
        // ClassCastException.
        this.items = (ArrayList<A>) items;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList("SearchShowsFragment.ARG_ITEMS", this.items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_searchmix_list;
    }

    @Override
    public void setToolbar() {
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_centraltext_textback, null, false);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.lable);
        mTitle.setText(title);
        toolbar.findViewById(R.id.ivToolbarBack).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.ivToolbarBack).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0,
                Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on each resume, but only when a title came from the arguments or
        // the model.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("SearchShowsFragment.ARG_TITLE");
            genre = args.getString("SearchShowsFragment.ARG_GENRE");
            items = args.getParcelableArrayList("SearchShowsFragment.ARG_ITEMS");
        }
    }

    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // This is read before the queue is reset; playTrack receives its negation, so tapping a
        // track that is playing passes false and tapping any other passes true.
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        Track aTrack;
        for (IAdapterTrack trackData : adapterTracks) {
            // Every row is cast to Track, so the adapter must hold only Track objects or this
            // throws.
            aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        // A single notification after all tracks are added, rather than one per track.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // The adapter is created only once, so a recreated view keeps the existing adapter and its
        // rows.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchProfileTrackAdapter(getActivity(), this);
            }
            title = openFragmentModel.title;
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            adapter.genre = genre;
            // The listener, and super.initViews, are only reached when the adapter implements
            // OnTrackListener, as SearchProfileTrackAdapter does.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        // Only track taps are handled here; the other callbacks keep the behaviour
                        // of OnTrackObserver.
                        SearchProfileTrackFragment.this.trackClick(track, SearchProfileTrackFragment.this.adapter);
                    }
                });
                super.initViews();
            }
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Runs after the list is attached. Preloaded items take priority; otherwise an empty
            // adapter loads its first page, and an adapter that already has rows loads nothing.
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
        disposables.add(ApiUtil.getProfileTracks(adapter.itemsInPageCount,
                adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The pull-to-refresh spinner appears only for the first page, while the list
                    // is still empty.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(tracks -> {
                    adapter.updateData((List) tracks);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                    adapter.errorLoading(false);
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe());
    }
}
