// Stand-in for AndroidImageSlider (com.daimajia.slider.library.Tricks) ViewPagerEx, whose served AAR has other
// member names than the code calls: the slider's ViewPager, with its page listener under the obfuscated name e_2.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** OnPageChangeListener: a(int, float, int) onPageScrolled, a(int) onPageSelected, b(int) onPageScrollStateChanged. */
    public interface e_2 {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void a(int position);

        void b(int state);
    }
}
