/*
 * Binds tvTitle in SimplePlaylistViewHolder to the view with id tv_title. unbind nulls the field
 * and the target, so a second call throws IllegalStateException.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SimplePlaylistViewHolder_ViewBinding implements Unbinder {
  private SimplePlaylistViewHolder target;

  public SimplePlaylistViewHolder_ViewBinding(SimplePlaylistViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SimplePlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
