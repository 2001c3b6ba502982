/*
 * Binds the base track row's views. The title and artist text views are required and fail when
 * absent; the background image is bound only when the layout contains it. unbind clears the three
 * fields once and throws on a second call.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class TrackViewBase_ViewBinding implements Unbinder {
  private TrackViewBase target;

  public TrackViewBase_ViewBinding(TrackViewBase target, View source) {
    this.target = target;

    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_title, "field 'tvTrackTitle'", TextView.class);
    target.tvTrackArtist = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'tvTrackArtist'", TextView.class);
    // The optional lookup leaves ivTrackBg null when the layout has no such view, matching the
    // @Nullable field.
    target.ivTrackBg = Utils.findOptionalViewAsType(source, R.id.iv_track_bg, "field 'ivTrackBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackViewBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw.
    this.target = null;

    target.tvTrackTitle = null;
    target.tvTrackArtist = null;
    target.ivTrackBg = null;
  }
}
