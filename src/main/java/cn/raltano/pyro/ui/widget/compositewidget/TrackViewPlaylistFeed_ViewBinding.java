/*
 * Binds the playlist feed row's single cover, four grid covers and track list container onto
 * TrackViewPlaylistFeed. It also wires the open-playlist button to openPlaylist through a
 * DebouncingOnClickListener that drops taps arriving too close together. ivTrackCover must be a
 * RoundedImageView in the layout, or binding fails. unbind nulls each field, detaches the button
 * listener and then releases the base binding; calling it twice throws.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrackViewPlaylistFeed_ViewBinding extends TrackViewBase_ViewBinding {
  private TrackViewPlaylistFeed target;

  /**
   * Kept so unbind can reach the button and clear its click listener.
   */
  private View openPlaylistView;

  public TrackViewPlaylistFeed_ViewBinding(final TrackViewPlaylistFeed target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivTrackCover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'ivTrackCover'", RoundedImageView.class);
    target.ivConver1 = Utils.findRequiredViewAsType(source, R.id.iv_conver1, "field 'ivConver1'", ImageView.class);
    target.ivConver2 = Utils.findRequiredViewAsType(source, R.id.iv_conver2, "field 'ivConver2'", ImageView.class);
    target.ivConver3 = Utils.findRequiredViewAsType(source, R.id.iv_conver3, "field 'ivConver3'", ImageView.class);
    target.ivConver4 = Utils.findRequiredViewAsType(source, R.id.iv_conver4, "field 'ivConver4'", ImageView.class);
    target.playlistTracksBack = Utils.findRequiredViewAsType(source, R.id.playlist_tracks_back, "field 'playlistTracksBack'", LinearLayout.class);
    // Fetched as a plain View and not stored on the target, since only its click is used.
    view = Utils.findRequiredView(source, R.id.open_playlist_btn, "method 'openPlaylist'");
    openPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlaylist();
      }
    });
  }

  @Override
  public void unbind() {
    TrackViewPlaylistFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrackCover = null;
    target.ivConver1 = null;
    target.ivConver2 = null;
    target.ivConver3 = null;
    target.ivConver4 = null;
    target.playlistTracksBack = null;

    openPlaylistView.setOnClickListener(null);
    openPlaylistView = null;

    super.unbind();
  }
}
