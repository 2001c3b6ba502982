/*
 * Binds ShowAttendeesFragment's swipeRefreshLayout and recyclerView in the constructor, throwing
 * if either id is missing or of the wrong class. unbind nulls both fields, and a second call
 * throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.showattendees;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowAttendeesFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as its already-cleared flag.
   */
  private ShowAttendeesFragment target;

  public ShowAttendeesFragment_ViewBinding(ShowAttendeesFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowAttendeesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
