/*
 * Presents one profile's shows as a vertical, pull-to-refresh list that loads further pages on
 * demand. The OpenFragmentModel given to newInstance supplies the slug, title and genre when
 * initViews first builds the adapter. After layout, the list is filled either from preset items or
 * by loadMore, which fetches a page off the main thread and feeds the adapter on the main thread.
 * A scroll listener tells the ScrollToTopListener whether the first row is visible, and onResume
 * installs the toolbar only when a title exists.
 */
package cn.raltano.pyro.ui.screen.profile.shows;

import android.os.Bundle;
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
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.ScrollToTopListener;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowProfileFragment extends BaseInnerFragment implements ILoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    public ShowAdapterProfile adapter;
    protected RecyclerView.LayoutManager layoutManager;


    /**
     * When false, onResume leaves the toolbar alone even if a title is set.
     */
    protected boolean updateToolbar = true;

    protected String title;

    public String genre;

    /**
     * Rows to show instead of a first network load. initViews consumes them once and then drops
     * the list.
     */
    public ArrayList<Show> items;

    protected OpenFragmentModel openFragmentModel;

    public static ShowProfileFragment newInstance(OpenFragmentModel openFragmentModel, ScrollToTopListener scrollToTopListener) {
        ShowProfileFragment fragment = new ShowProfileFragment();

        Bundle arg = new Bundle();
        // initViews reads this field, falling back to the arguments bundle. The scroll listener is also set
        // only here.
        fragment.openFragmentModel = openFragmentModel;
        arg.putParcelable("ARG_FRAGMENT_MODEL", openFragmentModel);
        fragment.setArguments(arg);
        fragment.setScrollToTopListener(scrollToTopListener);
        return fragment;
    }

    /**
     * Held only in memory, not in the arguments bundle, and scroll events are ignored while it is
     * null.
     */
    private ScrollToTopListener mScrollToTopListener;
    public void setScrollToTopListener(ScrollToTopListener scrollListener) {
        mScrollToTopListener = scrollListener;
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner while the view references are still bound.
        swipeRefreshLayout.closeRefreshingImmidiate();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    public void setToolbar() {
        // Besides handing the toolbar to the host activity, this pushes the refresh layout down
        // 56dp so the toolbar does not cover the list. That cast requires the layout's parent to
        // use FrameLayout params.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.toolbar_back_title_simple, null, false);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitleTv);
        toolbarTitle.setText(title);
        toolbar.findViewById(R.id.leftIb).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.leftIb).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbar);

        ((FrameLayout.LayoutParams)swipeRefreshLayout.getLayoutParams())
                .setMargins(0, Utils.dp2px(getContext(), 56), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title != null && updateToolbar) {
            setToolbar();
        }
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setOnRefreshListener(() -> adapter.refresh());
        if (openFragmentModel == null && getArguments() != null) {
            openFragmentModel = getArguments().getParcelable("ARG_FRAGMENT_MODEL");
        }
        // The adapter is built only once per fragment instance. When the view is recreated, the
        // existing adapter and its data are reused, and the post below skips reloading.
        if (adapter == null &&
                getArguments() != null &&
                openFragmentModel != null) {
            adapter = new ShowAdapterProfile(getActivity(), this);
            adapter.name = openFragmentModel.displayName;
            adapter.slug = openFragmentModel.slug;
            title = openFragmentModel.title;
            // Genre falls back to the tag, so a model with no genre and tag "live" gives genre
            // "live".
            genre = openFragmentModel.genre != null ? openFragmentModel.genre : openFragmentModel.tag;
        }
        if (adapter != null) {
            adapter.genre = genre;
            recyclerView.setItemViewCacheSize(2);
            layoutManager =  new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int firstVisibleItem = -1;

                    // firstVisibleItem stays -1 for any other layout manager, which then reports
                    // false.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                        firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    else if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
                        firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Every scroll callback reports: true while row 0 is the first visible row,
                    // false otherwise.
                    if (firstVisibleItem == 0) {
                        if (mScrollToTopListener != null) {
                            mScrollToTopListener.scrollToTop(true);
                            Log.i("First Item","First Item");
                        }

                    } else {
                        if (mScrollToTopListener != null)
                            mScrollToTopListener.scrollToTop(false);
                    }
                }
            });

            recyclerView.setAdapter(adapter);

            // Posting waits until the list is attached. Preset items are handed over once and
            // nulled so a later initViews does not add them again. Otherwise, an empty adapter
            // starts the first page.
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
        // Page size, page number and slug all come from the adapter's paging state.
        ApiUtil.getProfileShows(adapter.itemsInPageCount, adapter.page, adapter.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    adapter.startLoading();
                    // The spinner shows only for the first page, and later pages rely on the
                    // adapter's own loading state.
                    if (adapter.getDataList().size() == 0) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                })
                .doOnSuccess(items -> adapter.updateData(items))
                .doOnError(ErrorConsumer.consume(getContext(), (re, errMsg) ->  {
                    Utils.showToast(errMsg);
                    adapter.errorLoading(false);
                }))
                .doFinally(() -> {
                    adapter.completeLoading();
                    // The view may be gone by the time the request ends, since unbinding sets this
                    // field to null.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }
}
