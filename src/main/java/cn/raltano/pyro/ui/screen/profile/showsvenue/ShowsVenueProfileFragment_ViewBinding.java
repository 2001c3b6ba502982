/*
 * Fills the fragment's recycler view and swipe layout fields by looking up their ids in the given
 * root view, failing if either is missing or of the wrong type; unbind sets both fields to null.
 */
package cn.raltano.pyro.ui.screen.profile.showsvenue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowsVenueProfileFragment_ViewBinding implements Unbinder {
  private ShowsVenueProfileFragment target;

  public ShowsVenueProfileFragment_ViewBinding(ShowsVenueProfileFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    ShowsVenueProfileFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
