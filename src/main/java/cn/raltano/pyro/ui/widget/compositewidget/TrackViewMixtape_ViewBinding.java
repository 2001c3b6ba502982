/*
 * Binds the mixtape track row's cover image, genre and play-count labels, play overlay and
 * download progress view onto TrackViewMixtape's fields, and clears them again on unbind. The base
 * binding's constructor runs first. unbind clears this class's fields before handing off to the
 * base unbind.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewMixtape_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewMixtape target;

  public TrackViewMixtape_ViewBinding(TrackViewMixtape target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genresTv'", TextView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.plays_count, "field 'playsCount'", TextView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    TrackViewMixtape target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.genresTv = null;
    target.playsCount = null;
    target.ivTrackCoverPlay = null;
    target.progress = null;

    super.unbind();
  }
}
