/*
 * Binds QuickSearchActivity's fields after the parent binder has bound the toolbar fields. Two
 * required views are looked up by id, the recycler view is cast to its field type, and the search
 * hint is read from the source's resources. unbind clears only the two view fields and leaves the
 * string set.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.ToolbarActivity$$ViewBinder;

public class QuickSearchActivity$$ViewBinder<T extends QuickSearchActivity> extends ToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.search = res.getString(R.string.pyro_action_search);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewEmpty = null;
    target.recyclerView = null;
  }
}
