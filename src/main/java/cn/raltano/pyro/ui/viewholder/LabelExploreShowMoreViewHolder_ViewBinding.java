/*
 * Looks up the required labelView in the inflated item and stores it on the holder, failing at
 * construction if the id is absent or of another type; unbind clears it and throws if the bindings
 * were already cleared.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.LabelExploreShowMoreView;

public class LabelExploreShowMoreViewHolder_ViewBinding implements Unbinder {
  private LabelExploreShowMoreViewHolder target;

  @UiThread
  public LabelExploreShowMoreViewHolder_ViewBinding(LabelExploreShowMoreViewHolder target,
      View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelExploreShowMoreView.class);
  }

  @Override
  public void unbind() {
    LabelExploreShowMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
