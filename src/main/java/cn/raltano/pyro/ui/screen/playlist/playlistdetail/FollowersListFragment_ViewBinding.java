/*
 * Connects FollowersListFragment's @BindView fields to views. The constructor looks up the refresh
 * layout and the recycler view by id and fails if either is missing or of the wrong type. unbind
 * clears both fields and the target, so a second unbind throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class FollowersListFragment_ViewBinding implements Unbinder {
    private FollowersListFragment target;

    public FollowersListFragment_ViewBinding(FollowersListFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error message when the view is missing or has the
        // wrong type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowersListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
