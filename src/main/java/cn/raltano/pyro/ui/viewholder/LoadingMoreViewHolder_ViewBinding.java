/*
 * ButterKnife unbinder for LoadingMoreViewHolder: the constructor looks up both views in the row
 * and assigns them to the holder's fields, and unbind clears them again.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class LoadingMoreViewHolder_ViewBinding implements Unbinder {
  private LoadingMoreViewHolder target;

  public LoadingMoreViewHolder_ViewBinding(LoadingMoreViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these ids fails when the binding is built.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvStatusResult = Utils.findRequiredViewAsType(source, R.id.tv_status_result, "field 'tvStatusResult'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingMoreViewHolder target = this.target;
    // A second unbind is an error rather than a no-op, because the first one nulled the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvStatusResult = null;
  }
}
