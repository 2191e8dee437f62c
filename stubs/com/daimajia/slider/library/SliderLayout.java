// Stand-in for AndroidImageSlider (com.daimajia.slider.library) SliderLayout, whose served AAR has other member names
// than the code calls: a ViewPager of slides with a dot indicator, that moves to the next slide every 4 seconds
// while auto-cycling and tells its page listeners.
package com.daimajia.slider.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    private static final long CYCLE_DELAY = 4000;

    private final ViewPagerEx viewPager;
    private final PagerIndicator indicator;
    private final List<com.daimajia.slider.library.b.a_2> sliders = new ArrayList<>();
    private boolean cycling;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
            }
            if (cycling) {
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).e();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPagerEx(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.show(sliders.size(), position);
            }
        });
    }

    /** addSlider */
    public void a(com.daimajia.slider.library.b.a_2 slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        indicator.show(sliders.size(), viewPager.getCurrentItem());
    }

    /** removeAllSliders */
    public void c() {
        sliders.clear();
        adapter.notifyDataSetChanged();
        indicator.show(0, 0);
    }

    /** startAutoCycle */
    public void a() {
        removeCallbacks(cycle);
        cycling = true;
        postDelayed(cycle, CYCLE_DELAY);
    }

    /** stopAutoCycle */
    public void b() {
        cycling = false;
        removeCallbacks(cycle);
    }

    /** addOnPageChangeListener */
    public void a(final ViewPagerEx.e_2 listener) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.a(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.b(state);
            }
        });
    }

    /** Page transition; slides here change with the pager's own transition. */
    public void setPresetTransformer(b_2 transformer) {
    }

    public void setPresetIndicator(a_2 presetIndicator) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        switch (presetIndicator) {
            case Center_Bottom:
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
            case Right_Bottom:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case Left_Bottom:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case Center_Top:
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case Right_Top:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            default:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
        }
        indicator.setLayoutParams(lp);
    }

    public void setCustomAnimation(com.daimajia.slider.library.a.b_2 animation) {
    }

    public void setIndicatorVisibility(PagerIndicator.a_2 visibility) {
        indicator.setIndicatorVisibility(visibility);
    }

    /** PresetIndicators */
    public enum a_2 {
        Center_Bottom, Right_Bottom, Left_Bottom, Center_Top, Right_Top, Left_Top
    }

    /** Transformer */
    public enum b_2 {
        Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage, Foreground2Background,
        RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut
    }
}
