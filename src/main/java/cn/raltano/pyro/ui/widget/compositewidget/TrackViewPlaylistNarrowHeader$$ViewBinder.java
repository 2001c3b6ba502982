/*
 * Binds the header's large cover, edit-title label, title input and edit-cover label after the
 * playlist binder has run. It also routes clicks from five views to the header's onClick. Each
 * listener is a debouncing listener, which drops clicks that arrive in quick succession after one
 * is taken, so a double tap triggers a single action.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class TrackViewPlaylistNarrowHeader$$ViewBinder<T extends TrackViewPlaylistNarrowHeader> extends TrackViewPlaylist$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_track_cover, "field 'ivTrackCover' and method 'onClick'");
    target.ivTrackCover = finder.castView(view, R.id.iv_track_cover, "field 'ivTrackCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_title, "field 'tvEditTitle' and method 'onClick'");
    target.tvEditTitle = finder.castView(view, R.id.tv_edit_title, "field 'tvEditTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_playlist_title, "field 'etPlaylistTitle'");
    target.etPlaylistTitle = finder.castView(view, R.id.et_playlist_title, "field 'etPlaylistTitle'");
    view = finder.findRequiredView(source, R.id.tv_edit_cover, "field 'tvEditCover' and method 'onClick'");
    target.tvEditCover = finder.castView(view, R.id.tv_edit_cover, "field 'tvEditCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The track title and the cover grid get only a click listener here and no field in this
    // binder; the grid's field was already set by the playlist binder.
    view = finder.findRequiredView(source, R.id.tv_track_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_covers, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields this binder assigned are cleared; the click listeners stay on their
    // views.
    super.unbind(target);

    target.ivTrackCover = null;
    target.tvEditTitle = null;
    target.etPlaylistTitle = null;
    target.tvEditCover = null;
  }
}
