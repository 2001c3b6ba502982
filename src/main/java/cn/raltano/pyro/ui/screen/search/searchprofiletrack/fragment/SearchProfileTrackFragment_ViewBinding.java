/*
 * Binds and releases the fragment's two views. The constructor finds the swipe layout and the list
 * by id in source, and fails if either is missing or has the wrong type. unbind sets both fields
 * to null and can run only once, because a second call throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.search.searchprofiletrack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchProfileTrackFragment_ViewBinding implements Unbinder {
  private SearchProfileTrackFragment target;

  public SearchProfileTrackFragment_ViewBinding(SearchProfileTrackFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_list_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchProfileTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
