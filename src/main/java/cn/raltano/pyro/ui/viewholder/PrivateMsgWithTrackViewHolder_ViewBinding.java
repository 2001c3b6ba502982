/*
 * Links PrivateMsgWithTrackViewHolder to its layout. It looks up trackView once, stores it in the
 * holder's field and routes its clicks to onTrackViewClick. On unbind it clears the field and the
 * listener, then lets the parent binding release its own views.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.TrackViewBase;

public class PrivateMsgWithTrackViewHolder_ViewBinding extends PrivateMsgViewHolder_ViewBinding {
  private PrivateMsgWithTrackViewHolder target;

  private View view2131297529;

  public PrivateMsgWithTrackViewHolder_ViewBinding(final PrivateMsgWithTrackViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so a missing view produces an error
    // that names both.
    view = Utils.findRequiredView(source, R.id.trackView, "field 'trackView' and method 'onTrackViewClick'");
    // castView throws if the found view is not a TrackViewBase, and the message names the field.
    target.trackView = Utils.castView(view, R.id.trackView, "field 'trackView'", TrackViewBase.class);
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateMsgWithTrackViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Dropping the field reference means the holder no longer points at the released view.
    target.trackView = null;

    view2131297529.setOnClickListener(null);
    view2131297529 = null;

    super.unbind();
  }
}
