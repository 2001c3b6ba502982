/*
 * Binds the recycler and the custom swipe-refresh layout by id into DownloadedMixtapesFragment's
 * fields, and clears them on unbind.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class DownloadedMixtapesFragment_ViewBinding implements Unbinder {

    private DownloadedMixtapesFragment target;

    public DownloadedMixtapesFragment_ViewBinding(DownloadedMixtapesFragment target, View source) {
        this.target = target;
        // Throws if either id is missing or has the wrong type, and the quoted field name appears
        // in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    }

    @Override
    public void unbind() {
        DownloadedMixtapesFragment target = this.target;
        // Allowed only once; a second call is refused because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
