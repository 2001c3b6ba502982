/*
 * Generated ButterKnife binder that wires the search screen's views and format strings into
 * SearchResultActivity after the parent binder has done its own fields. bind looks up three
 * required views by resource ID and casts each one into its field. It then reads seven
 * search-format strings from the resources of the source's context. unbind clears only the view
 * fields, so the strings stay on the target. bind must run before the activity touches any of
 * these fields.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.PlayPanelActivity$$ViewBinder;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> extends PlayPanelActivity$$ViewBinder<T> {
  
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Parent views are bound first, so the subclass fields can rely on the base binding already
    // being in place.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the ID is missing from the
    // inflated layout. castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.radiogroup_filter, "field 'radioGroupFilter'");
    target.radioGroupFilter = finder.castView(view, R.id.radiogroup_filter, "field 'radioGroupFilter'");
    view = finder.findRequiredView(source, R.id.tv_no_search_result, "field 'tvNoSearchResult'");
    target.tvNoSearchResult = finder.castView(view, R.id.tv_no_search_result, "field 'tvNoSearchResult'");
    // The strings come from the context behind the source rather than from a view. They are
    // resolved once, at bind time.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.searchAllFormat = res.getString(R.string.pyro_search_all_format);
    target.searchTracksFormat = res.getString(R.string.pyro_search_tracks_format);
    target.searchDJsFormat = res.getString(R.string.pyro_search_djs_format);
    target.searchLabelsFormat = res.getString(R.string.pyro_search_labels_format);
    target.searchMixtapesFormat = res.getString(R.string.pyro_search_mixtapes_format);
    target.searchPlaylistsFormat = res.getString(R.string.pyro_search_playlists_format);
    target.searchListenersFormat = res.getString(R.string.pyro_search_listeners_format);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // The format strings are plain values and are left as they are. Only the view references are
    // dropped.
    target.recyclerView = null;
    target.radioGroupFilter = null;
    target.tvNoSearchResult = null;
  }
}
