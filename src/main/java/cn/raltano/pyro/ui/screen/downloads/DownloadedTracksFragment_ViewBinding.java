/*
 * Butter Knife binder for DownloadedTracksFragment: after the parent binding runs, the constructor
 * looks up the RecyclerView and SwipeRefreshCustom by id and stores them on the fragment. unbind
 * clears both fields once and then lets the parent clear its own.
 */
package cn.raltano.pyro.ui.screen.downloads;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.RefreshRecyclerViewFragment_ViewBinding;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class DownloadedTracksFragment_ViewBinding extends RefreshRecyclerViewFragment_ViewBinding {
  private DownloadedTracksFragment target;

  @UiThread
  public DownloadedTracksFragment_ViewBinding(DownloadedTracksFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
    // field name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frg_track_items_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_track_items_srl, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
  }

  @Override
  public void unbind() {
    DownloadedTracksFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
