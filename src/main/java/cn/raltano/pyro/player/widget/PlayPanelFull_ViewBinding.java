/*
 * Binds the full player panel's views to PlayPanelFull's fields and wires clickable views to its
 * methods through ButterKnife's helpers, after the base binding sets the shared fields. Every
 * lookup is required, so a layout missing any of these ids fails at bind time. Clickable views are
 * also kept here, so unbind can detach their listeners after clearing the target's fields. unbind
 * must run once; a second call throws.
 */
package cn.raltano.pyro.player.widget;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.DownloadingProgressView;
import cn.raltano.pyro.ui.widget.compositewidget.ImageSwipeView;

public class PlayPanelFull_ViewBinding extends PlayPanelViewBase_ViewBinding {
  /**
   * Cleared at the start of unbind; null marks the binding as already released.
   */
  private PlayPanelFull target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.progress.
   */
  private View progressClickView;

  private View collapseBtnView;

  private View playBackView;

  private View playFvrdView;

  private View likeBtnView;

  private View playModeBtnView;

  private View listViewBtnView;

  private View mixtapeBtnView;

  /**
   * The about, comments, share and menu views have no target field; this binding holds the only
   * reference used to detach their listeners.
   */
  private View aboutView;

  private View commentsView;

  private View shareView;

  private View menuView;

