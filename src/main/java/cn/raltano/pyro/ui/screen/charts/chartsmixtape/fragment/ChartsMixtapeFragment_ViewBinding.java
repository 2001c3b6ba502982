/*
 * Fills the fragment's swipe-refresh layout and recycler view fields from the inflated view, and
 * clears them again on unbind. The constructor looks both views up by id and type and fails if
 * either is missing. unbind nulls both fields and may run only once.
 */
package cn.raltano.pyro.ui.screen.charts.chartsmixtape.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class ChartsMixtapeFragment_ViewBinding implements Unbinder
{
    private ChartsMixtapeFragment target;

    public ChartsMixtapeFragment_ViewBinding(ChartsMixtapeFragment target, View source)
    {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ChartsMixtapeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind finds it null and throws.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
