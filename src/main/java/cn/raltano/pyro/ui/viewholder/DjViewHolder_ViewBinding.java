/*
 * ButterKnife binder that fills DjViewHolder.djView from the item view by id as a DjView, failing
 * if it is missing. unbind nulls the field and throws if it was already called.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.DjView;

public class DjViewHolder_ViewBinding implements Unbinder {
  private DjViewHolder target;

  public DjViewHolder_ViewBinding(DjViewHolder target, View source) {
    this.target = target;

    target.djView = Utils.findRequiredViewAsType(source, R.id.item_dj, "field 'djView'", DjView.class);
  }

  @Override
  public void unbind() {
    DjViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djView = null;
  }
}
