/*
 * Butter Knife binding for ShowsNearYouFragment: it finds the refresh layout and the list in the
 * inflated view and assigns them to the fragment's fields, and unbind clears them again.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowsNearYouFragment_ViewBinding implements Unbinder {
  private ShowsNearYouFragment target;

  public ShowsNearYouFragment_ViewBinding(ShowsNearYouFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowsNearYouFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
