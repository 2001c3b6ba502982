/*
 * Looks up the fragment's three required views by id and assigns them to its fields, and unbind
 * clears those fields again.
 */
package cn.raltano.pyro.ui.screen.feeds;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class FeedsFragment_ViewBinding implements Unbinder {
  private FeedsFragment target;

  /**
   * Each lookup fails with an exception if the view is missing from the layout or has a different
   * type.
   */
  public FeedsFragment_ViewBinding(FeedsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.emptyPlaceholder = Utils.findRequiredViewAsType(source, R.id.empty_place_holder, "field 'emptyPlaceholder'", EmptyPlaceholder.class);
  }

  @Override
  public void unbind() {
    FeedsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyPlaceholder = null;
  }
}
