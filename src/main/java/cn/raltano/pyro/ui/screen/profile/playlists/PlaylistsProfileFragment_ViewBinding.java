/*
 * Looks up the fragment's swipe layout and recycler view by id and stores them in its fields,
 * failing if either is missing or of the wrong type. unbind clears those fields, and a second call
 * throws because target has already been cleared.
 */
package cn.raltano.pyro.ui.screen.profile.playlists;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class PlaylistsProfileFragment_ViewBinding implements Unbinder {
    private PlaylistsProfileFragment target;

    public PlaylistsProfileFragment_ViewBinding(PlaylistsProfileFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaylistsProfileFragment target = this.target;
        // Clearing target first makes a repeated unbind fail instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, code such as the refresh check in loadMore must handle the view
        // being gone.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
