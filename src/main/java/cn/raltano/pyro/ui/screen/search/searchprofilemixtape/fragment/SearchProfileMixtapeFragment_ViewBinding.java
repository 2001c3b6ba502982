/*
 * Assigns the fragment's two view fields from views found by id under the given root, and clears
 * them on unbind. Both lookups are required, so a layout without R.id.swipe_refresh or
 * R.id.recyclerView fails in the constructor. unbind works only once: a second call throws
 * IllegalStateException, because the target was already set to null.
 */
package cn.raltano.pyro.ui.screen.search.searchprofilemixtape.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchProfileMixtapeFragment_ViewBinding implements Unbinder {
    private SearchProfileMixtapeFragment target;

    public SearchProfileMixtapeFragment_ViewBinding(SearchProfileMixtapeFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchProfileMixtapeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

    }
}
