package cn.raltano.pyro.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.compositewidget.FeaturedPlaylistsView;

public class FeaturedPlaylistsViewHolder_ViewBinding implements Unbinder {
  private FeaturedPlaylistsViewHolder target;

  @UiThread
  public FeaturedPlaylistsViewHolder_ViewBinding(FeaturedPlaylistsViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no playlistsView or it is not a FeaturedPlaylistsView.
    target.playlistsView = Utils.findRequiredViewAsType(source, R.id.playlistsView, "field 'playlistsView'", FeaturedPlaylistsView.class);
  }

  @Override
  public void unbind() {
    FeaturedPlaylistsViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistsView = null;
  }
}
