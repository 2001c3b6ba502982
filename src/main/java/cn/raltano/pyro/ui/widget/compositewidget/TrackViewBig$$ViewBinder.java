/*
 * Extends the base track binder with tvDebugInfo, calling the parent first in both bind and unbind
 * so the inherited fields are handled alongside the new one.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;

public class TrackViewBig$$ViewBinder<T extends TrackViewBig> extends TrackViewBase$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_debug_info, "field 'tvDebugInfo'");
        target.tvDebugInfo = finder.castView(view, R.id.tv_debug_info, "field 'tvDebugInfo'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvDebugInfo = null;
    }
}
