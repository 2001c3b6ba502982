/*
 * Fills the fragment's swipe-refresh layout and recycler view fields from the inflated view, and
 * clears them again on unbind. Each lookup by id fails with an exception when the view is missing
 * or has another type.
 */
package cn.raltano.pyro.ui.screen.profile.pictrures;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ProfilePictureFragment_ViewBinding implements Unbinder {
  private ProfilePictureFragment target;

  public ProfilePictureFragment_ViewBinding(ProfilePictureFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfilePictureFragment target = this.target;
    // A second unbind throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
