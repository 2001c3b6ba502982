/*
 * Root fragment for the shows screen: it supplies its layout and returns a new ShowsFragment when
 * the base class asks for its inner root fragment.
 */
package cn.raltano.pyro.ui.screen.shows;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;

public class ShowsRootFragment extends BaseRootFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_root;
    }

    @Override
    protected BaseInnerFragment getRootFragment() {
        return ShowsFragment.newInstance();
    }

    public static ShowsRootFragment newInstance() {
        ShowsRootFragment fragment = new ShowsRootFragment();
        return fragment;
    }

}
