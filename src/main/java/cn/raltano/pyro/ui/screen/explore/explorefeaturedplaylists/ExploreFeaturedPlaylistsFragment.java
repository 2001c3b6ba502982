/*
 * Shows a pull-to-refresh, two-column grid of playlists that pages in from the API. The arguments
 * carry an OpenFragmentModel, and initViews turns its genre into a localized title. loadMore later
 * compares that title with string resources to pick one of five ApiUtil loaders. Each loader runs
 * on the IO scheduler, reports back on the main thread and feeds the shared adapter; the four
 * paged ones pass the adapter's page and itemsInPageCount. setToolbar builds an activity toolbar
 * from title and genre, and three bus event codes refresh the whole list.
 */
package cn.raltano.pyro.ui.screen.explore.explorefeaturedplaylists;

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
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.playlist.addplaylist.AddPlaylistDialogFragment;
import cn.raltano.pyro.ui.widget.decoration.FeaturedItemsDecorator;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExploreFeaturedPlaylistsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener {

    /**
     * Toolbar text and the key loadMore dispatches on; it is set in initViews or from ARG_TITLE,
     * and it must be non-null before setToolbar or loadMore run.
     */
    protected String title;
    protected OpenFragmentModel openFragmentModel;
    /**
     * When false, onResume leaves the activity toolbar alone.
     */
    protected boolean updateToolbar = true;

    private static final String ARG_GENRE = "ExploreFeaturedPlaylistsFragment.ARG_GENRE";
    private static final String ARG_TITLE = "ExploreFeaturedPlaylistsFragment.ARG_TITLE";
    private static final String ARG_ITEMS = "ExploreFeaturedPlaylistsFragment.ARG_ITEMS";
    private static final String ARG_FRAGMENT_MODEL = "ARG_FRAGMENT_MODEL";

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Survives view recreation: initViews only builds a new adapter while this is still null, so
     * pages already loaded are kept.
     */
    public ExploreFeaturedPlaylistsAdapter adapter;
    public String genre;
    /**
     * Optional preloaded rows from ARG_ITEMS; they are shown once instead of a first fetch and
     * then dropped.
     */
    public ArrayList<A> items;

    public ExploreFeaturedPlaylistsFragment() {
    }

    /**
     * Only the model is stored; title and genre are derived from it later, in initViews.
     */
    public static ExploreFeaturedPlaylistsFragment newInstance(OpenFragmentModel openFragmentModel) {
        ExploreFeaturedPlaylistsFragment fragment = new ExploreFeaturedPlaylistsFragment();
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
            OpenFragmentModel ofm = args.getParcelable(ARG_FRAGMENT_MODEL);
            // The model's tag is written here as the genre; initViews also assigns genre, from the
            // model's genre rather than its tag, when it builds the adapter.
            setGenreIfArgsNotNull(ofm.tag);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spinner without animation before the view is torn down.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    /**
     * Also copies the genre into the arguments under ARG_GENRE, which onReceiveArguments reads
     * back, so the value is kept with the arguments.
     */
    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_GENRE, this.genre);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_explore_featured_playlist;
    }

    @Override
    public void setToolbar() {

        RelativeLayout toolbar;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The related-playlists layout is not centered and shows no genre line.
        if (title.equals(getString(R.string.related_playlists))) {
            toolbar = (RelativeLayout) inflater.inflate(R.layout.toolbar_icon_and_text, null, false);
        } else {
            toolbar = (RelativeLayout) inflater.inflate(R.layout.toolbar_icon_and_text_centered, null, false);
            TextView toolbarGenre = (TextView)toolbar.findViewById(R.id.toolbar_genre);
            // A genre of three or more characters, other than the latest-playlists name, is shown
            // capitalized, e.g. "hIP hop" becomes "Hip hop"; shorter genres and the latest name
            // fall back to the featured label.
            toolbarGenre.setText(
                    genre.length() >= 3 && !genre.equals(getString(R.string.latest_name)) ?
                            genre.substring(0, 1).toUpperCase() + genre.substring(1).toLowerCase() :
                            getString(R.string.featured_label));
        }

        // Only the user's own playlists get an action button, which opens the add-playlist dialog;
        // layouts without that view skip this step.
        if (TextUtils.equals(getString(R.string.my_playlists), genre)) {
            View actionButton = toolbar.findViewById(R.id.toolbar_action_button);
            if (actionButton != null) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(v -> {
                    AddPlaylistDialogFragment playlistDialogFragment = new AddPlaylistDialogFragment();
                    playlistDialogFragment.show(getFragmentManager(), null);
                });
            }
        }

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        // Back is delegated to the activity. The toolbar is then handed to the activity, which
        // must implement IToolbarInsert, and the list is pushed 56dp down to clear it.
        toolbar.findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.toolbar_back).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert)getActivity()).setToolbar(this, toolbar);
        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams()).setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setToolbar dereferences title, so it is skipped until a title exists.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        // Null arguments leave every field unchanged.
        if (args != null) {
            openFragmentModel = args.getParcelable(ARG_FRAGMENT_MODEL);
            title = args.getString(ARG_TITLE);
            genre = args.getString(ARG_GENRE);
            items = args.getParcelableArrayList(ARG_ITEMS);
        }
    }

    public void refreshAdapter() {
        adapter.refresh();
    }

    @Override
    protected void initViews() {

        // The lambda reads the adapter field only when it fires, so it works even though the
        // adapter may be created just below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        // The adapter is built once and only when a model arrived; if it already exists, title and
        // genre keep their earlier values.
        if (adapter == null && getArguments() != null && openFragmentModel != null) {
            adapter = new ExploreFeaturedPlaylistsAdapter(getActivity(), this);
            // Three fixed genre keys map to their own titles, and loadMore later matches those
            // titles to pick a loader.
            switch (openFragmentModel.genre) {
                case "MY PLAYLISTS":
                    title = getString(R.string.my_playlists);
                    break;
                case "LATEST PLAYLISTS":
                    title = getString(R.string.latest_name);
                    break;
                case "FOLLOWED PLAYLISTS":
                    title = getString(R.string.followed_playlists);
                    break;
                default:
                    // Any other genre: a model with a description gets the related-playlists
                    // title, which sends loadMore to getRelatedPlaylists; otherwise the model's
                    // own title is used and loadMore falls through to getFeaturedPlaylists.
                    title = openFragmentModel.descr != null ? getString(R.string.related_playlists) : openFragmentModel.title;
                    break;
            }
            // The adapter receives the same genre value.
            this.genre = openFragmentModel.genre;
            adapter.genre = genre;
        }

        recyclerView.setItemViewCacheSize(2);

        // Two columns; the lookup below gives the listed view types the full span count and every
        // other item one cell.
        layoutManager = new GridLayoutManager(getContext(), 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // non-playlist view types (6, 2, 1) span the full row
                return (adapter.getItemViewType(position) == 6 || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 1) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });

        // Spacing of 8dp and a bottom spacing of 20dp, converted to pixels for the decorator.
        int space = Utils.dpToPx(8);
        int spaceBottom = Utils.dpToPx(20);
        recyclerView.addItemDecoration(new FeaturedItemsDecorator(space, spaceBottom));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Posted, so the first data is supplied after the adapter has been attached.
        recyclerView.post(() -> {
            if (items != null && items.size() > 0) {
                adapter.updateData((ArrayList) items);
                // Cleared and nulled so a later initViews does not add the same rows again.
                items.clear();
                items = null;
            } else if (adapter.getDataList().size() == 0) {
                adapter.loadMore();
            }
        });
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    @Override
    public void loadMore() {
        // Dispatch depends on the title text chosen in initViews; a title that matches none of the
        // four resources, such as a model's own title, calls getFeaturedPlaylists with genre.
        if (title.equals(getString(R.string.latest_name))) {
            getLatestPlaylists();
        } else if (title.equals(getString(R.string.my_playlists))) {
            getMyPlaylists();
        } else if (title.equals(getString(R.string.followed_playlists))) {
            getFollowedPlaylists();
        } else if (title.equals(getString(R.string.related_playlists))) {
            getRelatedPlaylists();
        } else {
            getFeaturedPlaylists();
        }
    }

    void getFeaturedPlaylists() {
        // All five loaders follow one pattern: mark the adapter loading on subscribe, and show the
        // spinner only when the list is empty; pass results to updateData on success and toast the
        // error message on failure; always complete loading and hide the spinner at the end.
        ApiUtil.getFeaturedPlaylists(adapter.itemsInPageCount, adapter.page, genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(playlists -> {
                    adapter.updateData(playlists);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // swipeRefreshLayout can be null here, because unbind clears it, if the view
                    // went away before the request finished.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    void getLatestPlaylists() {
        // Unlike the other paged loaders, this call takes the page first and the page size second.
        ApiUtil.getLatestPlaylists(adapter.page, adapter.itemsInPageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(latestPlaylistsResponse -> {
                    // The rows come from the response's latest_playlists field.
                    adapter.updateData(latestPlaylistsResponse.latest_playlists);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    void getFollowedPlaylists() {
        ApiUtil.getFollowedPlaylists(adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(followedPlaylistsResponse ->{
                    // The rows come from the response's followed_playlists field.
                    adapter.updateData(followedPlaylistsResponse.followed_playlists);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    void getMyPlaylists() {
        // Same page size and page as the featured request, but without a genre.
        ApiUtil.getPlaylists(adapter.itemsInPageCount, adapter.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(playlists -> {
                    adapter.updateData(playlists);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    void getRelatedPlaylists() {
        // Passes genre, which for this title is the model's genre, and neither a page nor a page
        // size.
        ApiUtil.getPlaylistsOfTrack(genre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(playlists -> {
                    adapter.updateData(playlists);
                    // Unlike the paged loaders, this one calls setMoreItems(false) after its
                    // single result.
                    adapter.setMoreItems(false);
                })
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> {
                    adapter.completeLoading();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).subscribe();
    }

    @Override
    protected void handleEvent(EventCenter event) {
        switch (event.getEventCode()) {
            // All three event codes trigger refreshAdapter; any other code is ignored.
            case 517:
            case 518:
            case 519:
                refreshAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEventBus() {
        // Opts in to the event bus so that handleEvent receives events.
        return true;
    }
}
