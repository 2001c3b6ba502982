/*
 * Shows a vertical, paged list of top mixtape tracks for one genre, with pull-to-refresh and a
 * toolbar titled from the opened fragment model. onReceiveArguments reads the model, title, genre
 * and pending items from the bundle. initViews then builds the ChartsMixtapeAdapter with this
 * fragment as its ILoadMoreListener and either shows the pending items or asks the adapter to load
 * more. loadMore fetches one page from ApiUtil on an IO thread and appends it on the main thread.
 * Tapping a track rebuilds the play queue from the whole adapter list before playing it.
 */
package cn.raltano.pyro.ui.screen.charts.chartsmixtape.fragment;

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
import cn.raltano.pyro.ui.screen.charts.chartsmixtape.adapter.ChartsMixtapeAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChartsMixtapeFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener
{
    /**
     * Bundle keys for title, genre and pending items. The fragment model is stored under the
     * literal key "ARG_FRAGMENT_MODEL" instead.
     */
    public static final String ARG_TITLE = "ChartsMixtapeFragment.ARG_TITLE";
    public static final String ARG_GENRE = "ChartsMixtapeFragment.ARG_GENRE";
    public static final String ARG_ITEMS = "ChartsMixtapeFragment.ARG_ITEMS";

    protected String title;
    public String genre;
    /**
     * Items waiting to be shown. initViews hands them to the adapter once, then clears and nulls
     * this list so they are not added again.
     */
    public ArrayList<A> items;
    public BaseLoadMoreAdapter<A> adapter;
    protected OpenFragmentModel openFragmentModel;
    /**
     * When false, onResume leaves the toolbar as it is.
     */
    protected boolean updateToolbar = true;

    /**
     * Told true on each scroll event while the first row is visible, and false otherwise.
     */
    private ScrollToTopListener mScrollToTopListener;

    public void setOpenFragmentModel(OpenFragmentModel openFragmentModel)
    {
        this.openFragmentModel = openFragmentModel;
    }

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Only the model goes into the arguments. The scroll listener is kept only in a field, not in
     * the bundle.
     */
    public static ChartsMixtapeFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener)
    {
        ChartsMixtapeFragment fragment = new ChartsMixtapeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(arguments);
        fragment.setScrollToTopListener(scrollToTopListener);

        return fragment;
    }

    /**
     * Sets the scroll to top listener
     */
    public void setScrollToTopListener(ScrollToTopListener scrollListener)
    {
        mScrollToTopListener = scrollListener;
    }

    /**
     * Replaces the shown data with a new list and genre. Without an adapter the values are only
     * stored, for initViews to pick up later. With an adapter, its rows are cleared, the new items
     * are added, and the pending field is dropped so the posted step in initViews does not add
     * them a second time.
     */
    public void resetData(List<A> items, final String genre)
    {
        setItemsIfArgNotNull(items);
        setGenreIfArgsNotNull(genre);

        if (adapter != null)
        {
            adapter.clearData();
            adapter.genre = genre;
            if (items != null)
            {
                adapter.updateData(items);
            }
            this.items = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();

        if (args != null)
        {
            // The bundle must hold the fragment model under this key, because its tag is read
            // without a null check. Here the tag becomes the genre even when the model has a genre
            // of its own.
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            setGenreIfArgsNotNull(ofm.tag);
        }

        // If the bound view fields are still null, the views are looked up by id instead.
        if (recyclerView == null)
            reinstantiateRecyclerAndSwipe();
    }

    @Override
    protected void reinstantiateRecyclerAndSwipe()
    {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshCustom) getView().findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void onDestroyView()
    {
        // Stops the refresh indicator at once, before the view is torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * The field is set in every case. Only the copy into the arguments bundle depends on arguments
     * being present.
     */
    protected void setGenreIfArgsNotNull(String genre)
    {
        this.genre = genre;
        final Bundle args = getArguments();

        if (args != null)
        {
            args.putString(ARG_GENRE, genre);
        }
    }

    protected void setItemsIfArgNotNull(List<A> items)
    {
        // The list must be an ArrayList or null. Any other List type throws ClassCastException at
        // this cast.
        this.items = (ArrayList<A>) items;
        final Bundle args = getArguments();

        if (args != null)
        {
            args.putParcelableArrayList(ARG_ITEMS, this.items);
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_chart_mixtape;
    }

    @Override
    public void setToolbar()
    {
        // Inflates a new toolbar on each call, sets the title and shows the back button, and hands
        // the toolbar to the host activity, which must implement IToolbarInsert. It then gives the
        // list a 56dp top margin so it sits below the toolbar.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_general, null, false);
        TextView toolbarTitle = ((TextView) layout.findViewById(R.id.title));
        toolbarTitle.setText(title);

        layout.findViewById(R.id.back).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.back).setOnClickListener((View view) ->
        {
            // A back tap does nothing once the fragment is detached from its activity.
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56f), 0, 0);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The toolbar is rebuilt on every resume, but only once a title is known.
        if (title != null && updateToolbar)
            setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args)
    {
        if (args != null)
        {
            // Any key missing from the bundle leaves its field null.
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    /**
     * Clears the play queue, adds every item of the given adapter as a Track in list order, and
     * plays the clicked track by id. isPlaying is read before the reset, and its inverse goes to
     * playTrack. For example, tapping a track that is already playing passes false.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter)
    {
        boolean isPlaying = track.isPlaying();

        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks)
        {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews()
    {
        // The lambda reads the adapter field when a refresh fires, so it still works although the
        // adapter may only be created below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        if (adapter == null)
        {
            // An adapter is created only when arguments exist and the model was received.
            // Otherwise the adapter stays null and the whole setup below is skipped.
            if (getArguments() != null && openFragmentModel != null)
            {
                if (adapter == null)
                {
                    // The double cast through the raw type lets a Track adapter sit in a field
                    // typed for A.
                    adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ChartsMixtapeAdapter(getActivity(), this);
                }

                title = openFragmentModel.title;
                // The model's genre wins; its tag is used only when the genre is null.
                genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
            }
        }

        if (adapter != null)
        {
            adapter.genre = genre;

            // The observer replaces any earlier track listener, and only its onTrackClick is
            // overridden here. super.initViews is called only inside this branch.
            if (adapter instanceof TrackBaseViewHolder.OnTrackListener)
            {
                ((TrackBaseViewHolder.OnTrackListener) adapter).setOnTrackListener(new OnTrackObserver(getContext())
                {
                    @Override
                    public void onTrackClick(IAdapterTrack track)
                    {
                        trackClick(track, adapter);
                    }
                });

                super.initViews();
            }

            recyclerView.setItemViewCacheSize(2);
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // On every scroll, tells the listener whether the list is at its top.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    // Get first visible item position
                    int firstVisibleItem = -1;
                    // firstVisibleItem stays -1 when the manager is neither type, and that counts
                    // as not at the top.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                    {
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                    else if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                    {
                        firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }

                    // For example, the first visible row at index 0 sends true. After scrolling so
                    // that row 3 is first, it sends false.
                    if (firstVisibleItem == 0)
                    {
                        if (mScrollToTopListener != null)
                        {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item", "First Item");
                        }
                    }
                    else
                    {
                        if (mScrollToTopListener != null)
                        {
                            mScrollToTopListener.scrollToTop(false);
                        }
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // Posted to run after the adapter is attached. Pending items are shown once and then
            // discarded. With none, a page is requested only if the adapter is empty, so a list
            // that already has rows does not load again.
            recyclerView.post(() ->
            {
                if (items != null && items.size() > 0)
                {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                }
                else
                {
                    if (adapter.getDataList().size() == 0)
                        adapter.loadMore();
                }
            });
        }
    }

    @Override
    public boolean isDataBinding()
    {
        return false;
    }

    @Override
    public void loadMore()
    {
        // Asks for page adapter.page with itemsInPageCount items for adapter.genre. The request
        // runs on the IO scheduler, and its callbacks run on the main thread.
        ApiUtil.getTopMixtapes(adapter.itemsInPageCount, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                    // Marks the adapter as loading. The full refresh spinner shows only while the
                    // list is still empty, which means for the first page.
                    adapter.startLoading();

                    if(adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doFinally(() ->
                {
                    // Runs after success, error or disposal, so the loading state and the spinner
                    // are always reset.
                    adapter.completeLoading();

                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(new BaseSingleObserverImpl<List<Track>>(getContext())
                {
                    @Override
                    public void onSuccess(List<Track> tracks)
                    {
                        // The raw cast depends on A being Track for this fragment.
                        adapter.updateData((List<A>) (List) tracks);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg)
                    {
                        // The error message is skipped when the list holds exactly 100 items. The
                        // adapter is told about the failure in either case.
                        if (adapter.getDataList().size() != 100)
                            super.onHandleError(re, errMsg);

                        adapter.errorLoading(false);
                    }
                });
    }
}
