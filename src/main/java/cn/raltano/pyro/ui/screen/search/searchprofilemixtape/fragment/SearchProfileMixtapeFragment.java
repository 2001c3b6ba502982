/*
 * Shows a paged vertical list of profile mixtapes for one genre, fetched from
 * ApiUtil.getProfileMixtapes. Tapping a track plays it with the whole list queued. newInstance
 * stores an OpenFragmentModel in the arguments, and onReceiveArguments reads the arguments back.
 * When there is no adapter yet, initViews builds one and takes the title and genre from the model.
 * It then wires refresh and track clicks, and after layout either shows handed-over items or
 * starts a load. loadMore is the ILoadMoreListener callback: it reads the adapter's page size,
 * page and genre, drives the loading state and the refresh spinner, and appends results on the
 * main thread.
 */
package cn.raltano.pyro.ui.screen.search.searchprofilemixtape.fragment;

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
import cn.raltano.pyro.ui.screen.search.searchprofilemixtape.adapter.SearchProfileMixtapeAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchProfileMixtapeFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * The only adapter created here is a SearchProfileMixtapeAdapter of Track, cast to this
     * generic type. loadMore reads its page fields and genre.
     */
    public BaseLoadMoreAdapter<A> adapter;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Only this key is written by newInstance. The title, items and genre keys are filled later,
     * or read back as null.
     */
    private static final String ARG_FRAGMENT_MODEL = "ARG_FRAGMENT_MODEL";
    private static final String ARG_TITLE = "SearchProfileMixtapeFragment.ARG_TITLE";
    private static final String ARG_ITEMS = "SearchProfileMixtapeFragment.ARG_ITEMS";
    private static final String ARG_GENRE = "SearchProfileMixtapeFragment.ARG_GENRE";

    protected String title;
    public String genre;

    /**
     * onResume redraws the toolbar only while this is true and a title is set.
     */
    protected boolean updateToolbar = true;

    protected OpenFragmentModel openFragmentModel;
    /**
     * Items handed over through setNewData or the arguments. The posted runnable in initViews
     * shows them once, then empties the list and sets this field to null.
     */
    public ArrayList<A> items;

    /**
     * Holds every page request so that onDestroyView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SearchProfileMixtapeFragment() {
    }

    /**
     * Only the model goes into the arguments. Title and genre are derived from it in initViews.
     */
    public static SearchProfileMixtapeFragment newInstance(OpenFragmentModel openFragmentModel) {
        SearchProfileMixtapeFragment<?> fragment = new SearchProfileMixtapeFragment<>();

        Bundle args = new Bundle();

        args.putParcelable(ARG_FRAGMENT_MODEL, openFragmentModel);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores the items and genre in fields and arguments, empties the adapter and points it at the
     * new genre. Nothing is fetched or displayed by this method itself.
     */
    public void setNewData(List<A> items, String genre) {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);
        if (this.adapter != null) {
            this.adapter.clearData();
            this.adapter.genre = genre;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable(ARG_FRAGMENT_MODEL);
            // Without a genre yet, it comes from the model's genre or tag and is written back into the arguments.
            if (genre == null) setGenreIfArgsNotNull(ofm.genre != null ? ofm.genre : ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes pending page requests. In RxJava, doFinally also runs on dispose, so the
        // adapter's completeLoading and the spinner reset happen here for any request still in
        // flight.
        disposables.clear();
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * The field is always assigned, null included. The copy kept in the arguments lets
     * onReceiveArguments read it back.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, this.genre);
        }
    }

    /**
     * The cast accepts null or an ArrayList. Any other List implementation throws
     * ClassCastException here.
     */
    protected void setItemsIfArgNotNull(List<A> items) {
        this.items = (ArrayList<A>) items;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelableArrayList(ARG_ITEMS, this.items);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_inner;
    }

    @Override
    public void setToolbar() {
        // Inflates a fresh toolbar on each call and sets the title. The hamburger button is made
        // to act as back. The toolbar is handed to the host activity, which must implement
        // IToolbarInsert, and the list gets a 56dp top margin to sit below it.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_inner_white, null, false);
        TextView toolbarTitle = view.findViewById(R.id.tvToolbarTitle);
        toolbarTitle.setText(title);
        view.findViewById(R.id.btnHamburger).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btnHamburger).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        params.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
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
            openFragmentModel = args.getParcelable(ARG_FRAGMENT_MODEL);
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Rebuilds the play queue from every adapter item in list order, then plays the tapped track
     * by id. isPlaying is read before the reset and passed on negated, so tapping the track that
     * is already playing passes false. Every item must be a Track for the cast to hold.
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

        // The lambda reads the adapter field when the gesture fires, so it works even though the
        // adapter is assigned further down.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });

        // The adapter is created only when the field is still empty and the arguments carried a
        // model. An adapter left from an earlier view is reused with its data, and the title and
        // genre are not reread.
        if (adapter == null) {
            if (getArguments() != null) {
                if (openFragmentModel != null) {
                    if (adapter == null) {
                        adapter = (BaseLoadMoreAdapter<A>) new SearchProfileMixtapeAdapter(getActivity(), this);
                    }
                    title = openFragmentModel.title;
                    // A missing model genre falls back to the tag; for example, genre null and tag
                    // "rock" gives "rock".
                    genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
                }
            }
        }
        if (adapter != null) {
            adapter.genre = genre;
            // SearchProfileMixtapeAdapter implements this interface, so this branch runs for it.
            // super.initViews is called only inside this branch.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener) {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext()) {
                    @Override
                    public void onTrackClick(IAdapterTrack track) {
                        // Track clicks go to trackClick, which queues the adapter's whole list.
                        // The other callbacks keep OnTrackObserver's behaviour.
                        trackClick(track, adapter);
                    }
                });
                super.initViews();
            }
            // Posting defers the choice until the RecyclerView's queued work runs, after the
            // adapter and layout manager are attached.
            recyclerView.setItemViewCacheSize(2);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Show items handed over in the arguments, otherwise load the first page
            recyclerView.post(() -> {
                // An empty handed-over list counts as none. Once shown, the items are dropped, so
                // later runs fall through to loading.
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else {
                    // A reused adapter that already holds rows is not reloaded.
                    if (adapter.getDataList().size() == 0) {
                        adapter.loadMore();
                    }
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
        // Requests one page using the adapter's page size, current page and genre. This method
        // never changes the page number itself.
        disposables.add(ApiUtil.getProfileMixtapes(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // startLoading runs on subscription. The refresh spinner is shown only when
                    // the list is still empty, that is, for the first page.
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(tracks -> adapter.updateData((List) tracks))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> {
                    // The adapter is told errorLoading(false), and the message supplied by
                    // ErrorConsumer is shown as a toast.
                    adapter.errorLoading(false);
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    // Runs after success, error or dispose, so the adapter's loading state is
                    // always closed. swipeRefreshLayout is checked for null first.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe());
    }
}
