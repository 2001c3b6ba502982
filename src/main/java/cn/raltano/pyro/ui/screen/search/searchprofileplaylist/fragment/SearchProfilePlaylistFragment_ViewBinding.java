/*
 * Binds the fragment's swipe layout and RecyclerView by id from the root view at construction and
 * clears both on unbind. A missing or mistyped view fails inside findRequiredViewAsType with the
 * quoted field name in its message.
 */
package cn.raltano.pyro.ui.screen.search.searchprofileplaylist.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchProfilePlaylistFragment_ViewBinding implements Unbinder {
  private SearchProfilePlaylistFragment target;

  public SearchProfilePlaylistFragment_ViewBinding(SearchProfilePlaylistFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchProfilePlaylistFragment target = this.target;
    // Unbind may run only once; a second call throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
