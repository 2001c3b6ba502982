/*
 * Butter Knife binder for the fragment: the constructor finds the required empty_placeholder view
 * in source and assigns it to the fragment's field, and unbind clears that field again.
 */
package cn.raltano.pyro.ui.screen.mypyro.mypyroplaylists;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.EmptyPlaceholder;

public class MyPyroPlaylistsFragment_ViewBinding implements Unbinder {
    private MyPyroPlaylistsFragment target;

    public MyPyroPlaylistsFragment_ViewBinding(MyPyroPlaylistsFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an EmptyPlaceholder.
        target.emptyPlaceholder = Utils.findRequiredViewAsType(source, R.id.empty_placeholder, "field 'emptyPlaceholder'", EmptyPlaceholder.class);
    }

    @Override
    public void unbind() {
        MyPyroPlaylistsFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyPlaceholder = null;
    }
}
