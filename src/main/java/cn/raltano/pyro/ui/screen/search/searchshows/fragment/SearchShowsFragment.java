/*
 * Shows paged show search results for one genre or tag in a pull-to-refresh RecyclerView.
 * Arguments fill the fields, and initViews builds a SearchShowsAdapter from the OpenFragmentModel.
 * After the first layout it either shows items handed in earlier or starts loading. The adapter
 * calls back into loadMore, which fetches ten shows per page on an IO thread and appends them on
 * the main thread. setNewData swaps the data and genre in place, and every change is written back
 * into the arguments bundle so it can be read again by onReceiveArguments.
 */
package cn.raltano.pyro.ui.screen.search.searchshows.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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
import cn.raltano.pyro.ui.screen.search.searchshows.adapter.SearchShowsAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchShowsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    
    /**
     * The model is stored under "ARG_FRAGMENT_MODEL", the key read back by onReceiveArguments and
     * onViewCreated.
     */
    public static SearchShowsFragment newInstance(OpenFragmentModel model) {
        SearchShowsFragment fragment = new SearchShowsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", model);
        fragment.setArguments(args);
        return fragment;
    }
    
    private static final String ARG_TITLE = "SearchShowsFragment.ARG_TITLE";
    private static final String ARG_GENRE = "SearchShowsFragment.ARG_GENRE";
    private static final String ARG_ITEMS = "SearchShowsFragment.ARG_ITEMS";
    
    /**
     * Data waiting to be shown once without a network call; initViews hands it to the adapter and
     * then sets this to null.
     */
    public ArrayList<A> items;
    /**
     * Genre or tag passed to the adapter, which sends it as the filter of each search request.
     */
    public String genre;
    
    @BindView(R.id.swipe_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    
    protected OpenFragmentModel openFragmentModel;
    
    public BaseLoadMoreAdapter<A> adapter;
    protected String title;
    protected boolean updateToolbar = true;

    /**
     * The data and tag are stored both in the fields and in the arguments. Clearing the adapter
     * and giving it the new tag makes the next loadMore query that tag from the adapter's current
     * page.
     */
    public void setNewData(List<A> data, String tag) {
        setItemsIfArgNotNull(data);
        setGenreIfArgsNotNull(tag);

        if(adapter != null) {
            adapter.clearData();
            adapter.genre = tag;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Only fills genre when nothing has set it yet, preferring the model's genre and
            // falling back to its tag.
            if (genre == null) setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * Updates the field and mirrors it into the arguments bundle when one exists; with no bundle
     * only the field changes.
     */
    protected void setGenreIfArgsNotNull(String tag) {
        genre = tag;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, genre);
        }
    }

    /**
     * The cast requires callers to pass an ArrayList, otherwise it throws ClassCastException.
     */
    protected void setItemsIfArgNotNull(List<A> data) {
        items = (ArrayList<A>) data;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList(ARG_ITEMS, items);
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.searchshows_fragment_v2;
    }
    
    @Override
    public void setToolbar() {
        // The host activity must implement IToolbarInsert, or the cast below throws.
        RelativeLayout toolbarLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.tracks_toolbar, null, false);
        final TextView textView = (TextView) toolbarLayout.findViewById(R.id.holder_genre_toolbar_title);
        textView.setText(title);
        final View backImage = toolbarLayout.findViewById(R.id.holder_genre_toolbar_image_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(v -> {
            // The click can arrive after the fragment is detached, when getActivity() returns
            // null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, but only after a title has been set and while
        // updateToolbar is true.
        if(title != null && updateToolbar) {
            setToolbar();
        }
    }
    
    @Override
    protected void onReceiveArguments(Bundle args) {
        if(args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }
    
    @Override
    protected void initViews() {
        // The lambda reads adapter when the refresh fires, not now, so it works even though the
        // adapter is only created below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        
        // An adapter is only created when arguments exist and carried an OpenFragmentModel;
        // otherwise this method does nothing further.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null) {
                // The Show adapter is held as BaseLoadMoreAdapter<A> through an unchecked cast via
                // the raw type.
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchShowsAdapter(getActivity(), this);
            }
            title = openFragmentModel.title;
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        
        if (adapter != null) {
            adapter.genre = genre;
            // SearchShowsAdapter does not implement OnTrackListener, so for it this branch,
            // including super.initViews(), is skipped.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        SearchShowsFragment.this.trackClick(track, SearchShowsFragment.this.adapter);
                    }
                });
                super.initViews();
            }
            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Deferred until after the RecyclerView's next layout pass. Pending items are shown
            // once and then dropped, so a later call finds them null. If the adapter already holds
            // rows, for example when the view is recreated, nothing is loaded again.
            recyclerView.post(() -> {
                if(items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else if(adapter.getDataList().size() == 0) {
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
        // Requests ten shows, matching itemsInPageCount in SearchShowsAdapter, for the adapter's
        // current page and genre.
        ApiUtil.getSearchShows(10, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner is shown only while the list is empty, which happens on the
                    // first page or after a clear. Later pages rely on the adapter's own loading
                    // state.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(shows -> adapter.updateData((List) shows))
                .doOnError(ErrorConsumer.consume(getActivity(), (e, error) -> {
                    adapter.errorLoading(false);
                    Utils.showToast(error);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe();
    }
    
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // Read before the queue is reset, so the play/pause decision below uses the state at the
        // moment of the tap.
        final boolean isPlaying = track.isPlaying();
        
        PyroApp.playQueueManager().reset();

        // The queue is rebuilt from every row of the adapter in order, and each row must be a
        // Track or the cast throws.
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        /* add track to QueueManager */
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        // Tapping a track that is playing passes false, while tapping one that is not passes true.
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }
}
