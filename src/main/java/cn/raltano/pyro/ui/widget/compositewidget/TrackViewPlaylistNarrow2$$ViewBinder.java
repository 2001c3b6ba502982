/*
 * Binds the single large cover image on top of everything the playlist binder sets up, which runs
 * first. On unbind it clears that image after the playlist fields.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife;

import cn.raltano.pyro.R;

public class TrackViewPlaylistNarrow2$$ViewBinder<T extends TrackViewPlaylistNarrow2> extends TrackViewPlaylist$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_track_cover, "field 'ivTrackCover'");
    target.ivTrackCover = finder.castView(view, R.id.iv_track_cover, "field 'ivTrackCover'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ivTrackCover = null;
  }
}
