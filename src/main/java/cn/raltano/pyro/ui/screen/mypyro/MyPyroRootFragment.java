/*
 * Root container for My Pyro: inflates new_fragment_root and hands BaseRootFragment a fresh
 * NewMyPyroFragment as its inner root.
 */
package cn.raltano.pyro.ui.screen.mypyro;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;

public class MyPyroRootFragment extends BaseRootFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.new_fragment_root;
    }

    public static MyPyroRootFragment newInstance() {
        MyPyroRootFragment fragment = new MyPyroRootFragment();
        return fragment;
    }

    /**
     * Each call returns a new instance; none is cached here.
     */
    @Override
    protected BaseInnerFragment getRootFragment() {
        return NewMyPyroFragment.newInstance();
    }
}
