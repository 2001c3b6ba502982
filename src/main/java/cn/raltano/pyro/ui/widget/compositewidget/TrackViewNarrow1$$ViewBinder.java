/*
 * Adds ivTrackCover to the base track binding; the parent runs first in bind and unbind, and a
 * layout without iv_track_cover makes bind throw.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;

public class TrackViewNarrow1$$ViewBinder<T extends TrackViewNarrow1> extends TrackViewBase$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_track_cover, "field 'ivTrackCover'");
        target.ivTrackCover = finder.castView(view, R.id.iv_track_cover, "field 'ivTrackCover'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.ivTrackCover = null;
    }
}
