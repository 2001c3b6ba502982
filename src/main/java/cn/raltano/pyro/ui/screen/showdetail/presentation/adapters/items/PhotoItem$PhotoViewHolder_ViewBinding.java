/*
 * Finds the photo ImageView by id in the row's root, stores it in the holder and clears it on
 * unbind. A missing or wrongly typed view makes the constructor throw.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PhotoItem$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoItem.PhotoViewHolder target;

  public PhotoItem$PhotoViewHolder_ViewBinding(PhotoItem.PhotoViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.category_detail_image_view_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoItem.PhotoViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
