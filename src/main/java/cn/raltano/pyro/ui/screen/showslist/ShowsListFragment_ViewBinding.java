/*
 * Fills the fragment's swipeRefreshLayout and recyclerView from the inflated layout, and nulls
 * them on unbind.
 */
package cn.raltano.pyro.ui.screen.showslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowsListFragment_ViewBinding implements Unbinder {
  private ShowsListFragment target;

  public ShowsListFragment_ViewBinding(ShowsListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong type, and names the field in
    // the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowsListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
