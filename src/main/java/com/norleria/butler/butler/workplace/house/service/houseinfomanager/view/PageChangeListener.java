package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v4.view.ViewPager;

/**
 * ViewPager页面变化监听器
 */
public interface PageChangeListener  extends ViewPager.OnPageChangeListener {

}
