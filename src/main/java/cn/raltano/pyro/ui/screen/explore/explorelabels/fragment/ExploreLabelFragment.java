/*
 * Shows record labels in a two-column grid with pull-to-refresh and paging, and can turn a tapped
 * track into a new play queue. Arguments supply an OpenFragmentModel, a title, a genre and
 * optional preloaded items. initViews builds the adapter once from the model, sets up the grid,
 * then either shows the preloaded items or asks for the first page. Each loadMore call picks one
 * of three API requests from adapter.genre. All three share the adapter's page and loading state
 * and drive the refresh spinner the same way.
 */
package cn.raltano.pyro.ui.screen.explore.explorelabels.fragment;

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
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.FollowedLabelsResponse;
import cn.raltano.pyro.model.InternatLabelsPagin;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.explore.explorelabels.adapter.ExploreLabelAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExploreLabelFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    public BaseLoadMoreAdapter<A> adapter;
    public String genre;
    public ArrayList<A> items;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshCustom swipeRefreshLayout;
    protected RecyclerView.LayoutManager layoutManager;
    protected String title;
    protected boolean updateToolbar = true;
    protected OpenFragmentModel openFragmentModel;

    /**
     * Stores the model under ARG_FRAGMENT_MODEL, the same key that onViewCreated and
     * onReceiveArguments read back.
     */
    public static ExploreLabelFragment newInstance(OpenFragmentModel ofm) {
        ExploreLabelFragment fragment = new ExploreLabelFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_FRAGMENT_MODEL", ofm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = args.getParcelable("ARG_FRAGMENT_MODEL");
            // The model's tag becomes the genre and is also written back into the arguments.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh indicator at once, before the base class tears the view down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * Writes the genre under ExploreLabelFragment.ARG_GENRE, the key onReceiveArguments reads, so
     * the value is there whenever the arguments are read again.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;

        Bundle args = getArguments();
        if (args != null) {
            args.putString("ExploreLabelFragment.ARG_GENRE", this.genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.screen_list_inner;
    }

    /**
     * Inflates a small toolbar with the title and a back button and hands it to the host activity.
     * That activity must implement IToolbarInsert, or the cast throws ClassCastException. The
     * refresh layout is then pushed down 56dp so the list starts below the toolbar.
     */
    @Override
    public void setToolbar() {
        RelativeLayout l = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_small, null, false);
        TextView toolbarTitle = l.findViewById(R.id.txtTitle);
        toolbarTitle.setText(title);

        l.findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        // The activity check covers a click that arrives after the fragment has been detached.
        l.findViewById(R.id.img_back).setOnClickListener((View v) -> {if (getActivity() != null) getActivity().onBackPressed();});

        ((IToolbarInsert) getActivity()).setToolbar(this, l);

        ((FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the toolbar on every resume, but only when a title is known and updateToolbar
        // is true.
        if (title != null && updateToolbar) setToolbar();
    }


    @Override
    protected void onReceiveArguments(Bundle args) {
        // Preloaded items read here are used once in initViews and then dropped.
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("ExploreLabelFragment.ARG_TITLE");
            genre = args.getString("ExploreLabelFragment.ARG_GENRE");
            items = args.getParcelableArrayList("ExploreLabelFragment.ARG_ITEMS");
        }
    }

    /**
     * isPlaying is read before the queue reset, and its negation is passed to playTrack. A stopped
     * track is therefore played, while a playing one is passed false. Every adapter item is cast
     * to Track, so the list must hold only tracks or the loop throws ClassCastException.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        boolean isPlaying = track.isPlaying();
        PyroApp.playQueueManager().reset();

        List<IAdapterTrack> adapterTracks = (List<IAdapterTrack>) adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }
        PyroApp.playQueueManager().notifyQueueChanged();
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());
    }

    @Override
    protected void initViews() {
        // Refresh is left to the adapter, which was given this fragment as its load-more listener.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
        });
        // The adapter is built only on the first pass and only when a model was received; on later
        // passes the existing adapter and its data are reused.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null)
                adapter = (BaseLoadMoreAdapter<A>) new ExploreLabelAdapter(getActivity(), this);
            // Example: when the model's genre equals the followed-labels title string, that string
            // becomes the title, and as the genre it later routes loadMore to getFollowedLabels.
            // Otherwise the model's title is shown, and a null genre falls back to the tag.
            title = getString(R.string.followed_labels_title).equals(openFragmentModel.genre) ? openFragmentModel.genre : openFragmentModel.title;
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        if (adapter != null) {
            adapter.genre = genre;
            // Only adapters that accept a track listener get the click handler, and
            // super.initViews runs only in this branch.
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
            layoutManager = new GridLayoutManager(getContext(), 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // With a span count of 2, a full-row type returns 2, and any other type returns 1
                // and fills half a row.
                @Override
                public int getSpanSize(int position) {
                    // view types 6, 2 and 1 take the full row
                    return ((adapter.getItemViewType(position) == 6) || (adapter.getItemViewType(position) == 2) ||
                            (adapter.getItemViewType(position) == 1))
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            // Spacing of 16dp is applied across 2 columns, matching the span count above.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16) , true));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Posted so it runs after the adapter is attached. Preloaded items are shown and then
            // cleared, so a later pass cannot add them twice. Without them, the first page is
            // fetched only when the adapter is empty, so a rebuilt view keeps the data it already
            // has.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else if (adapter.getDataList().size() == 0)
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
        // A null or empty genre loads international labels, and the followed-labels title string
        // loads followed labels. Any other value is taken as a genre for record labels.
        if (adapter.genre == null || adapter.genre.isEmpty())
            getInternationalLabels();
        else if (adapter.genre.equals(getString(R.string.followed_labels_title)))
            getFollowedLabels();
        else
            getRecordLabels();
    }

    /**
     * Each request marks the adapter as loading and shows the spinner only when the list is empty,
     * so later pages load without it. Results are appended through updateData, and errors become a
     * toast. On both success and error, doFinally clears the loading state and hides the spinner,
     * first checking that the view has not been unbound.
     */
    void getInternationalLabels() {
        ApiUtil.getInternatLabelsPagin(adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess((InternatLabelsPagin internatLabelsPagin) -> {
                    adapter.updateData((List) internatLabelsPagin.international_labels);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (RetrofitException re, String errMsg) -> {
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    void getFollowedLabels() {
        // Unlike the other two requests, this one sends the adapter's page size instead of the
        // genre, and ExploreLabelAdapter sets that size to 8.
        ApiUtil.getFollowedLabels(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess((FollowedLabelsResponse followedLabelsResponse) -> {
                    adapter.updateData((List) followedLabelsResponse.followed_labels);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (RetrofitException re, String errMsg) -> {
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    void getRecordLabels() {
        // The genre here is non-empty and is not the followed-labels title, since loadMore picks
        // this method only in that case.
        ApiUtil.getRecordLabelsPagin(adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0)
                        swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess((List<Label> labels) -> {
                    adapter.updateData((List) labels);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (RetrofitException re, String errMsg) -> {
                    Utils.showToast(errMsg);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }
}
