/*
 * Binds TrackView's cover, play overlay, position label, like button, open button and progress
 * view. Taps on the like and open buttons go to likeTrack and openTrackDialog through debouncing
 * listeners. Both buttons are stored on the target and also kept here, so unbind can detach their
 * listeners. Teardown clears the fields first, then the listeners, then the base binding; a second
 * unbind throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackView_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackView target;

  private View likeBtnView;

  private View trackOpenView;

  public TrackView_ViewBinding(final TrackView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.trackPosition = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'trackPosition'", TextView.class);
    // findRequiredView is followed by castView because the same view serves as both a field and a
    // click source; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'likeTrack'");
    target.likeBtn = Utils.castView(view, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    likeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeTrack();
      }
    });
    // The view variable is reused for the second button, since likeBtnView already holds the
    // first.
    view = Utils.findRequiredView(source, R.id.track_open, "field 'trackOpen' and method 'openTrackDialog'");
    target.trackOpen = Utils.castView(view, R.id.track_open, "field 'trackOpen'", ImageView.class);
    trackOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTrackDialog();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    TrackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.ivTrackCoverPlay = null;
    target.trackPosition = null;
    target.likeBtn = null;
    target.trackOpen = null;
    target.progress = null;

    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
    trackOpenView.setOnClickListener(null);
    trackOpenView = null;

    super.unbind();
  }
}
