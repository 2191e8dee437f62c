/*
 * Serves a given list of fragments as pager pages, titled from a string array. The page count is
 * the title array's length, so the fragment list needs at least that many entries or getItem
 * throws IndexOutOfBoundsException.
 */
package com.norleria.butler.butler.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    String[] titles;

    /**
     * @param fragments 数量必须和tab数组的个数一样
     */
    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] tabs) {
        super(fm);
        titles = tabs;
        this.fragments = fragments;
        setup();
    }

    ArrayList<Fragment> fragments;

    private void setup() {

    }
    /**
     * Replacing the titles also changes getCount, which reads the array's length.
     */
    public void setTitles(String[] titles){
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
