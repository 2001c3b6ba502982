/*
 * Binds the fragment's refresh layout and recycler view from the inflated layout, failing fast if
 * either id is missing or has the wrong type, and clears both fields on unbind.
 */
package cn.raltano.pyro.ui.screen.showperformingdjs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowPerformingDjsFragment_ViewBinding implements Unbinder {
  private ShowPerformingDjsFragment target;

  public ShowPerformingDjsFragment_ViewBinding(ShowPerformingDjsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowPerformingDjsFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, which the finally step in loadMore checks
    // for.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
