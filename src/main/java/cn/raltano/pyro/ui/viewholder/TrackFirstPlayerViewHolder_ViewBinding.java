/*
 * Extends the base track binding with the title and track_view fields of
 * TrackFirstPlayerViewHolder. The constructor binds the base fields first, then its own. unbind
 * clears its own fields before handing over to the base unbind.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder_ViewBinding;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewPlayer;

public class TrackFirstPlayerViewHolder_ViewBinding extends TrackBaseViewHolder_ViewBinding {
  private TrackFirstPlayerViewHolder target;

  public TrackFirstPlayerViewHolder_ViewBinding(TrackFirstPlayerViewHolder target, View source) {
    // The base fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'item'", TrackViewPlayer.class);
  }

  @Override
  public void unbind() {
    TrackFirstPlayerViewHolder target = this.target;
    // Guards against a second unbind; target becomes null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.item = null;

    // Called last, after this class's own fields are cleared.
    super.unbind();
  }
}
