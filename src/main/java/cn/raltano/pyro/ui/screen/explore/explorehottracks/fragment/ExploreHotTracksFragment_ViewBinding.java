/*
 * Binds the fragment's swipe-refresh layout and RecyclerView to views found by id in the given
 * root, and clears both fields on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, naming the field in its message. unbind can run only once: it clears target,
 * so a second call throws.
 */
package cn.raltano.pyro.ui.screen.explore.explorehottracks.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ExploreHotTracksFragment_ViewBinding implements Unbinder {
    private ExploreHotTracksFragment target;

    public ExploreHotTracksFragment_ViewBinding(ExploreHotTracksFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExploreHotTracksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
