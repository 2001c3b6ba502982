/*
 * Binds ChartsLabelsFragment's swipe refresh layout and recycler view to views found by id in a
 * given root view. Each view must exist and have the expected type. unbind() nulls both fields and
 * drops the target.
 */
package cn.raltano.pyro.ui.screen.charts.chartslabels.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ChartsLabelsFragment_ViewBinding implements Unbinder {
  private ChartsLabelsFragment target;

  public ChartsLabelsFragment_ViewBinding(ChartsLabelsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChartsLabelsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
