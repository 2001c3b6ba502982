/*
 * Connects MusicProfileFragment's two view fields to views in its layout and clears them again on
 * unbind.
 */
package cn.raltano.pyro.ui.screen.profile.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class MusicProfileFragment_ViewBinding implements Unbinder {
    private MusicProfileFragment target;

    public MusicProfileFragment_ViewBinding(MusicProfileFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    }

    @Override
    public void unbind() {
        MusicProfileFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
