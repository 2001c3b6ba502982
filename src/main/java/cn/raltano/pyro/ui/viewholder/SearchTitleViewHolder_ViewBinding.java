/*
 * Connects SearchTitleViewHolder's titleTv to the view with id title. unbind clears it, and it may
 * run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SearchTitleViewHolder_ViewBinding implements Unbinder {
  private SearchTitleViewHolder target;

  public SearchTitleViewHolder_ViewBinding(SearchTitleViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTitleViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
