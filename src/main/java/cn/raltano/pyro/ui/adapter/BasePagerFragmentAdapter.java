package cn.raltano.pyro.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order. Pages have no titles; the screens put
 * custom views on their tabs after TabLayout.setupWithViewPager.
 */
public class BasePagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public BasePagerFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
