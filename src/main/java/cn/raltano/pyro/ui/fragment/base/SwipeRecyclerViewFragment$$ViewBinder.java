/*
 * Binds the swipe-to-refresh layout onto a SwipeRecyclerViewFragment after the parent binder has
 * bound its own views, and on unbind clears that field after the parent clears its fields; a
 * missing view fails binding.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;

public class SwipeRecyclerViewFragment$$ViewBinder<T extends SwipeRecyclerViewFragment> extends RecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
  }
}
