/*
 * Wires the vgItem view into a TrackBaseViewHolder: it stores the view as trackView and forwards
 * taps and long taps to the holder's handlers. unbind clears the field and both listeners.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;

public class TrackBaseViewHolder_ViewBinding implements Unbinder {
  private TrackBaseViewHolder target;

  private View trackViewRoot;

  public TrackBaseViewHolder_ViewBinding(final TrackBaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the item layout has no vgItem view; the message names every member that depends on
    // it.
    view = Utils.findRequiredView(source, R.id.vgItem, "field 'trackView', method 'onTrackViewClick', and method 'onTrackViewLongClick'");
    target.trackView = Utils.castView(view, R.id.vgItem, "field 'trackView'", TrackViewBase.class);
    trackViewRoot = view;
    // Debounced, so a rapid second tap within the same frame is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackViewClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onTrackViewLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrackBaseViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackView = null;

    trackViewRoot.setOnClickListener(null);
    trackViewRoot.setOnLongClickListener(null);
    trackViewRoot = null;
  }
}
