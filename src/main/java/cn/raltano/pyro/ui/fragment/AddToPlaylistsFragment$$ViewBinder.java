/*
 * Binds the title text and the new-playlist field into an AddToPlaylistsFragment on top of
 * whatever the parent binder binds, and nulls both on unbind.
 */
package cn.raltano.pyro.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.base.RefreshRecyclerViewFragment$$ViewBinder;

public class AddToPlaylistsFragment$$ViewBinder<T extends cn.raltano.pyro.ui.fragment.AddToPlaylistsFragment> extends RefreshRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binding runs first, so a view missing there fails before these are looked up.
    super.bind(finder, target, source);

    View view;
    // Both views are required, and findRequiredView throws if either id is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_new_playlist, "field 'etNewPlaylist'");
    target.etNewPlaylist = finder.<EditText>castView(view, R.id.et_new_playlist, "field 'etNewPlaylist'");
  }

  @Override public void unbind(T target) {
    // Clears the parent's fields first, then this fragment's two views.
    super.unbind(target);

    target.tvTitle = null;
    target.etNewPlaylist = null;
  }
}
