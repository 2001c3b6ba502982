/*
 * Connects the fragment's two @BindView fields to views looked up by id in the inflated layout,
 * and fails if either view is missing or has the wrong type. unbind nulls both fields and the
 * stored target. A second unbind throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.explore.exploresuperstardjs.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ExploreSuperStartDjsFragment_ViewBinding implements Unbinder {
    private ExploreSuperStartDjsFragment target;

    public ExploreSuperStartDjsFragment_ViewBinding(ExploreSuperStartDjsFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
        ExploreSuperStartDjsFragment target = this.target;
        // target is nulled on the first unbind, so this check turns a repeat call into an error
        // instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.swipeRefreshLayout = null;
            target.recyclerView = null;
        }
    }
}
