/*
 * Fills ProfilePlaylistsViewHolder.playlistsView from the layout and clears it on unbind. The
 * lookup throws if the view is missing or has another type. A second unbind throws because target
 * is already null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.ProfilePlaylistsView;

public class ProfilePlaylistsViewHolder_ViewBinding implements Unbinder {
  private ProfilePlaylistsViewHolder target;

  public ProfilePlaylistsViewHolder_ViewBinding(ProfilePlaylistsViewHolder target, View source) {
    this.target = target;

    // Finds and casts in one step; the quoted field name appears in the error when either step
    // fails.
    target.playlistsView = Utils.findRequiredViewAsType(source, R.id.playlistsView, "field 'playlistsView'", ProfilePlaylistsView.class);
  }

  @Override
  public void unbind() {
    ProfilePlaylistsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.playlistsView = null;
  }
}
