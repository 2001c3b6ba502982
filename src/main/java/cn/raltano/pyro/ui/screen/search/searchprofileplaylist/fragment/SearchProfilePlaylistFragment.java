/*
 * Shows a profile's playlists in a two-column grid that loads pages of ten from the API as the
 * list asks for more or the user pulls to refresh. Arguments from newInstance, and items or genre
 * pushed in through setNewData, are kept in the fragment's Bundle, read back in onReceiveArguments
 * and applied in initViews. initViews builds the adapter from the fragment model, wires the grid,
 * and either shows the pending items or starts the first load. The adapter calls back into
 * loadMore, whose RxJava chain fetches on the IO scheduler, then updates the adapter's page and
 * paging flags on the main thread and drives the swipe spinner.
 */
package cn.raltano.pyro.ui.screen.search.searchprofileplaylist.fragment;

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
import cn.raltano.pyro.ui.screen.search.searchprofileplaylist.adapter.SearchProfilePlaylistAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchProfilePlaylistFragment<A extends Parcelable>
        extends BaseInnerFragment implements ILoadMoreListener {

    protected RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.recyler)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshCustom swipeRefreshLayout;

    protected OpenFragmentModel openFragmentModel;
    protected String title;
    public String genre;
    /**
     * Items handed in before display; initViews shows them once, then clears and nulls this so
     * later passes fall back to loading.
     */
    public ArrayList<A> items;
    /**
     * When false, onResume leaves the toolbar alone even if a title is set.
     */
    protected boolean updateToolbar = true;

    public BaseLoadMoreAdapter<A> adapter;

    /**
     * The model is stored under ARG_FRAGMENT_MODEL, the key both onViewCreated and
     * onReceiveArguments read back.
     */
    public static SearchProfilePlaylistFragment newInstance(OpenFragmentModel openFragmentModel) {
        SearchProfilePlaylistFragment fragment = new SearchProfilePlaylistFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores items and genre in fields and in the argument Bundle, then empties the adapter; the
     * stored items are shown by the posted step in initViews rather than here.
     */
    public void setNewData(List<A> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if(adapter != null) {
            adapter.clearData();
            adapter.genre = genre;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        if(args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // Copies the model's tag into the genre field and Bundle; when initViews builds the
            // adapter it prefers the model's genre and falls back to the tag.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner at once while the bound view still exists, before super.onDestroyView
        // runs.
        swipeRefreshLayout.closeRefreshingImmidiate();

        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();

        if(args != null)
            args.putString("SearchProfilePlaylistFragment.ARG_GENRE", this.genre);
    }

    protected void setItemsIfArgNotNull(List<A> items) {
        // The cast needs an ArrayList or null; any other List type throws ClassCastException.
        this.items = (ArrayList<A>)items;
        Bundle args = getArguments();
        if(args != null)
            args.putParcelableArrayList("SearchProfilePlaylistFragment.ARG_ITEMS", this.items);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_general_list;
    }
    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void setToolbar() {
        // Inflates a back-arrow toolbar and hands it to the host activity, which must implement
        // IToolbarInsert. It then pushes the swipe layout 56dp down, which assumes FrameLayout
        // params, so the list starts below the toolbar.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.custom_toolbar_with_back_arrow, null, false);
        TextView toolbarTitle = layout.findViewById(R.id.toolbar_title);

        toolbarTitle.setText(title);

        layout.findViewById(R.id.back_arrow).setVisibility(View.VISIBLE);
        // The null check covers a click that arrives after the fragment has detached from its
        // activity.
        layout.findViewById(R.id.back_arrow).setOnClickListener(view -> {
            if(getActivity() != null)
                getActivity().onBackPressed();
        });

        ((IToolbarInsert)getActivity()).setToolbar(this, layout);

        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is rebuilt on each resume, but only once a title is known; initViews
        // supplies it from the model.
        if(title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if(args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("SearchProfilePlaylistFragment.ARG_TITLE");
            genre = args.getString("SearchProfilePlaylistFragment.ARG_GENRE");
            // Restores the values written by newInstance and the genre and item helpers, so
            // pending items and genre survive recreation of the fragment.
            items = args.getParcelableArrayList("SearchProfilePlaylistFragment.ARG_ITEMS");
        }
    }

    /**
     * Rebuilds the play queue from every item now in the adapter, in list order, then plays the
     * clicked track's id. Each item must be a Track or the cast throws. The flag passed is the
     * inverse of the track's playing state, read before the queue reset.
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
        // The lambda reads the field when the refresh fires, so adapter must be set by then.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // The adapter is built only once per fragment instance; a later initViews, such as after
        // the view is recreated, keeps the existing adapter and its loaded pages.
        if(adapter == null && getArguments() != null && openFragmentModel != null) {

            if(adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new SearchProfilePlaylistAdapter(getActivity(), this);
                ((SearchProfilePlaylistAdapter) (BaseLoadMoreAdapter) adapter).name = openFragmentModel.displayName;
                // slug selects whose playlists loadMore requests.
                adapter.slug = openFragmentModel.slug;
            }

            title = openFragmentModel.title;

            // Example: a model with genre null and tag set gives a genre equal to the tag.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if(adapter != null) {
            adapter.genre = genre;

            if(adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, adapter);
                    }
                });

                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);

            // Two columns: any view type other than 6, 2 and 1 takes one column, so such items sit
            // two per row.
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // view types 6, 2 and 1 fill the whole row
                    return adapter.getItemViewType(position) == 6 ||
                            adapter.getItemViewType(position) == 2 ||
                            adapter.getItemViewType(position) == 1 ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            // Matches the layout manager's span count so the 16dp spacing decoration splits rows
            // the same way.
            int spanCount = 2;

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                    Utils.dpToPx(16), true));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Deferred to the view's message queue so it runs after the adapter is attached;
            // pending items are shown once, and with none and an empty adapter the first page is
            // requested.
            recyclerView.post(() -> {
                if(items != null && items.size() > 0) {
                    adapter.updateData(items);
                    // Clearing and then nulling keeps the same items from being added again on a
                    // later initViews.
                    items.clear();
                    items = null;
                } else if(adapter.getDataList().size() == 0) {
                    adapter.loadMore();
                }
            });
        }
    }

    @Override
    public void loadMore() {

        // Requests page adapter.page, ten per page, for adapter.slug; results are delivered on the
        // main thread, so adapter and view updates happen there.
        ApiUtil.getProfilePlaylists(10, adapter.page, adapter.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The full spinner shows only for the first load; later pages rely on the
                    // adapter's own loading state.
                    if(adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(tracks -> {
                    adapter.setLoading(false);
                    adapter.page++;

                    // An empty page removes the adapter's last position and ends paging. Example:
                    // 7 results, fewer than 10, are added and paging stops, while exactly 10 keep
                    // paging on, so the next call asks for the following page.
                    if(tracks == null || tracks.size() == 0) {
                        adapter.notifyItemRemoved(adapter.getItemCount() - 1);
                        adapter.setMoreItems(false);
                    } else {
                        if(tracks.size() < 10)
                            adapter.setMoreItems(false);
                        adapter.addDatas((List) tracks);
                    }
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                    // On failure the adapter leaves its loading state and the error text is
                    // toasted; page is not advanced, so a retry asks for the same page.
                    adapter.errorLoading(false);
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // The view may have been unbound by the time the request ends, which leaves
                    // this field null.
                    if(swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }
}
