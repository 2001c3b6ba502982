/*
 * Extends the list fragment binder: bind first binds recyclerView through super, then the swipe
 * refresh layout, and unbind clears both fields in that order.
 */
package cn.raltano.pyro.ui.fragment.base;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;

public class RefreshRecyclerViewFragment$$ViewBinder<T extends RefreshRecyclerViewFragment> extends RecyclerViewFragment$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Throws if the layout has no swiperefreshlayout view, using the quoted field text in the
        // message.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'"), R.id.swiperefreshlayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.swipeRefreshLayout = null;
    }
}
