/*
 * Fragment pager that shows the fragments given through setFragments and titles each tab from a
 * string array, which defaults to the rent and trade titles in that order.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class TitledPagerAdapter extends FragmentPagerAdapter{
    /**
     * Starts empty, so getCount returns 0 until setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = new String[] {
            ResourceHelper.getString(R.string.house_info_house_rent),
            ResourceHelper.getString(R.string.house_info_house_trade)};

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> list){
        fragments = list;
    }

    public void setTitles(String[] strings){
        titles = strings;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least getCount entries; with the default two-entry array, a third
        // page would index past its end.
        return titles[position];
    }

}
