/*
 * Binds the playlist view's cover-grid container and its four cover images after the base binder
 * has bound the inherited views. On unbind it nulls the same five fields once the base fields are
 * cleared.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife;

import cn.raltano.pyro.R;

public class TrackViewPlaylist$$ViewBinder<T extends TrackViewPlaylist> extends TrackViewBase$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.v_covers, "field 'viewCovers'");
    // The container is kept as a plain View, so no cast is made for it.
    target.viewCovers = view;
    // Each lookup fails with the quoted field description if the layout lacks that id, so every
    // playlist layout must hold all four cover slots.
    view = finder.findRequiredView(source, R.id.iv_cover_1, "field 'ivConver1'");
    target.ivConver1 = finder.castView(view, R.id.iv_cover_1, "field 'ivConver1'");
    view = finder.findRequiredView(source, R.id.iv_cover_2, "field 'ivConver2'");
    target.ivConver2 = finder.castView(view, R.id.iv_cover_2, "field 'ivConver2'");
    view = finder.findRequiredView(source, R.id.iv_cover_3, "field 'ivConver3'");
    target.ivConver3 = finder.castView(view, R.id.iv_cover_3, "field 'ivConver3'");
    view = finder.findRequiredView(source, R.id.iv_cover_4, "field 'ivConver4'");
    target.ivConver4 = finder.castView(view, R.id.iv_cover_4, "field 'ivConver4'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.viewCovers = null;
    target.ivConver1 = null;
    target.ivConver2 = null;
    target.ivConver3 = null;
    target.ivConver4 = null;
  }
}
