/*
 * Binds the fragment's two annotated views. The constructor looks up swipe_refresh_layout and rv
 * in the given root, each required to exist with the stated type, and assigns them to the
 * fragment. unbind clears both fields so that late callbacks see null.
 */
package cn.raltano.pyro.ui.screen.explore.explorefeaturedmixtapes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ExploreFeaturedMixtapesFragment_ViewBinding implements Unbinder {
  private ExploreFeaturedMixtapesFragment target;

  public ExploreFeaturedMixtapesFragment_ViewBinding(ExploreFeaturedMixtapesFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExploreFeaturedMixtapesFragment target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
