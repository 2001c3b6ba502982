/*
 * Binds this order view's track-number label into its field and clears it on unbind. It runs the
 * base binder first so the inherited views are set before this one.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife;

import cn.raltano.pyro.R;

public class TrackViewOrder$$ViewBinder<T extends TrackViewOrder> extends TrackViewBase$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_track_order, "field 'tvTrackOrder'");
    target.tvTrackOrder = finder.castView(view, R.id.tv_track_order, "field 'tvTrackOrder'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvTrackOrder = null;
  }
}
