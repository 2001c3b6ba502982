/*
 * Fills NotificationCenterFragment's refresh-layout and list fields from the inflated view by id,
 * and nulls them on unbind so the fragment stops referring to those views.
 */
package cn.raltano.pyro.ui.screen.notificationcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class NotificationCenterFragment_ViewBinding implements Unbinder {
  private NotificationCenterFragment target;

  public NotificationCenterFragment_ViewBinding(NotificationCenterFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationCenterFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
