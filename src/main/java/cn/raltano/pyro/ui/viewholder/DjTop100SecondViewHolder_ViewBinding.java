/*
 * Binds DjTop100SecondViewHolder's djView to the R.id.item_dj view of its row and forwards taps to
 * the holder's onClick. unbind clears both the field and the listener, and a second unbind throws.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.DjTop100SecondView;

/**
 * Binds the views and clicks of DjTop100SecondViewHolder (ButterKnife 8).
 */
public class DjTop100SecondViewHolder_ViewBinding implements Unbinder {
  private DjTop100SecondViewHolder target;

  /**
   * Holds the clicked view so that unbind can still reach it after djView is cleared.
   */
  private View view2131297001;

  public DjTop100SecondViewHolder_ViewBinding(final DjTop100SecondViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_dj, "field 'djView' and method 'onClick'");
    target.djView = Utils.castView(view, R.id.item_dj, "field 'djView'", DjTop100SecondView.class);
    view2131297001 = view;
    // A quick second tap is ignored, because clicks are dropped until a reset posted to the view
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DjTop100SecondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djView = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
