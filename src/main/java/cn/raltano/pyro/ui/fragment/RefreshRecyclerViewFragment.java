/*
 * Adds pull-to-refresh on top of RecyclerViewFragment, using layout_refresh_recycler and
 * ButterKnife binding. The first data load and each allowed swipe both go through refreshData with
 * refreshing and loading raised, and onRetrieveFinish clears both and stops the spinner.
 */
package cn.raltano.pyro.ui.fragment;

import android.os.Handler;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public abstract class RefreshRecyclerViewFragment extends RecyclerViewFragment {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshCustom swipeRefreshLayout;

    /**
     * Prevents overlapping refreshes: a swipe while this is true starts nothing.
     */
    protected boolean refreshing = false;
    /**
     * When false, a swipe only cancels the spinner and loads nothing.
     */
    private boolean enableRefresh = true;

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The null check allows calls before the layout is bound or after it is gone.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout
                .setOnRefreshListener(() -> {
                    if (!enableRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else if (!refreshing) {
                        refreshing = true;
                        loading = true;
                        refreshData();
                    }
                });
    }

    @Override
    protected void initData() {
        // Posted through a Handler on the current looper, so the spinner and the load start after
        // onActivityCreated returns; the null check covers a view that is gone when the post runs.
        new Handler().post(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            refreshing = true;
            loading = true;

            refreshData();
        });
    }

    @Override
    protected void onRetrieveFinish() {
        // Calls the parent first, so loading is cleared as well.
        super.onRetrieveFinish();
        refreshing = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called when the fragment initializes its data and when the user
     * swipes down to refresh while no refresh is running.
     */
    protected abstract void refreshData();

    /**
     * Plain inflation is required so that ButterKnife fills recyclerView and swipeRefreshLayout in
     * onViewCreated.
     */
    @Override
    public boolean isDataBinding() {
        return false;
    }
}
