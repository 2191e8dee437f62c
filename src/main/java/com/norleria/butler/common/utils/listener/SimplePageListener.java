/*
 * Supplies empty onPageScrolled and onPageScrollStateChanged bodies, so subclasses need only
 * implement onPageSelected.
 */
package com.norleria.butler.common.utils.listener;

import android.support.v4.view.ViewPager;

public abstract class SimplePageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
