/*
 * Fills ShowAttendeesFragment's swipe-refresh layout and recycler view by looking them up by id in
 * the inflated view, and clears both references on unbind. bind must run before the fragment uses
 * either field.
 */
package cn.raltano.pyro.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ShowAttendeesFragment$$ViewBinder<T extends ShowAttendeesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and castView checks the type, so a
        // mismatched layout fails at bind time rather than later as a null or a wrong cast.
        view = finder.findRequiredView(source, 2131755509, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshCustom) finder.castView(view, 2131755509, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, 2131755017, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, 2131755017, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's hold on views that belong to a destroyed
        // layout.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
