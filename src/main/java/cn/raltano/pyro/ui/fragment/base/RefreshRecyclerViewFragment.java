/*
 * Adds pull-to-refresh to the paged list fragment, using a layout that wraps the list in a
 * SwipeRefreshLayout. A swipe, or the first lazy load, sets refreshing and calls the subclass's
 * refreshData. This onLazyLoad replaces the parent's, so the first fetch goes through refreshData
 * instead of loadData. resetLoadingState clears both the loading and the refreshing flags and
 * hides the spinner, so subclasses call it when any load ends.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;

import cn.raltano.pyro.R;

public abstract class RefreshRecyclerViewFragment extends RecyclerViewFragment {

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tracks a running refresh so that another swipe does not start a second refreshData call.
     */
    boolean refreshing = false;
    boolean refreshEnabled = true;

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The null check lets callers use this before the views are bound or after unbind.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_swipe_recyclerview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.pyro_primary_dark, R.color.pyro_primary, R.color.pyro_accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When refresh is disabled, the swipe has already shown the spinner, so it is
                // hidden at once and nothing is fetched.
                if (refreshEnabled) {
                    if (!refreshing) {
                        refreshing = true;
                        refreshData();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    abstract protected void refreshData();

    @Override
    protected void onLazyLoad() {
        // The Handler uses the calling thread's looper, so the body runs on a later message after
        // onLazyLoad returns. It skips the refreshEnabled and refreshing checks that the swipe
        // path makes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                refreshing = true;
                refreshData();
            }
        });
    }

    @Override
    public void resetLoadingState() {
        super.resetLoadingState();
        this.refreshing = false;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }
}
