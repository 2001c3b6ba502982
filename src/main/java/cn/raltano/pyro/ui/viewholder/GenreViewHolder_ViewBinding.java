/*
 * Extends the category binding with the genre icon view. The parent constructor binds the text
 * views and click listener first; unbind clears the icon and this class's target before
 * delegating, so a second call throws here before reaching the parent.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class GenreViewHolder_ViewBinding extends ExploreCategoryViewHolder_ViewBinding {
  private GenreViewHolder target;

  @UiThread
  public GenreViewHolder_ViewBinding(GenreViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GenreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;

    super.unbind();
  }
}
