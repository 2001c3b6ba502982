/*
 * Connects ProfileVideosFragment's two annotated fields to their views in an inflated layout and
 * clears them again on unbind.
 */
package cn.raltano.pyro.ui.screen.profile.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ProfileVideosFragment_ViewBinding implements Unbinder {
  private ProfileVideosFragment target;

  public ProfileVideosFragment_ViewBinding(ProfileVideosFragment target, View source) {
    this.target = target;

    // Fails if either view is missing from source or has the wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileVideosFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
