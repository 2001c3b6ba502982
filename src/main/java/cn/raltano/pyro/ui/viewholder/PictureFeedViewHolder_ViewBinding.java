/*
 * ButterKnife unbinder for PictureFeedViewHolder. It finds picture_view in the row, casts it to
 * PictureFeedView and stores it on the holder. unbind nulls that field, and a second unbind throws
 * IllegalStateException.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.PictureFeedView;

public class PictureFeedViewHolder_ViewBinding implements Unbinder {
  private PictureFeedViewHolder target;

  public PictureFeedViewHolder_ViewBinding(PictureFeedViewHolder target, View source) {
    this.target = target;

    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'pictureView'", PictureFeedView.class);
  }

  @Override
  public void unbind() {
    PictureFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureView = null;
  }
}
