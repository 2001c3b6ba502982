/*
 * Binds a ChartsDjsFragment's two view fields from its root view. The constructor fails if
 * swipe_refresh or recycler is missing or of the wrong type, and unbind nulls both fields.
 */
package cn.raltano.pyro.ui.screen.charts.chartsdjs.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ChartsDjsFragment_ViewBinding implements Unbinder {
  private ChartsDjsFragment target;

  public ChartsDjsFragment_ViewBinding(ChartsDjsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChartsDjsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
