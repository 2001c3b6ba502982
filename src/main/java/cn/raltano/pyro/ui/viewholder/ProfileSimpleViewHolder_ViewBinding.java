/*
 * Binds ProfileSimpleViewHolder's profileSimpleView to the R.id.profileSimpleView view of a row
 * and forwards taps on it to the holder's onClick. unbind clears the field and the listener, and
 * it fails on a second call.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.ProfileSimpleView;

/**
 * Binds the views and clicks of ProfileSimpleViewHolder (ButterKnife 8).
 */
public class ProfileSimpleViewHolder_ViewBinding implements Unbinder {
  private ProfileSimpleViewHolder target;

  /**
   * Held so that unbind can detach the listener, since target.profileSimpleView is nulled before
   * that step.
   */
  private View view2131297378;

  public ProfileSimpleViewHolder_ViewBinding(final ProfileSimpleViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profileSimpleView, "field 'profileSimpleView' and method 'onClick'");
    target.profileSimpleView = Utils.castView(view, R.id.profileSimpleView, "field 'profileSimpleView'", ProfileSimpleView.class);
    view2131297378 = view;
    // Further clicks are ignored until the reset that the listener posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileSimpleView = null;

    view2131297378.setOnClickListener(null);
    view2131297378 = null;
  }
}
