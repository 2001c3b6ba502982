/*
 * Binds the required toolbar view into a ToolbarActivity by id, throwing if the layout lacks it,
 * and nulls it on unbind; subclass binders call this first.
 */
package cn.raltano.pyro.ui.activity.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class ToolbarActivity$$ViewBinder<T extends ToolbarActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tl_toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.tl_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
