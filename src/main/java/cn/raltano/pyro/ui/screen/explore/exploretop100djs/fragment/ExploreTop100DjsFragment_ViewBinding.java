/*
 * Wires the fragment's swipe container and recycler fields to views found under the given root,
 * and sets them back to null on unbind.
 */
package cn.raltano.pyro.ui.screen.explore.exploretop100djs.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ExploreTop100DjsFragment_ViewBinding implements Unbinder {
    private ExploreTop100DjsFragment target;

    public ExploreTop100DjsFragment_ViewBinding(ExploreTop100DjsFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExploreTop100DjsFragment target = this.target;
        // A second unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which the null checks in its request
        // callbacks guard against.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
