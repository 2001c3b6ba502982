/*
 * Binds the views of the track-without-content message row. The parent binding wires the shared
 * message views, then this one adds the track cover, and unbind clears it before handing off to
 * the parent.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PrivateMsgViewWithTrackNoContent_ViewBinding extends PrivateMsgView_ViewBinding {
  private PrivateMsgViewWithTrackNoContent target;

  public PrivateMsgViewWithTrackNoContent_ViewBinding(PrivateMsgViewWithTrackNoContent target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.ivTrackCover, "field 'ivTrackCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivateMsgViewWithTrackNoContent target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;

    super.unbind();
  }
}
