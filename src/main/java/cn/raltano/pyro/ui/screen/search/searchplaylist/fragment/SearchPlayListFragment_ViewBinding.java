/*
 * Assigns the fragment's swipeRefreshLayout and recyclerView from the inflated layout by id,
 * throwing if either view is missing or has the wrong type. unbind sets both back to null.
 */
package cn.raltano.pyro.ui.screen.search.searchplaylist.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchPlayListFragment_ViewBinding implements Unbinder {
  private SearchPlayListFragment target;

  public SearchPlayListFragment_ViewBinding(SearchPlayListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPlayListFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
