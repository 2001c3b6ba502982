/*
 * ButterKnife binding for the playlist message row, extending the parent holder's binding. The
 * constructor lets the parent bind its views first, then finds track_view, stores it on the holder
 * as a TrackViewBase and attaches a click listener that calls onTrackViewClick. unbind clears the
 * field and the listener, then lets the parent clear its own bindings.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;

public class PrivateMsgWithPlaylistViewHolder_ViewBinding extends PrivateMsgViewHolder_ViewBinding {
  private PrivateMsgWithPlaylistViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View trackViewView;

  public PrivateMsgWithPlaylistViewHolder_ViewBinding(final PrivateMsgWithPlaylistViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.track_view, "field 'trackView' and method 'onTrackViewClick'");
    target.trackView = Utils.castView(view, R.id.track_view, "field 'trackView'", TrackViewBase.class);
    trackViewView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateMsgWithPlaylistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackView = null;

    trackViewView.setOnClickListener(null);
    trackViewView = null;

    // Called last, so this class's state is cleared before the parent's; a repeated unbind throws
    // above before reaching super.
    super.unbind();
  }
}
