/*
 * Finds a queue track row's cover, play overlay, position text, like button, open button and
 * download progress view in the source hierarchy and stores them in the target's fields. The base
 * binding runs first and fills the title and artist fields. The like and open buttons get click
 * listeners that call likeTrack and openTrackDialog on the target. unbind reverses this: it clears
 * the fields and detaches both listeners, then lets the base binding clear its own fields. A
 * second unbind throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackInQueueView_ViewBinding extends TrackViewBase_ViewBinding {
  /**
   * Held so unbind can clear the target's fields; it is set to null on the first unbind, which is
   * how a repeated call is detected.
   */
  private TrackInQueueView target;

  /**
   * Kept only so unbind can remove the like button's click listener; the next field plays the same
   * role for the open button.
   */
  private View view2131297641;

  private View view2131296941;

  public TrackInQueueView_ViewBinding(final TrackInQueueView target, View source) {
    // The base binding runs first, so title and artist are bound before this class binds its own
    // views.
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.trackPosition = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'trackPosition'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // in case the view is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'likeTrack'");
    target.likeBtn = Utils.castView(view, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    view2131297641 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call likeTrack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeTrack();
      }
    });
    view = Utils.findRequiredView(source, R.id.track_open, "field 'trackOpen' and method 'openTrackDialog'");
    target.trackOpen = Utils.castView(view, R.id.track_open, "field 'trackOpen'", ImageView.class);
    view2131296941 = view;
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
    TrackInQueueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.ivTrackCoverPlay = null;
    target.trackPosition = null;
    target.likeBtn = null;
    target.trackOpen = null;
    target.progress = null;

    // Clearing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold the detached row.
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;

    // The superclass unbind runs last and clears title, artist and background; it has its own
    // already-cleared check.
    super.unbind();
  }
}
