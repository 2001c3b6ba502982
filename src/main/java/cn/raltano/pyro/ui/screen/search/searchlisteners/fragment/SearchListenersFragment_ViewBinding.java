/*
 * Looks up the fragment's swipe-refresh layout and recycler view by id in the inflated view,
 * failing if either is missing or has the wrong type. unbind sets both fields and the stored
 * target to null, so a second unbind call throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.search.searchlisteners.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchListenersFragment_ViewBinding implements Unbinder {
  private SearchListenersFragment target;

  public SearchListenersFragment_ViewBinding(SearchListenersFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListenersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
