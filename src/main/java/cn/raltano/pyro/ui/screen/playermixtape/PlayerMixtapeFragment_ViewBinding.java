/*
 * Connects PlayerMixtapeFragment's recyclerView field to the R.id.recycler_view view under the
 * given root view, and clears that field again in unbind.
 */
package cn.raltano.pyro.ui.screen.playermixtape;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

/**
 * Binds the views of PlayerMixtapeFragment (ButterKnife 8).
 */
public class PlayerMixtapeFragment_ViewBinding implements Unbinder {
  private PlayerMixtapeFragment target;

  public PlayerMixtapeFragment_ViewBinding(PlayerMixtapeFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the root has no such view or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerMixtapeFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
