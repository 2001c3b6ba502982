/*
 * Connects an ExploreCategoryViewHolder to its inflated row: the name text view is required and
 * gets a click listener that forwards to the holder's onClick, while the description view is
 * optional and may stay null. unbind drops these references and removes the click listener, and
 * may run only once.
 */
package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class ExploreCategoryViewHolder_ViewBinding implements Unbinder {
  private ExploreCategoryViewHolder target;

  private View view2131297555;

  @UiThread
  public ExploreCategoryViewHolder_ViewBinding(final ExploreCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_item_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.txt_item_content, "field 'tvContent'", TextView.class);
    // The clicked view is kept so unbind can detach the listener from it.
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContentDescr = Utils.findOptionalViewAsType(source, R.id.txt_item_content_descr, "field 'tvContentDescr'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvContentDescr = null;

    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
