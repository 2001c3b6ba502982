/*
 * Shows the signed-in profile's recently played tracks in a vertical list with pull-to-refresh and
 * paging. Arguments are read in onReceiveArguments and onViewCreated. initViews then builds a
 * RecentPlayedTrackAdapter, but only when the arguments carry an OpenFragmentModel, and takes the
 * title and genre from that model. The fragment is the adapter's ILoadMoreListener: loadMore
 * requests 10 tracks for the adapter's current page and hands them to updateData. A track click
 * replaces the play queue with the listed tracks. Items passed in the arguments are shown once in
 * place of the first request.
 */
package cn.raltano.pyro.ui.screen.recentplayed;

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
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A is the adapter's item type; the only adapter built here holds Track items and reaches this
 * type through raw casts.
 */
public class RecentPlayedTrackFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    @BindView(R.id.ptr)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;

    public BaseLoadMoreAdapter<A> adapter;

    protected OpenFragmentModel openFragmentModel;

    /**
     * Items from the arguments; they are shown once and then cleared and set to null so they are
     * not applied again.
     */
    public ArrayList<A> items;

    public String genre;
    protected String title;
    /**
     * When false, onResume leaves the host's toolbar alone.
     */
    protected boolean updateToolbar = true;

    /**
     * The model stored here later supplies the title and genre in initViews, and it is what lets
     * initViews create the adapter at all.
     */
    public static RecentPlayedTrackFragment newInstance(OpenFragmentModel openFragmentModel) {
        RecentPlayedTrackFragment<?> fragment = new RecentPlayedTrackFragment<>();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            OpenFragmentModel fragmentModel = bundle.getParcelable("ARG_FRAGMENT_MODEL");
            // The model's tag becomes the genre and is also written back into the arguments.
            setGenreIfArgsNotNull(fragmentModel.tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No toolbar is set until a title is known; initViews normally sets the title from the
        // model.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spinner immediately, before the views are released.
        this.swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String tag) {
        genre = tag;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stored under the same key that onReceiveArguments reads as the genre.
            bundle.putString("SearchShowsFragment.ARG_GENRE", genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recentplayed;
    }

    @Override
    public void setToolbar() {
        // The host activity must implement IToolbarInsert, because the inflated toolbar is handed
        // to it by a cast further down.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_profile, null, false);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.title);
        toolbarTitle.setText(title);

        toolbar.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.btn_back).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);

        // Pushes the list down 56dp so it starts below the inserted toolbar.
        if(swipeRefreshLayout != null){
            ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56.0F), 0, 0);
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

    // Replaces the play queue with the adapter's tracks and toggles playback of the clicked one
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // playTrack gets the negation of this value: a track that was playing is passed false, an
        // idle one true.
        boolean was = track.isPlaying();
        PyroApp.playQueueManager().reset();

        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            // The cast relies on the adapter holding Track items.
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        // Listeners are notified once, after every track has been added, not once per add.
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !was, getContext());
    }

    @Override
    protected void initViews() {
        // A pull-to-refresh hands reloading to the adapter, which pages back through loadMore.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });

        // The adapter field survives view recreation, so an existing adapter, with its loaded
        // rows, is reused and not rebuilt.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null) {
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new RecentPlayedTrackAdapter(getActivity(), this);
            }
            title = openFragmentModel.title;
            // The model's genre wins; its tag is the fallback when genre is null.
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }

        if (adapter != null) {
            adapter.genre = this.genre;

            // RecentPlayedTrackAdapter implements this interface, so its track clicks are routed
            // to trackClick. super.initViews runs only inside this branch.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()){

                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        trackClick(track, RecentPlayedTrackFragment.this.adapter);
                    }
                });
                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(adapter);

            // Posted so it runs after the RecyclerView has its adapter. Argument items are shown
            // once. Otherwise the first page is requested only when the list is empty, so
            // returning with rows already loaded does not refetch.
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
        // Needs a signed-in profile, since its slug selects whose history is fetched. The page
        // index comes from the adapter.
        ApiUtil.getRecentTracks(10, adapter.page, PyroApp.accountManager().getProfile().slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Marks the adapter busy; the full-screen spinner appears only for the first,
                    // empty-list load.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so loading is always marked
                    // complete. The null check covers a view that has already been unbound.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(getActivity()) {
                    @Override
                    public void onSuccess(List<Track> tracks) {
                        RecentPlayedTrackFragment.this.adapter.updateData((List<A>) (List) tracks);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        // Marks the page load as failed so the adapter can leave its loading
                        // state.
                        RecentPlayedTrackFragment.this.adapter.errorLoading(false);
                    }
                });
    }

}
