/*
 * Adds pull-to-refresh to a recycler-view fragment: a swipe or startAutoRefresh sets the
 * refreshing flag and calls the subclass's loadData, and resetRefreshState clears the flag and
 * spinner. The hasMore flag is kept here so initViews can pass it to the parent once views exist,
 * and a swipe while hasMore is false only hides the spinner.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;

import cn.raltano.pyro.R;

public abstract class SwipeRecyclerViewFragment extends RecyclerViewFragment {
  @Bind(R.id.swiperefreshlayout) SwipeRefreshLayout swipeRefreshLayout;

  boolean refreshing = false;
  boolean hasMore = true;

  public boolean getRefreshing()          { return refreshing; }
  public void setRefreshing(boolean b) {
    refreshing = b;
    swipeRefreshLayout.setRefreshing(b);
  }
  @Override public void setHasMore(boolean b) {
    hasMore = b;
    super.setHasMore(b);
  }
  protected abstract void loadData();

  @Override
  protected int getLayoutId() {
    return R.layout.layout_swipe_recyclerview;
  }

  @Override protected void initViews() {
    super.initViews();
    // Replays a hasMore value that may have been set before the views were bound.
    super.setHasMore(hasMore);
    setupRefreshLayout();
  }

  private void setupRefreshLayout() {
    swipeRefreshLayout.setColorSchemeResources(R.color.pyro_primary_dark, R.color.pyro_primary, R.color.pyro_accent);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (!hasMore) {
          // no need to load data, just setRefreshing to false.
          swipeRefreshLayout.setRefreshing(false);
        } else if (!refreshing) {
          // Setting the flag first stops a repeated swipe from starting a second load until
          // resetRefreshState clears it.
          refreshing = true;
          loadData();
        }
      }
    });
  }

  @Override protected void startAutoRefresh() {
    new Handler().post(new Runnable() {
      @Override public void run() {
        swipeRefreshLayout.setRefreshing(true);
        refreshing = true;
        loadData();
      }
    });
  }


  @Override
  public void resetRefreshState() {
    super.resetRefreshState();
    refreshing = false;
    // The view field is null after unbind, so a late reset only clears the flag.
    if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
  }
}
