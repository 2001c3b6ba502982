/*
 * Wires ThanksActivity to its layout. It looks up the phone hint text view and sends clicks on the
 * confirm button to the activity's onClick through a debouncing listener. unbind clears these
 * references and can run only once: a second call throws.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

/**
 * Binds the views and clicks of ThanksActivity (ButterKnife 8).
 */
public class ThanksActivity_ViewBinding implements Unbinder {
  private ThanksActivity target;

  private View view2131296630;

  public ThanksActivity_ViewBinding(ThanksActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThanksActivity_ViewBinding(final ThanksActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneHint = Utils.findRequiredViewAsType(source, R.id.phone_hint_tv, "field 'mPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgot_confirm_bt, "method 'onClick'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThanksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneHint = null;

    // Removing the listener also drops its captured reference to the activity.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
