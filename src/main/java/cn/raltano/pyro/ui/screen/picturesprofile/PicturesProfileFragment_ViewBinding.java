/*
 * Finds the recycler view and the refresh layout in a PicturesProfileFragment's root view and
 * writes them into its package-visible fields, throwing if either is absent or has the wrong type.
 * unbind sets both fields and the held target to null, and a second call throws
 * IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.picturesprofile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class PicturesProfileFragment_ViewBinding implements Unbinder {
  private PicturesProfileFragment target;

  public PicturesProfileFragment_ViewBinding(PicturesProfileFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    PicturesProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
