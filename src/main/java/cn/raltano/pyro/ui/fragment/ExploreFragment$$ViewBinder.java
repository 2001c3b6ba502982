/*
 * Looks up ExploreFragment's category label, arrow toggle, pager and category panel in the source
 * and assigns them to its fields, after the parent binder has bound its own. Unbind clears all
 * four after the parent clears its fields. Each lookup is required, so a layout that lacks any of
 * these ids fails at bind time.
 */
package cn.raltano.pyro.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.base.RecyclerViewFragment$$ViewBinder;

public class ExploreFragment$$ViewBinder<T extends ExploreFragment> extends RecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_explore_type, "field 'tvExploreType'");
    target.tvExploreType = finder.castView(view, R.id.tv_explore_type, "field 'tvExploreType'");
    view = finder.findRequiredView(source, R.id.btn_arrow_toggle, "field 'btnArrowToggle'");
    target.btnArrowToggle = finder.castView(view, R.id.btn_arrow_toggle, "field 'btnArrowToggle'");
    view = finder.findRequiredView(source, R.id.v_xviewpager, "field 'xViewPager'");
    target.xViewPager = finder.castView(view, R.id.v_xviewpager, "field 'xViewPager'");
    view = finder.findRequiredView(source, R.id.v_categories, "field 'vCategories'");
    // The category panel is kept as a plain View, so it needs no cast.
    target.vCategories = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvExploreType = null;
    target.btnArrowToggle = null;
    target.xViewPager = null;
    target.vCategories = null;
  }
}
