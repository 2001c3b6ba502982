/*
 * Binds the fragment's swipe refresh layout and recycler view from the inflated root, failing if
 * either id is missing or has the wrong type, and clears both fields on unbind.
 */
package cn.raltano.pyro.ui.screen.shows;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class FeaturedShowsFragment_ViewBinding implements Unbinder {
  private FeaturedShowsFragment target;

  public FeaturedShowsFragment_ViewBinding(FeaturedShowsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedShowsFragment target = this.target;
    // A second unbind throws because target was nulled by the first; the nulled fields are why the
    // fragment null-checks swipeRefreshLayout after async work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
