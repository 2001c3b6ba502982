/*
 * Fills the fragment's recycler view and swipe layout from the inflated view by id, failing if
 * either is missing or of the wrong type, and nulls both fields on unbind.
 */
package cn.raltano.pyro.ui.screen.downloadsqueue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class DownloadsQueueFragment_ViewBinding implements Unbinder {
    private DownloadsQueueFragment target;

    public DownloadsQueueFragment_ViewBinding(DownloadsQueueFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_tracks_in_album_srl, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    }

    @Override
    public void unbind() {
        DownloadsQueueFragment target = this.target;
        // The target reference is dropped on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
