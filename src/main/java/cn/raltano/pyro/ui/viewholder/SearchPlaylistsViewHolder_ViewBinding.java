/*
 * Fills SearchPlaylistsViewHolder.playlistsView from the layout and clears it on unbind. The
 * lookup throws if the view is missing or not a SearchPlaylistsView. Calling unbind a second time
 * throws because target is already null.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.SearchPlaylistsView;

public class SearchPlaylistsViewHolder_ViewBinding implements Unbinder {
  private SearchPlaylistsViewHolder target;

  public SearchPlaylistsViewHolder_ViewBinding(SearchPlaylistsViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error when the find or the cast fails.
    target.playlistsView = Utils.findRequiredViewAsType(source, R.id.playlistsView, "field 'playlistsView'", SearchPlaylistsView.class);
  }

  @Override
  public void unbind() {
    SearchPlaylistsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.playlistsView = null;
  }
}
