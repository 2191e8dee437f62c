/*
 * A LinearLayout whose IndicatorLine and ViewPager children are found by id through ButterKnife
 * bindings; its constructors only pass through to LinearLayout and do no binding themselves.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;

public class PhotoBannerView extends LinearLayout {

    @BindView(R.id.indicatorline)
    IndicatorLine indicatorline;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    protected PhotoBannerView(){
        super(null);
    }

    public PhotoBannerView(Context context) {
        super(context);
    }

    public PhotoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
