/*
 * Pages a caller-supplied list of fragments, returning the page for each position from that list.
 * FragmentStatePagerAdapter saves and destroys pages that leave the pager.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);

        fragmentManager = fm;
        // The list is kept by reference, so changes the caller makes to it appear in getCount and
        // getItem once the pager is notified.
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }
}
