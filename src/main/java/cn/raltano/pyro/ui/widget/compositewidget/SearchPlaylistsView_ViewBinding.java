/*
 * Binds the search playlist card's avatar, title, four cover slots and track-count views to
 * SearchPlaylistsView fields. Every lookup is required and type-checked, so a layout lacking one
 * of these ids fails at construction. unbind nulls them all.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;

public class SearchPlaylistsView_ViewBinding implements Unbinder {
  private SearchPlaylistsView target;

  public SearchPlaylistsView_ViewBinding(SearchPlaylistsView target, View source) {
    this.target = target;

    // The four cover fields must be set here, because SearchPlaylistsView collects them into its
    // slot list right after binding.
    target.djAva = Utils.findRequiredViewAsType(source, R.id.djAva, "field 'djAva'", ImageView.class);
    target.djName = Utils.findRequiredViewAsType(source, R.id.djName, "field 'djName'", TextView.class);
    target.ivConver1 = Utils.findRequiredViewAsType(source, R.id.ivConver1, "field 'ivConver1'", ImageView.class);
    target.ivConver2 = Utils.findRequiredViewAsType(source, R.id.ivConver2, "field 'ivConver2'", ImageView.class);
    target.ivConver3 = Utils.findRequiredViewAsType(source, R.id.ivConver3, "field 'ivConver3'", ImageView.class);
    target.ivConver4 = Utils.findRequiredViewAsType(source, R.id.ivConver4, "field 'ivConver4'", ImageView.class);
    target.tvTracksCount = Utils.findRequiredViewAsType(source, R.id.tvTracksCount, "field 'tvTracksCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPlaylistsView target = this.target;
    // Nulling target first makes a second unbind throw "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.djAva = null;
    target.djName = null;
    target.ivConver1 = null;
    target.ivConver2 = null;
    target.ivConver3 = null;
    target.ivConver4 = null;
    target.tvTracksCount = null;
  }
}
