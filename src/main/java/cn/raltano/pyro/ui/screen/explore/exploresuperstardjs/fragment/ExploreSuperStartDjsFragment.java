/*
 * Shows a two-column grid of DJs that loads page by page from one of three API calls, chosen by
 * title and genre. The arguments carry an OpenFragmentModel. initViews builds the adapter once,
 * derives title and genre from the model, wires refresh and span sizes, and then posts either a
 * seeding from preloaded items or a first loadMore when the list is empty. The adapter calls back
 * into loadMore for later pages. onResume puts a custom toolbar into the host activity, which must
 * implement IToolbarInsert.
 */
package cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.adapter.ExploreSuperStartDjsAdapter;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.ui.widget.decoration.GridSpacingItemDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExploreSuperStartDjsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    /**
     * newInstance writes ARG_FRAGMENT_MODEL and setGenreIfArgsNotNull writes ARG_GENRE;
     * onReceiveArguments reads all four keys.
     */
    private static final String ARG_FRAGMENT_MODEL = "ARG_FRAGMENT_MODEL";
    private static final String ARG_ITEMS = "ExploreSuperStartDjsFragment.ARG_ITEMS";
    private static final String ARG_TITLE = "ExploreSuperStartDjsFragment.ARG_TITLE";
    private static final String ARG_GENRE = "ExploreSuperStartDjsFragment.ARG_GENRE";

    protected String title;
    protected OpenFragmentModel openFragmentModel;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Because initViews guards on adapter == null, a recreated view reuses this adapter and the
     * data it already holds.
     */
    public BaseLoadMoreAdapter<A> adapter;
    public String genre;
    /**
     * Optional preloaded list from ARG_ITEMS; initViews consumes it once, then clears and nulls it
     * so a later view rebuild does not add it again.
     */
    public ArrayList<A> items;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshCustom swipeRefreshLayout;
    /**
     * When false, onResume leaves the host toolbar untouched.
     */
    protected boolean updateToolbar = true;

    /**
     * Only the model is stored; initViews derives title and genre from it.
     */
    public static ExploreSuperStartDjsFragment newInstance(OpenFragmentModel openFragmentModel) {
        ExploreSuperStartDjsFragment fragment = new ExploreSuperStartDjsFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_FRAGMENT_MODEL, openFragmentModel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            OpenFragmentModel ofm = (OpenFragmentModel) args.getParcelable(ARG_FRAGMENT_MODEL);
            // The model's tag becomes genre and is also copied back into the arguments under
            // ARG_GENRE.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    public void onDestroyView() {
        // Ends any refresh animation at once, before the base class handles the rest of the
        // teardown.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * genre is assigned whether or not arguments exist; only the Bundle copy depends on them, and
     * onReceiveArguments can later restore it from there.
     */
    protected void setGenreIfArgsNotNull(final String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, this.genre);
        }
    }

    protected int getLayoutResId() {
        return R.layout.fragment_explore_super_start_djs;
    }

    /**
     * Builds the plain toolbar when genre is empty or equals the followed-DJs title; any other
     * genre gets the show-all layout with the genre shown as well.
     */
    public void setToolbar() {
        RelativeLayout layout;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (TextUtils.isEmpty(genre) || genre.equals(getString(R.string.explore_feed_title_followed_djs))) {
            layout = (RelativeLayout) inflater.inflate(R.layout.toolbar, null, false);
        } else {
            layout = (RelativeLayout) inflater.inflate(R.layout.toolbar_show_all, null, false);
            TextView toolbarGenre = layout.findViewById(R.id.toolbarGenre);
            // Capitalises only the first letter, e.g. "hOUSE" becomes "House"; the isEmpty check
            // above guarantees substring(0, 1) has a character.
            toolbarGenre.setText(genre.substring(0, 1).toUpperCase() + genre.substring(1).toLowerCase());
        }

        TextView toolbarTitle = layout.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(title);
        layout.findViewById(R.id.back).setVisibility(View.VISIBLE);

        // getActivity is checked because the click can arrive after the fragment is detached.
        layout.findViewById(R.id.back).setOnClickListener((v) -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        // The 56dp top margin keeps the list from starting under the toolbar that was just
        // inserted.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        lp.setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // title stays null until initViews or onReceiveArguments sets it, so no toolbar is built
        // before then.
        if (title != null && updateToolbar)
            setToolbar();
    }

    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable(ARG_FRAGMENT_MODEL);
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }


    /**
     * isPlaying is read before the queue is reset, so the toggle reflects the state at click time.
     * The queue is rebuilt from every adapter item in list order, and each entry must be a Track
     * because of the cast.
     */
    private void trackClick(IAdapterTrack track, BaseRecyclerViewAdapter adapter) {
        // trigger play
        boolean isPlaying = track.isPlaying();

        PyroApp.playQueueManager().reset();
        List<IAdapterTrack> adapterTracks = adapter.getDataList();
        for (IAdapterTrack trackData : adapterTracks) {
            Track aTrack = (Track) trackData;
            PyroApp.playQueueManager().addTrack(aTrack);
        }


        PyroApp.playQueueManager().notifyQueueChanged();
        // A click on the track that is already playing passes false; any other click passes true.
        PyroApp.playQueueManager().playTrack(track.getId(), !isPlaying, getContext());

    }

    @Override
    protected void initViews() {
        // The lambda reads the adapter field when refresh fires, so it works even though adapter
        // may still be null at this point.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        // The adapter is created only once, and only when both arguments and the model exist;
        // otherwise any existing adapter is kept.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            if (adapter == null)
                adapter = (BaseLoadMoreAdapter<A>) (BaseLoadMoreAdapter) new ExploreSuperStartDjsAdapter(getActivity(), this);

            // If the model's genre equals the followed-DJs string, that string becomes the title,
            // which later makes loadMore choose loadFollowedDjs. Otherwise the model's title is
            // used. genre falls back to the tag when the model has no genre.
            title = getString(R.string.explore_feed_title_followed_djs).equals(openFragmentModel.genre) ? openFragmentModel.genre : openFragmentModel.title;
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;

        }
        if (adapter != null) {
            // loadFeatureDjs sends adapter.genre, so it must match the fragment's genre.
            adapter.genre = genre;
            // Only an adapter that accepts track listeners gets click handling, and
            // super.initViews runs only in that branch.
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
                // View types 1, 2 and 6 take the full span count (2 here); any other type takes
                // one column, so two such items share a row.
                @Override
                public int getSpanSize(int position) {
                    // these view types take the whole row
                    return adapter.getItemViewType(position) == 6 ||
                            adapter.getItemViewType(position) == 2 ||
                            adapter.getItemViewType(position) == 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            // Adds 16dp spacing for a two-column grid.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dpToPx(16), true));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Posted so that it runs on a later UI-thread pass, after the layout manager and
            // adapter are attached.
            recyclerView.post(() -> {
                if (items != null && items.size() > 0) {
                    adapter.updateData(items);
                    items.clear();
                    items = null;
                } else {
                    // Only an empty adapter triggers the first page, so a retained adapter that
                    // has data is not reloaded.
                    if (adapter.getDataList().size() == 0)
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
        // The followed-DJs title takes priority; otherwise an empty genre means superstar DJs and
        // any other genre means hot DJs for that genre.
        if (title.equals(getString(R.string.explore_feed_title_followed_djs))) {
            loadFollowedDjs();
        } else if (TextUtils.isEmpty(genre))
            loadSuperStarDjs();
        else
            loadFeatureDjs();
    }

    /**
     * Requests 10 DJs for adapter.page. doOnSubscribe marks the adapter as loading and shows the
     * spinner only when the list is still empty, e.g. on the first page or after a refresh.
     */
    void loadSuperStarDjs() {
        ApiUtil.getSuperstarDjs(10, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(djs -> {
                    // Results are added to the adapter on the main thread, since observeOn is
                    // applied before this step.
                    adapter.updateData((List) djs);
                })
                .doOnError(
                        ErrorConsumer.consume(
                                getActivity(),
                                (re, errMsg) -> Utils.showToast(errMsg)
                        )
                )
                .doFinally(() -> {
                    // doFinally runs after success or error, so the loading flag is always
                    // released; the null check covers a view unbound before the response arrives.
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    /**
     * Same flow as loadSuperStarDjs, but the server filters by the adapter's genre.
     */
    void loadFeatureDjs() {
        ApiUtil.getHotDjs(10, adapter.page, adapter.genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(djs -> {
                    adapter.updateData((List) djs);
                })
                .doOnError(
                        ErrorConsumer.consume(
                                getActivity(),
                                (re, errMsg) -> Utils.showToast(errMsg)
                        )
                )
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    void loadFollowedDjs() {
        // Argument order differs from the other calls: page first, then the adapter's page size of
        // 8.
        ApiUtil.getFollowedDjs(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) swipeRefreshLayout.setRefreshing(true);
                })
                .doOnSuccess(followedDjsResponse -> {
                    // The DJs arrive wrapped in a response object, so only its followed_djs list
                    // is added.
                    adapter.updateData((List) followedDjsResponse.followed_djs);
                })
                .doOnError(
                        ErrorConsumer.consume(
                                getActivity(),
                                (re, errMsg) -> Utils.showToast(errMsg)
                        )
                )
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }
}
