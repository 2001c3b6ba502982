/*
 * Butter Knife binding that fills the fragment's two bound view fields from the inflated root and
 * clears them again on unbind. The constructor finds each id and casts it to the field's type, and
 * unbind nulls its own target first, so a second unbind throws.
 */
package cn.raltano.pyro.ui.screen.videos;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class VideosFragment_ViewBinding implements Unbinder {
    private VideosFragment target;

    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, naming the
        // field in its message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideosFragment target = this.target;
        // The null target marks bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
