/*
 * Wires the views of a playlist detail layout into a PlaylistRedesignFragment and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view in the given
 * source view by resource id and casts it into the fragment's field. For the clickable views it
 * also attaches a DebouncingOnClickListener that forwards to the fragment's single onViewClicked
 * handler. Those clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind must follow the constructor and may run only once: it nulls the
 * fragment's fields, clears the listeners, and throws if called again.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.SwitchButton;

public class PlaylistRedesignFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PlaylistRedesignFragment target;

  /**
   * This and the following view fields each hold one clickable view, assigned once in the
   * constructor, so unbind can remove its listener.
   */
  private View view2131297152;

  private View view2131297151;

  private View view2131297162;

  private View view2131297037;

  private View view2131297040;

  private View view2131297156;

  private View view2131297613;

  private View view2131297575;

  /**
   * Must run on the UI thread with source being the inflated layout root. Utils.findRequiredView
   * throws if an id is absent, and the quoted field description is what names the missing view in
   * that error.
   */
  @UiThread
  public PlaylistRedesignFragment_ViewBinding(final PlaylistRedesignFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field,
    // remembered in a listener field, and given its listener.
    View view;
    target.ivPlaylistBackground = Utils.findRequiredViewAsType(source, R.id.iv_playlist_background, "field 'ivPlaylistBackground'", ImageView.class);
    target.tvPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.tv_playlist_title, "field 'tvPlaylistTitle'", TextView.class);
    target.tvPlaylistGenre = Utils.findRequiredViewAsType(source, R.id.tv_playlist_genre, "field 'tvPlaylistGenre'", TextView.class);
    target.tvPlaylistAuthor = Utils.findRequiredViewAsType(source, R.id.tv_playlist_author, "field 'tvPlaylistAuthor'", TextView.class);
    target.llPlaylistDetail = Utils.findRequiredViewAsType(source, R.id.ll_playlist_detail, "field 'llPlaylistDetail'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    // Clickable views are fetched untyped first so the same reference can be both cast into the
    // fragment field and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    view2131297152 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares onViewClicked, so the fragment has to tell them apart by the
        // View passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'onViewClicked'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playlist_back, "field 'ivPlaylistBack' and method 'onViewClicked'");
    target.ivPlaylistBack = Utils.castView(view, R.id.iv_playlist_back, "field 'ivPlaylistBack'", ImageView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playlist_info, "field 'ivPlaylistInfo' and method 'onViewClicked'");
    target.ivPlaylistInfo = Utils.castView(view, R.id.iv_playlist_info, "field 'ivPlaylistInfo'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ctbPlaylist = Utils.findRequiredViewAsType(source, R.id.ctb_playlist, "field 'ctbPlaylist'", CollapsingToolbarLayout.class);
    target.aplPlaylist = Utils.findRequiredViewAsType(source, R.id.apl_playlist, "field 'aplPlaylist'", AppBarLayout.class);
    target.frgTrackDetailPlayIv = Utils.findRequiredViewAsType(source, R.id.frg_track_detail_play_iv, "field 'frgTrackDetailPlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_shuffle, "field 'llPlayShuffle' and method 'onViewClicked'");
    target.llPlayShuffle = Utils.castView(view, R.id.ll_play_shuffle, "field 'llPlayShuffle'", LinearLayout.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlaylistPlay = Utils.findRequiredViewAsType(source, R.id.ll_playlist_play, "field 'llPlaylistPlay'", LinearLayout.class);
    target.tvDownloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tvDownloadStatus'", TextView.class);
    target.sbDownload = Utils.findRequiredViewAsType(source, R.id.sb_download, "field 'sbDownload'", SwitchButton.class);
    target.llPlaylistDownload = Utils.findRequiredViewAsType(source, R.id.ll_playlist_download, "field 'llPlaylistDownload'", LinearLayout.class);
    target.llPlaylistOperation = Utils.findRequiredViewAsType(source, R.id.ll_playlist_operation, "field 'llPlaylistOperation'", RelativeLayout.class);
    target.rvPlaylistTracks = Utils.findRequiredViewAsType(source, R.id.rv_playlist_tracks, "field 'rvPlaylistTracks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_dialog, "field 'tvShowDialog' and method 'onViewClicked'");
    target.tvShowDialog = Utils.castView(view, R.id.tv_show_dialog, "field 'tvShowDialog'", TextView.class);
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvPlaylist = Utils.findRequiredViewAsType(source, R.id.nsv_playlist, "field 'nsvPlaylist'", NestedScrollView.class);
    target.rvFollowers = Utils.findRequiredViewAsType(source, R.id.rv_followers, "field 'rvFollowers'", RecyclerView.class);
    target.llFollowers = Utils.findRequiredViewAsType(source, R.id.ll_followers, "field 'llFollowers'", LinearLayout.class);
    target.llFollowersShowAll = Utils.findRequiredViewAsType(source, R.id.ll_followers_show_all, "field 'llFollowersShowAll'", LinearLayout.class);
    target.tvFollowersCount = Utils.findRequiredViewAsType(source, R.id.tv_followers_count, "field 'tvFollowersCount'", TextView.class);
    // This view has a click handler but no field on the fragment, so it is looked up without a
    // cast and is referenced only by this object.
    view = Utils.findRequiredView(source, R.id.tv_followers_show_all, "method 'onViewClicked'");
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistRedesignFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a later call fails the check above.
    this.target = null;

    target.ivPlaylistBackground = null;
    target.tvPlaylistTitle = null;
    target.tvPlaylistGenre = null;
    target.tvPlaylistAuthor = null;
    target.llPlaylistDetail = null;
    target.ivFollow = null;
    target.llFollow = null;
    target.tvFollowCount = null;
    target.llComments = null;
    target.tvCommentsCount = null;
    target.llShare = null;
    target.ivPlaylistBack = null;
    target.ivPlaylistInfo = null;
    target.ctbPlaylist = null;
    target.aplPlaylist = null;
    target.frgTrackDetailPlayIv = null;
    target.llPlayShuffle = null;
    target.llPlaylistPlay = null;
    target.tvDownloadStatus = null;
    target.sbDownload = null;
    target.llPlaylistDownload = null;
    target.llPlaylistOperation = null;
    target.rvPlaylistTracks = null;
    target.tvShowDialog = null;
    target.nsvPlaylist = null;
    target.rvFollowers = null;
    target.llFollowers = null;
    target.llFollowersShowAll = null;
    target.tvFollowersCount = null;

    // Listeners are removed through the stored views, not through the fragment fields, which are
    // already null at this point. The followers show-all view can only be reached this way.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
  }
}
