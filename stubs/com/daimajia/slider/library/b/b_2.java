// Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderTypes) TextSliderView under its obfuscated name
// b.b_2, whose served AAR has other member names than the code calls: a slide of one image, whose ImageView has the
// app's id daimajia_slider_image.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class b_2 extends a_2 {

    public b_2(Context context) {
        super(context);
    }

    @Override
    public View e() {
        FrameLayout view = new FrameLayout(mContext);
        ImageView target = new ImageView(mContext);
        target.setId(mContext.getResources().getIdentifier("daimajia_slider_image", "id", mContext.getPackageName()));
        view.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindEventAndShow(view, target);
        return view;
    }
}
