/*
 * Feeds a list of fragments to a view pager, one page per list entry. setFragments swaps the list
 * and notifies the pager. Because getItemPosition always reports POSITION_NONE, every page is
 * dropped and rebuilt on each change. removeAllFragments clears old fragments from the manager
 * first, because FragmentPagerAdapter reattaches a fragment it already finds there for a page
 * instead of calling getItem.
 */
package com.norleria.butler.butler.workplace.recommend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    /**
     * Kept so removeAllFragments can open its own transaction on the same manager the pager uses.
     */
    private FragmentManager fragmentManager;

    public FragmentPagerListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is null; otherwise every listed fragment is passed to one
     * transaction object before commit() and executePendingTransactions() are called.
     */
    public void removeAllFragments() {
        if (fragments != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                fragmentTransaction.remove(f);
            }
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    // 返回POSITION_NONE强制刷新PagerAdapter
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
