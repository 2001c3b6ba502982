/*
 * Fills the fragment's refresh layout and RecyclerView fields from the given root view by id,
 * throwing if a view is missing or has the wrong type. unbind sets both fields back to null and
 * can succeed only once.
 */
package cn.raltano.pyro.ui.screen.venueresidents;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class VenueResidentsFragment_ViewBinding implements Unbinder {
  private VenueResidentsFragment target;

  public VenueResidentsFragment_ViewBinding(VenueResidentsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_custom, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VenueResidentsFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
