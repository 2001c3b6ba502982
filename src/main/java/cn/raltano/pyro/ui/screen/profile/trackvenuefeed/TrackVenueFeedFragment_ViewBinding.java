/*
 * Fills the fragment's two @BindView fields from the inflated view and throws if either id is
 * missing or has the wrong type. unbind sets both fields to null, and each binder can unbind only
 * once.
 */
package cn.raltano.pyro.ui.screen.profile.trackvenuefeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class TrackVenueFeedFragment_ViewBinding implements Unbinder {
  private TrackVenueFeedFragment target;

  public TrackVenueFeedFragment_ViewBinding(TrackVenueFeedFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackVenueFeedFragment target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
