/*
 * ButterKnife binding for PictureVenueFragment: the constructor looks up the refresh layout and
 * recycler view by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package cn.raltano.pyro.ui.screen.profile.picturesvenue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class PictureVenueFragment_ViewBinding implements Unbinder {
  private PictureVenueFragment target;

  public PictureVenueFragment_ViewBinding(PictureVenueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureVenueFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
