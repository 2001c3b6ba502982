/*
 * Butter Knife binding that fills the fragment's swipe-refresh layout and recycler view from an
 * inflated view and nulls them again on unbind. findRequiredViewAsType throws, naming the field,
 * when an id is missing or the view has the wrong class.
 */
package cn.raltano.pyro.ui.screen.charts.chartstrack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ChartsTrackFragment_ViewBinding implements Unbinder {
  private ChartsTrackFragment target;

  public ChartsTrackFragment_ViewBinding(ChartsTrackFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChartsTrackFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
