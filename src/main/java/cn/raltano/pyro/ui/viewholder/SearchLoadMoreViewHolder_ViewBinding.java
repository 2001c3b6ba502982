/*
 * Fills titleTv and showMoreButton in SearchLoadMoreViewHolder and routes clicks on the button to
 * openDetail. On unbind it clears both fields and removes the listener. It implements Unbinder
 * directly, so there is no parent binding to release.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SearchLoadMoreViewHolder_ViewBinding implements Unbinder {
  private SearchLoadMoreViewHolder target;

  private View view2131297638;

  public SearchLoadMoreViewHolder_ViewBinding(final SearchLoadMoreViewHolder target,
      View source) {
    this.target = target;

    View view;
    // titleTv is found and cast in one step, and the lookup throws if the view is absent or not a
    // TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // One lookup serves the field and the click method, so the error names both when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.showMoreButton, "field 'showMoreButton' and method 'openDetail'");
    target.showMoreButton = Utils.castView(view, R.id.showMoreButton, "field 'showMoreButton'", LinearLayout.class);
    view2131297638 = view;
    // The debouncing listener collapses rapid repeat taps into a single openDetail call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLoadMoreViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.titleTv = null;
    target.showMoreButton = null;

    // Removing the listener stops the view from reaching the old holder through it.
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
  }
}
