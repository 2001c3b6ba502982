/*
 * Adds the track_view binding on top of the base track binding for TrackPlayerViewHolder. In
 * unbind it clears its own field, then calls the base unbind, and a repeated unbind throws.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder_ViewBinding;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewPlayer;

public class TrackPlayerViewHolder_ViewBinding extends TrackBaseViewHolder_ViewBinding {
  private TrackPlayerViewHolder target;

  public TrackPlayerViewHolder_ViewBinding(TrackPlayerViewHolder target, View source) {
    // The base binding runs before this class's field is bound.
    super(target, source);

    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'item'", TrackViewPlayer.class);
  }

  @Override
  public void unbind() {
    TrackPlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;

    // Runs after item is cleared, so the base fields are released last.
    super.unbind();
  }
}
