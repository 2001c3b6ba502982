/*
 * ButterKnife binder that fills DjSstarViewHolder.djView from the item view by id, failing if that
 * view is missing or not a DjSstarView. unbind nulls the field, and calling unbind twice throws.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.DjSstarView;

public class DjSstarViewHolder_ViewBinding implements Unbinder {
  private DjSstarViewHolder target;

  public DjSstarViewHolder_ViewBinding(DjSstarViewHolder target, View source) {
    this.target = target;

    target.djView = Utils.findRequiredViewAsType(source, R.id.item_dj, "field 'djView'", DjSstarView.class);
  }

  @Override
  public void unbind() {
    DjSstarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djView = null;
  }
}
