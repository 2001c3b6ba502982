/*
 * Binds the track-bearing message row. The parent binding sets up the shared message views, then
 * trackInMessage is looked up as a TrackViewBase, and unbind reverses this, child field first.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PrivateMsgViewWithTrack_ViewBinding extends PrivateMsgView_ViewBinding {
  private PrivateMsgViewWithTrack target;

  public PrivateMsgViewWithTrack_ViewBinding(PrivateMsgViewWithTrack target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks trackInMessage, since the lookup is required.
    target.trackInMessage = Utils.findRequiredViewAsType(source, R.id.trackInMessage, "field 'trackInMessage'", TrackViewBase.class);
  }

  @Override
  public void unbind() {
    PrivateMsgViewWithTrack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackInMessage = null;

    super.unbind();
  }
}
