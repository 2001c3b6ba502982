/*
 * Binds the top-10 row's cover, now-playing overlay, artist label, play count, chart position and
 * download progress view onto TrackViewTop10. All of them must exist with the given types in the
 * layout. No click handlers are wired here. unbind clears the six fields and then lets the base
 * binding release its own; a second unbind throws IllegalStateException.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewTop10_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewTop10 target;

  public TrackViewTop10_ViewBinding(TrackViewTop10 target, View source) {
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genresTv'", TextView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.plays_count, "field 'playsCount'", TextView.class);
    // The chart label is found by the track_position id but stored in chartPosition.
    target.chartPosition = Utils.findRequiredViewAsType(source, R.id.track_position, "field 'chartPosition'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    TrackViewTop10 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.ivTrackCoverPlay = null;
    target.genresTv = null;
    target.playsCount = null;
    target.chartPosition = null;
    target.progress = null;

    super.unbind();
  }
}
