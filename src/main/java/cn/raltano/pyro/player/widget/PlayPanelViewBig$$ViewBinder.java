/*
 * Binds the big play panel's views for ButterKnife. The parent binder binds the center panel's
 * views first. This one then finds the cover background, cover image, title and both artist text
 * views by id, casts them and stores them on the target. Clicks on the cover, title and more-info
 * views go through debounced listeners to target.onClick. unbind clears the same fields after the
 * parent has cleared its own. findRequiredView throws if an id is missing from the inflated
 * layout.
 */
package cn.raltano.pyro.player.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.raltano.pyro.R;

public class PlayPanelViewBig$$ViewBinder<T extends PlayPanelViewBig> extends PlayPanelViewCenter$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.v_cover_bg, "field 'vCoverBg'");
    target.vCoverBg = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_track_title, "field 'tvTrackTitle' and method 'onClick'");
    target.tvTrackTitle = finder.castView(view, R.id.tv_track_title, "field 'tvTrackTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_track_artist_hacky, "field 'tvTrackArtistHacky'");
    target.tvTrackArtistHacky = finder.castView(view, R.id.tv_track_artist_hacky, "field 'tvTrackArtistHacky'");
    view = finder.findRequiredView(source, R.id.tv_track_artist, "field 'tvTrackArtist'");
    target.tvTrackArtist = finder.castView(view, R.id.tv_track_artist, "field 'tvTrackArtist'");
    // The more-info view is stored in no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_more_info, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.vCoverBg = null;
    target.ivCover = null;
    target.tvTrackTitle = null;
    target.tvTrackArtistHacky = null;
    target.tvTrackArtist = null;
  }
}
