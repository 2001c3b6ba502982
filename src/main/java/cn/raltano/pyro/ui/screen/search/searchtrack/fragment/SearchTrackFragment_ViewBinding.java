/*
 * Connects the fragment's swipeRefreshLayout and recyclerView fields to views found by id in the
 * given layout, and clears them again on unbind. Both views are required, so a layout missing
 * either id fails at binding time.
 */
package cn.raltano.pyro.ui.screen.search.searchtrack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchTrackFragment_ViewBinding implements Unbinder {
  private SearchTrackFragment target;

  public SearchTrackFragment_ViewBinding(SearchTrackFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTrackFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
