/*
 * Attaches the placeholder image and text views of an EmptyViewHolder's layout to the holder's
 * fields, and unbind detaches them again; unbind is valid only once after construction.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here, when the holder is
    // built, rather than later in bind.
    target.placeholderImg = Utils.findRequiredViewAsType(source, R.id.placeholder_img, "field 'placeholderImg'", ImageView.class);
    target.placeholderTv = Utils.findRequiredViewAsType(source, R.id.placeholder_tv, "field 'placeholderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderImg = null;
    target.placeholderTv = null;
  }
}
