/*
 * ButterKnife unbinder that resolves picture_view as a PictureView on the holder when built and
 * clears it on unbind; a second unbind throws IllegalStateException.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.PictureView;

public class PictureViewHolder_ViewBinding implements Unbinder {
  private PictureViewHolder target;

  public PictureViewHolder_ViewBinding(PictureViewHolder target, View source) {
    this.target = target;

    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'pictureView'", PictureView.class);
  }

  @Override
  public void unbind() {
    PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureView = null;
  }
}
