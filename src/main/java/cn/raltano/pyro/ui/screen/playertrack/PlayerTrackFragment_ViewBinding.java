/*
 * Connects PlayerTrackFragment's recyclerView field to the R.id.recycler_view view under the given
 * root view, and clears that field again in unbind.
 */
package cn.raltano.pyro.ui.screen.playertrack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

/**
 * Binds the views of PlayerTrackFragment (ButterKnife 8).
 */
public class PlayerTrackFragment_ViewBinding implements Unbinder {
  private PlayerTrackFragment target;

  public PlayerTrackFragment_ViewBinding(PlayerTrackFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerTrackFragment target = this.target;
    // unbind may run only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
