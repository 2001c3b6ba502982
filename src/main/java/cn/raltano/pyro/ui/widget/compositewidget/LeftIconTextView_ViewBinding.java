/*
 * Assigns LeftIconTextView.tvContent from the tv_content view in the source, failing if that view
 * is missing or is not a TextView, and unbind sets the field back to null. Calling unbind a second
 * time throws IllegalStateException.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class LeftIconTextView_ViewBinding implements Unbinder {
  private LeftIconTextView target;

  public LeftIconTextView_ViewBinding(LeftIconTextView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LeftIconTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
