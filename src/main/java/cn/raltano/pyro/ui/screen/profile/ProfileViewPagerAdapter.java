package cn.raltano.pyro.ui.screen.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the profile tabs. ProfileFragment builds new tab fragments each time the profile is
 * loaded and sets a new adapter; a state adapter drops the old fragments with the old adapter, so
 * the new ones are shown instead of the ones the fragment manager still holds.
 */
public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public ProfileViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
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
