/*
 * Binds TrackViewTrackFeed's cover image and wires its open button to openTrack through a
 * DebouncingOnClickListener that ignores taps in quick succession. unbind clears the field,
 * detaches the button's listener and then hands off to the base binding.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewTrackFeed_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewTrackFeed target;

  private View openTrackView;

  public TrackViewTrackFeed_ViewBinding(final TrackViewTrackFeed target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_track_btn, "method 'openTrack'");
    openTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTrack();
      }
    });
  }

  @Override
  public void unbind() {
    TrackViewTrackFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;

    // Without this, the button would keep a reference to the unbound row through the anonymous
    // listener.
    openTrackView.setOnClickListener(null);
    openTrackView = null;

    super.unbind();
  }
}
