/*
 * Connects LabelView.mainImg to the main_img view found in the given source view, and unbind sets
 * that field back to null. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LabelView_ViewBinding implements Unbinder {
  private LabelView target;

  public LabelView_ViewBinding(LabelView target, View source) {
    this.target = target;

    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    LabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImg = null;
  }
}
