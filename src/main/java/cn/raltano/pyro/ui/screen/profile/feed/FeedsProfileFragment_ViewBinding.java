/*
 * Looks up the fragment's list and refresh layout by id in the given root view and assigns them to
 * its fields, then clears those fields on unbind.
 */
package cn.raltano.pyro.ui.screen.profile.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class FeedsProfileFragment_ViewBinding implements Unbinder {
  private FeedsProfileFragment target;

  public FeedsProfileFragment_ViewBinding(FeedsProfileFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    FeedsProfileFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
