/*
 * Looks up pv_playlists in the item view and stores it as a ViewPlaylistInSeeMore in the holder's
 * playlistsView. unbind clears that field and releases the target.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.ViewPlaylistInSeeMore;

public class FeaturedPlaylistViewHolderInSeeMore_ViewBinding implements Unbinder {
  private FeaturedPlaylistViewHolderInSeeMore target;

  public FeaturedPlaylistViewHolderInSeeMore_ViewBinding(
      FeaturedPlaylistViewHolderInSeeMore target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewPlaylistInSeeMore.
    target.playlistsView = Utils.findRequiredViewAsType(source, R.id.pv_playlists, "field 'playlistsView'", ViewPlaylistInSeeMore.class);
  }

  @Override
  public void unbind() {
    FeaturedPlaylistViewHolderInSeeMore target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistsView = null;
  }
}
