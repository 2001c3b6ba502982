/*
 * Stores the required LabelTop100View from the item layout in the holder's djView field, failing
 * at construction if it is missing or of another type; unbind nulls it and allows just one call.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.LabelTop100View;

public class LabelTop100ViewHolder_ViewBinding implements Unbinder {
  private LabelTop100ViewHolder target;

  @UiThread
  public LabelTop100ViewHolder_ViewBinding(LabelTop100ViewHolder target, View source) {
    this.target = target;

    target.djView = Utils.findRequiredViewAsType(source, R.id.djView, "field 'djView'", LabelTop100View.class);
  }

  @Override
  public void unbind() {
    LabelTop100ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djView = null;
  }
}
