/*
 * Root container for the explore section: it supplies its layout and gives a fresh
 * ExploreMainFragment as the first inner screen.
 */
package cn.raltano.pyro.ui.screen.explore.root;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;
import cn.raltano.pyro.ui.screen.explore.ExploreMainFragment;

public class ExploreRootFragment extends BaseRootFragment {

  @Override
  protected int getLayoutResId() {
    return R.layout.new_fragment_root;
  }

  public static ExploreRootFragment newInstance() {
    ExploreRootFragment fragment = new ExploreRootFragment();
    return fragment;
  }

  @Override
  protected BaseInnerFragment getRootFragment() {
    // A new instance is created on each call.
    return ExploreMainFragment.newInstance();
  }
}
