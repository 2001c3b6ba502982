/*
 * Fills SearchDescriptionViewHolder.playlistsView from R.id.playlists_view as a TextView and
 * clears it on unbind. A missing or wrongly typed view throws during lookup, and a second unbind
 * throws.
 */
package cn.raltano.pyro.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.raltano.pyro.R;

public class SearchDescriptionViewHolder_ViewBinding implements Unbinder {
  private SearchDescriptionViewHolder target;

  public SearchDescriptionViewHolder_ViewBinding(SearchDescriptionViewHolder target, View source) {
    this.target = target;

    target.playlistsView = Utils.findRequiredViewAsType(source, R.id.playlists_view, "field 'playlistsView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target before clearing the field, so the target's view field can still be nulled
    // afterwards.
    SearchDescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.playlistsView = null;
  }
}
