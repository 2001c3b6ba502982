/*
 * Connects FeaturedPlaylistsView's annotated fields to views found in its inflated layout, and
 * clears them again. The constructor lets the ViewPlaylistBase binding fill the inherited fields
 * first, then looks up each field declared in the subclass by id. unbind runs in the reverse
 * order: it nulls these fields before delegating to the base unbind.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class FeaturedPlaylistsView_ViewBinding extends ViewPlaylistBase_ViewBinding {
  private FeaturedPlaylistsView target;

  public FeaturedPlaylistsView_ViewBinding(FeaturedPlaylistsView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the message. A layout lacking any one of these views therefore fails
    // at bind time, not later at use.
    target.djAva = Utils.findRequiredViewAsType(source, R.id.item_playlist_iv_ava, "field 'djAva'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.item_playlist_tv_name, "field 'djName'", TextView.class);
    target.djGenres = Utils.findRequiredViewAsType(source, R.id.item_playlist_tv_genres, "field 'djGenres'", TextView.class);
    target.followers_count = Utils.findRequiredViewAsType(source, R.id.item_playlist_tv_count, "field 'followers_count'", TextView.class);
    target.ivConver1 = Utils.findRequiredViewAsType(source, R.id.item_playlist_iv_conver1, "field 'ivConver1'", ImageView.class);
    target.ivConver2 = Utils.findRequiredViewAsType(source, R.id.item_playlist_iv_conver2, "field 'ivConver2'", ImageView.class);
    target.ivConver3 = Utils.findRequiredViewAsType(source, R.id.item_playlist_iv_conver3, "field 'ivConver3'", ImageView.class);
    target.ivConver4 = Utils.findRequiredViewAsType(source, R.id.item_playlist_iv_conver4, "field 'ivConver4'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.item_playlist_progress, "field 'progress'", DownloadingProgressView.class);
  }

  @Override
  public void unbind() {
    FeaturedPlaylistsView target = this.target;
    // The first call set target to null, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.djGenres = null;
    target.followers_count = null;
    target.ivConver1 = null;
    target.ivConver2 = null;
    target.ivConver3 = null;
    target.ivConver4 = null;
    target.progress = null;

    super.unbind();
  }
}
