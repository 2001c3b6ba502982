/*
 * Binds TrackViewPlayer's cover and indicator views and wires the remove button to removeTrack
 * through a DebouncingOnClickListener, which ignores rapid repeated taps. The button view is kept
 * in a field so unbind can detach its listener before the base binding is released.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewPlayer_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewPlayer target;

  private View view2131296942;

  public TrackViewPlayer_ViewBinding(final TrackViewPlayer target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.track_open, "field 'imageIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.remove_track_btn, "method 'removeTrack'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTrack();
      }
    });
  }

  @Override
  public void unbind() {
    TrackViewPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.imageIndicator = null;

    // Detaching the listener drops the anonymous listener's reference to target, so the button no
    // longer calls into an unbound row.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;

    super.unbind();
  }
}
