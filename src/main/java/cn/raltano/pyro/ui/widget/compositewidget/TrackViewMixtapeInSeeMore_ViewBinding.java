/*
 * Binds the see-more mixtape row's cover, summary text, plays count, play overlay and progress
 * view after the base binding fills title and artist. Each lookup is required and fails if the
 * view is missing. unbind clears the five fields and then the base fields; a second call throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewMixtapeInSeeMore_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewMixtapeInSeeMore target;

  public TrackViewMixtapeInSeeMore_ViewBinding(TrackViewMixtapeInSeeMore target, View source) {
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    // The base binding also resolves genres_tv for tvTrackArtist, so genresTv and tvTrackArtist
    // refer to the same TextView.
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genresTv'", TextView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.plays_count, "field 'playsCount'", TextView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    TrackViewMixtapeInSeeMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.ivTrackCover = null;
    target.genresTv = null;
    target.playsCount = null;
    target.ivTrackCoverPlay = null;
    target.progress = null;

    // The base unbind runs last and clears title, artist and background.
    super.unbind();
  }
}