  /**
   * Must run on the UI thread, since it reads views and sets their listeners.
   */
  @UiThread
  public PlayPanelFull_ViewBinding(final PlayPanelFull target, View source) {
    // The base binding runs first, so its fields are set before this constructor adds the
    // full-panel ones; its unbind runs last.
    super(target, source);

    this.target = target;

    // Looks up the id under source and casts it; the quoted text only names the field in the error
    // raised if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagsBack = Utils.findRequiredViewAsType(source, R.id.tags_back, "field 'tagsBack'", LinearLayout.class);
    // Reused for each view that also gets a click listener; lookup and cast are split so the raw
    // view can be kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'download'");
    target.progress = Utils.castView(view, R.id.progress, "field 'progress'", DownloadingProgressView.class);
    progressClickView = view;
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // the main thread re-enables them, then calls download on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    target.aboutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.about_fragment_container, "field 'aboutFragmentContainer'", FrameLayout.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    target.mainPlayerContainer = Utils.findRequiredViewAsType(source, R.id.main_player_container, "field 'mainPlayerContainer'", FrameLayout.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.back_fl, "field 'backFl'", FrameLayout.class);
    // Same pattern as progress: field, kept view, and collapseView on click.
    view = Utils.findRequiredView(source, R.id.collapse_btn, "field 'collapseBtn' and method 'collapseView'");
    target.collapseBtn = Utils.castView(view, R.id.collapse_btn, "field 'collapseBtn'", ImageView.class);
    collapseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseView();
      }
    });
    // Views without listeners are bound in one call and kept only on the target.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", ImageSwipeView.class);
    target.trackInfoContainer = Utils.findRequiredViewAsType(source, R.id.track_info_container, "field 'trackInfoContainer'", LinearLayout.class);
    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.cur_track_title, "field 'tvTrackTitle'", TextView.class);
    target.tvTrackArtist = Utils.findRequiredViewAsType(source, R.id.cur_track_artist, "field 'tvTrackArtist'", TextView.class);
    target.characteristicsFirst = Utils.findRequiredViewAsType(source, R.id.characteristics_first, "field 'characteristicsFirst'", TextView.class);
    target.characteristicsSecond = Utils.findRequiredViewAsType(source, R.id.characteristics_second, "field 'characteristicsSecond'", TextView.class);
    target.characteristicsThird = Utils.findRequiredViewAsType(source, R.id.characteristics_third, "field 'characteristicsThird'", TextView.class);
    target.genresTv = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genresTv'", TextView.class);
    target.trackTimeCur = Utils.findRequiredViewAsType(source, R.id.track_time_current, "field 'trackTimeCur'", TextView.class);
    target.trackTimeAll = Utils.findRequiredViewAsType(source, R.id.track_time_all, "field 'trackTimeAll'", TextView.class);
    target.curTrack = Utils.findRequiredViewAsType(source, R.id.cur_track, "field 'curTrack'", TextView.class);
    target.playsCount = Utils.findRequiredViewAsType(source, R.id.plays_count, "field 'playsCount'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likesCount'", TextView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.download_count, "field 'downloadCount'", TextView.class);
    // Each button from here through the mixtape button follows the progress pattern, pairing one
    // field with one target method.
    view = Utils.findRequiredView(source, R.id.player_back, "field 'playBack' and method 'backClick'");
    target.playBack = Utils.castView(view, R.id.player_back, "field 'playBack'", ImageView.class);
    playBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_fvrd, "field 'playFvrd' and method 'frvrdClick'");
    target.playFvrd = Utils.castView(view, R.id.player_fvrd, "field 'playFvrd'", ImageView.class);
    playFvrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frvrdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'likeBtn' and method 'likeTrack'");
    target.likeBtn = Utils.castView(view, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    likeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeTrack();
      }
    });
    // The seek bar is bound as a field only; this binding attaches no listener to it.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.player_seekbar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_mode, "field 'playModeBtn' and method 'playModeChanged'");
    target.playModeBtn = Utils.castView(view, R.id.play_mode, "field 'playModeBtn'", ImageView.class);
    playModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playModeChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_view_btn, "field 'listViewBtn' and method 'openPlaylist'");
    target.listViewBtn = Utils.castView(view, R.id.list_view_btn, "field 'listViewBtn'", ImageView.class);
    listViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.mixtape_btn, "field 'mixtapeBtn' and method 'openMixtape'");
    target.mixtapeBtn = Utils.castView(view, R.id.mixtape_btn, "field 'mixtapeBtn'", ImageView.class);
    mixtapeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMixtape();
      }
    });
    target.plaerController = Utils.findRequiredViewAsType(source, R.id.plaer_controller, "field 'plaerController'", RelativeLayout.class);
    // Bound for its click only: the view is not stored on the target, just in aboutView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.open_about_fragment, "method 'openAboutFragment'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAboutFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.comments_view_panel_item_menu, "method 'openComments'");
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view_panel_item_menu, "method 'openShareDialog'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShareDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_view_panel_item_menu, "method 'openMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });

    // The resource is read through the source view's context, as the binding holds no context of
    // its own.
    Context context = source.getContext();
    // trackFrom is set from the player_full string once, at bind time; this binding never updates
    // it afterwards.
    target.trackFrom = context.getResources().getString(R.string.player_full);
  }

  /**
   * Releases the target: clears its view fields, detaches listeners from the kept views, then lets
   * the base binding release its own part.
   */
  @Override
  public void unbind() {
    PlayPanelFull target = this.target;
    // A second unbind throws here, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    // Nulling these lets the views be collected while PlayPanelFull itself stays alive.
    target.toolbar = null;
    target.tagsBack = null;
    target.progress = null;
    target.aboutFragmentContainer = null;
    target.layoutBack = null;
    target.mainPlayerContainer = null;
    target.backFl = null;
    target.collapseBtn = null;
    target.swiper = null;
    target.trackInfoContainer = null;
    target.tvTrackTitle = null;
    target.tvTrackArtist = null;
    target.characteristicsFirst = null;
    target.characteristicsSecond = null;
    target.characteristicsThird = null;
    target.genresTv = null;
    target.trackTimeCur = null;
    target.trackTimeAll = null;
    target.curTrack = null;
    target.playsCount = null;
    target.likesCount = null;
    target.commentsCount = null;
    target.downloadCount = null;
    target.playBack = null;
    target.playFvrd = null;
    target.likeBtn = null;
    target.seekBar = null;
    target.playModeBtn = null;
    target.listViewBtn = null;
    target.mixtapeBtn = null;
    target.plaerController = null;

    // Each listener holds the target captured in the constructor; removing them stops the views
    // from keeping PlayPanelFull reachable.
    progressClickView.setOnClickListener(null);
    progressClickView = null;
    collapseBtnView.setOnClickListener(null);
    collapseBtnView = null;
    playBackView.setOnClickListener(null);
    playBackView = null;
    playFvrdView.setOnClickListener(null);
    playFvrdView = null;
    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
    playModeBtnView.setOnClickListener(null);
    playModeBtnView = null;
    listViewBtnView.setOnClickListener(null);
    listViewBtnView = null;
    mixtapeBtnView.setOnClickListener(null);
    mixtapeBtnView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    // Base cleanup runs last, mirroring the constructor, where the base ran first.
    super.unbind();
  }
}
