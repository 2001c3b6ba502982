/*
 * Extends TrackViewBase_ViewBinding, so the base constructor binds the inherited fields before the
 * five mixtape row views are bound from the same source. unbind clears this class's fields first
 * and then delegates to the base unbind.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.payments.R;

public class DownloadedTrackViewMixtape_ViewBinding extends TrackViewBase_ViewBinding {
  private DownloadedTrackViewMixtape target;

  public DownloadedTrackViewMixtape_ViewBinding(DownloadedTrackViewMixtape target, View source) {
    // super must run first; this class keeps its own typed target so that unbind can reach the
    // subclass fields.
    super(target, source);

    this.target = target;

    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", ImageView.class);
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genresTv'", TextView.class);
    target.ivTrackCoverPlay = Utils.findRequiredViewAsType(source, R.id.iv_track_cover_play, "field 'ivTrackCoverPlay'", ImageView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.plays_count, "field 'playsCount'", TextView.class);
    // progress is looked up as DownloadingProgressView, so the layout has to declare that custom
    // view under this id.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    DownloadedTrackViewMixtape target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.genresTv = null;
    target.ivTrackCoverPlay = null;
    target.playsCount = null;
    target.progress = null;

    // The base unbind runs last, after the subclass fields have been cleared.
    super.unbind();
  }
}
