/*
 * Connects the track view in the PrivateMsgWithTrackNoMetaViewHolder layout to its
 * onTrackViewClick method, and removes that link again on unbind. The parent binding class handles
 * the views it owns both before and after this class's own work.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class PrivateMsgWithTrackNoMetaViewHolder_ViewBinding extends PrivateMsgViewHolder_ViewBinding {
  private PrivateMsgWithTrackNoMetaViewHolder target;

  private View view2131297529;

  public PrivateMsgWithTrackNoMetaViewHolder_ViewBinding(final PrivateMsgWithTrackNoMetaViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no trackView; the description text names the method so the error
    // says what needed the view.
    view = Utils.findRequiredView(source, R.id.trackView, "method 'onTrackViewClick'");
    view2131297529 = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    view2131297529.setOnClickListener(null);
    view2131297529 = null;

    // The parent's bindings are released last, after this class has dropped its own listener.
    super.unbind();
  }
}
