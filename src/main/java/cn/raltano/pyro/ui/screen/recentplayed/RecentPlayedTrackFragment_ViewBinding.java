/*
 * Binds the fragment's two views with ButterKnife. The constructor finds R.id.ptr and
 * R.id.recycler_view in the source view, checks their types and stores them in the fragment's
 * fields. unbind clears those fields and drops the target.
 */
package cn.raltano.pyro.ui.screen.recentplayed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class RecentPlayedTrackFragment_ViewBinding implements Unbinder {
    private RecentPlayedTrackFragment target;

    public RecentPlayedTrackFragment_ViewBinding(RecentPlayedTrackFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecentPlayedTrackFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
