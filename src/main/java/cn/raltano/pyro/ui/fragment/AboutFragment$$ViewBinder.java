/*
 * Loads the black color resource into an AboutFragment; no views are bound, so unbind has nothing
 * to clear.
 */
package cn.raltano.pyro.ui.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.raltano.pyro.R;

public class AboutFragment$$ViewBinder<T extends cn.raltano.pyro.ui.fragment.AboutFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    target.colorBlack = finder.getContext(source).getResources().getColor(R.color.pyro_black);
  }

  @Override public void unbind(T target) {
  }
}
