/*
 * Binds SearchShowsFragment's two views after inflation. The constructor looks up the swipe layout
 * and the RecyclerView by id and assigns them to the fragment's fields, failing through
 * findRequiredViewAsType if one is absent or of the wrong type. unbind() clears both fields and
 * the target, so a second call throws IllegalStateException.
 */
package cn.raltano.pyro.ui.screen.search.searchshows.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;

public class SearchShowsFragment_ViewBinding implements Unbinder {
  private SearchShowsFragment target;

  @UiThread
  public SearchShowsFragment_ViewBinding(SearchShowsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshCustom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShowsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the bindings can be released only once.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
