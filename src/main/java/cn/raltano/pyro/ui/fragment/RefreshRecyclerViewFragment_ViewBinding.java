/*
 * Fills swipeRefreshLayout on a RefreshRecyclerViewFragment and clears it again, with the parent
 * binding handling the fields above it.
 */
package cn.raltano.pyro.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class RefreshRecyclerViewFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private RefreshRecyclerViewFragment target;

  public RefreshRecyclerViewFragment_ViewBinding(RefreshRecyclerViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: the field becomes null instead of failing when the layout lacks this view.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    RefreshRecyclerViewFragment target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the parent clears its own.
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
