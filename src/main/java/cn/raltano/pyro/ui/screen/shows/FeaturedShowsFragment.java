/*
 * Shows a paged two-column grid of featured shows with pull-to-refresh and a custom toolbar.
 * newInstance stores an OpenFragmentModel in the arguments, onReceiveArguments reads it along with
 * an optional title, genre and preloaded item list, and initViews builds the adapter only when
 * that model is present. Once the list is wired, either the preloaded items are shown or loadMore
 * fetches pages of 10 through ApiUtil, toggling the adapter's loading state and the refresh
 * spinner. Tapping a show posts an event on the default EventBus carrying the show's slug.
 */
package cn.raltano.pyro.ui.screen.shows;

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
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.FeaturedShowsDecoration;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A is the element type of the preloaded items list, which initViews hands to the adapter through
 * a raw ArrayList cast.
 */
public class FeaturedShowsFragment<A extends Parcelable> extends BaseInnerFragment implements ILoadMoreListener, OnShowItemListener {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshCustom swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Held by the fragment instance rather than the view, so a later initViews reuses it instead
     * of building a new one.
     */
    public ShowsSeeMoreAdapter adapter;
    protected String title;
    public String genre;
    /**
     * When false, onResume leaves the toolbar alone even if a title is set.
     */
    protected boolean updateToolbar = true;
    /**
     * Items passed in the arguments; they are shown once and then the field is set to null.
     */
    public ArrayList<A> items;
    protected RecyclerView.LayoutManager layoutManager;
    protected OpenFragmentModel openFragmentModel;

    /**
     * Only the model is written, so the title and items keys are absent and onReceiveArguments
     * reads them as null.
     */
    public static FeaturedShowsFragment newInstance(OpenFragmentModel ofm) {
        FeaturedShowsFragment fragment = new FeaturedShowsFragment();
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
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    protected void setGenreIfArgsNotNull(String genre) {
        this.genre = genre;
        Bundle args = getArguments();
        // The field is set even without arguments; the Bundle copy lets onReceiveArguments recover
        // the genre from the same key.
        if (args != null) {
            args.putString("FeaturedShowsFragment.ARG_GENRE", this.genre);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_show_see_more;
    }

    @Override
    public void setToolbar() {
        // Inflated with no parent, so the host activity decides where the view is placed.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_toolbat, null, false);
        TextView toolbarTitle = (TextView) layout.findViewById(R.id.tvTitle);
        toolbarTitle.setText(title);
        layout.findViewById(R.id.iBtnBack).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.iBtnBack).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, layout);

        // Assumes the refresh layout sits in a FrameLayout; the 56dp top margin offsets it from
        // the top of that frame.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        params.setMargins(0, Utils.dp2px(getContext(), 56.0F), 0,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // title stays null unless onReceiveArguments found one or initViews set it, and without it
        // no toolbar is inserted.
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        if (args != null) {
            openFragmentModel = args.getParcelable("ARG_FRAGMENT_MODEL");
            title = args.getString("FeaturedShowsFragment.ARG_TITLE");
            genre = args.getString("FeaturedShowsFragment.ARG_GENRE");
            items = args.getParcelableArrayList("FeaturedShowsFragment.ARG_ITEMS");
        }
    }

    @Override
    protected void initViews() {
        // The lambda reads adapter when a refresh fires, not now, so it sees the adapter created
        // just below.
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());

        if (adapter == null) {
            // Without the model the adapter stays null and the whole list setup below is skipped.
            if (getArguments() != null && openFragmentModel != null) {
                adapter = new ShowsSeeMoreAdapter(getContext(), this);
                // Replaces any title read from the arguments with the fixed see-more string, and
                // the genre with the model's genre.
                title = getString(R.string.title_browse_see_more);
                genre = openFragmentModel.genre;
            }
        }

        if (adapter != null) {
            adapter.setOnShowItemListener(this);

            recyclerView.setItemViewCacheSize(2);
            // Two spans: a type-1 row gets span 2 and fills its row, while two type-0 items at
            // span 1 each sit side by side.
            layoutManager = new GridLayoutManager(getContext(), 2);

            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                // Item types 6, 2 and 1 take the whole row
                @Override
                public int getSpanSize(int position) {
                    return (adapter.getItemViewType(position) == 6
                            || adapter.getItemViewType(position) == 2
                            || adapter.getItemViewType(position) == 1)
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });

            int spacing = Utils.dpToPx(17);
            int spaceBottom = Utils.dpToPx(18);
            recyclerView.addItemDecoration(new FeaturedShowsDecoration(spacing, spaceBottom, getContext()));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Deferred to the view's message queue so the data arrives after the layout manager
            // and adapter are attached.
            recyclerView.post(() -> {
                // Preloaded items win; the list is cleared and nulled so a second initViews on the
                // kept adapter does not add them again.
                if (items != null && items.size() > 0) {
                    adapter.updateData((ArrayList) items);
                    items.clear();
                    items = null;
                } else {
                    // A fetch starts only when the adapter is empty, so a reused adapter keeps the
                    // pages it already holds.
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
        // Requests page adapter.page with 10 items; the call runs on the io scheduler and every
        // callback below on the main thread.
        ApiUtil.getFeaturedShows(adapter.page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner shows only for the first load; later pages show none.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(response -> adapter.updateData(response.featured_shows))
                .doOnError(ErrorConsumer.consume(getActivity(), (re, errMsg) ->
                    Utils.showToast(errMsg)
                ))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // The view may be unbound by the time the request ends, leaving this field
                    // null.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(response -> { }, throwable -> { });
    }

    @Override
    public void onShowItemClick(Show item) {
        // Posts event code 1280 with an OpenFragmentModel naming OPEN_SHOW_DETAIL and the show's
        // slug; the fragment itself does not navigate.
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", item.slug)));
    }
}
