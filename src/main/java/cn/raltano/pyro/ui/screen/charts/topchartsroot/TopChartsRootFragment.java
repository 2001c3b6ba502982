/*
 * Supplies the top charts screen's root container: it uses the shared root layout, newInstance
 * builds it without arguments, and getRootFragment hands back a fresh TopChartsFragment as the
 * first inner page.
 */
package cn.raltano.pyro.ui.screen.charts.topchartsroot;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;
import cn.raltano.pyro.ui.screen.charts.topcharts.TopChartsFragment;

public class TopChartsRootFragment extends BaseRootFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_root;
    }

    public static TopChartsRootFragment newInstance() {
        TopChartsRootFragment fragment = new TopChartsRootFragment();
        return fragment;
    }

    @Override
    protected BaseInnerFragment getRootFragment() {
        return TopChartsFragment.newInstance();
    }
}
