/*
 * Binds the four view fields that MixtapeViewPlayer adds on top of TrackViewBase. The constructor
 * lets the superclass binding run first, then looks up each child by id in the source view and
 * fails if one is missing or has the wrong type. unbind clears these four fields, then hands over
 * to the superclass to clear its own.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class MixtapeViewPlayer_ViewBinding extends TrackViewBase_ViewBinding {
  /**
   * Held as the subclass type so that the added fields can be assigned and cleared.
   */
  private MixtapeViewPlayer target;

  public MixtapeViewPlayer_ViewBinding(MixtapeViewPlayer target, View source) {
    super(target, source);
    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.track_open, "field 'imageIndicator'", ImageView.class);
    target.timePos = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'timePos'", TextView.class);
    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_title, "field 'tvTrackTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MixtapeViewPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw here, before super.unbind runs again.
    this.target = null;

    target.ivTrackCover = null;
    target.imageIndicator = null;
    target.timePos = null;
    target.tvTrackTitle = null;

    super.unbind();
  }
}
