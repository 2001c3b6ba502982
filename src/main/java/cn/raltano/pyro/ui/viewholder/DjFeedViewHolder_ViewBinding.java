/*
 * Binds DjFeedViewHolder's djView to the R.id.item_dj view of a row and sends taps on that view to
 * the holder's onClick. unbind undoes both and throws if it is called twice.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.DjFeedView;

/**
 * Binds the views and clicks of DjFeedViewHolder (ButterKnife 8).
 */
public class DjFeedViewHolder_ViewBinding implements Unbinder {
  private DjFeedViewHolder target;

  /**
   * Held only so that unbind can take the click listener off the view.
   */
  private View view2131297001;

  public DjFeedViewHolder_ViewBinding(final DjFeedViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_dj, "field 'djView' and method 'onClick'");
    target.djView = Utils.castView(view, R.id.item_dj, "field 'djView'", DjFeedView.class);
    view2131297001 = view;
    // After one click, further clicks are dropped until a reset posted to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DjFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djView = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
