/*
 * Binds the message track row's cover and position views after the base binding fills title and
 * artist. unbind clears these two fields and then calls the base unbind; a second call throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewMessage_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewMessage target;

  public TrackViewMessage_ViewBinding(TrackViewMessage target, View source) {
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.trackPosition = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'trackPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackViewMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.ivTrackCover = null;
    target.trackPosition = null;

    super.unbind();
  }
}
