// Stand-in for AndroidImageSlider (com.daimajia.slider.library.Indicators) PagerIndicator, whose served AAR has
// other member names than the code calls: a row of dots, one per slide, the current one selected.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    private a_2 visibility = a_2.Visible;

    public PagerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorVisibility(a_2 visibility) {
        this.visibility = visibility;
        setVisibility(visibility == a_2.Visible ? VISIBLE : INVISIBLE);
    }

    public a_2 getIndicatorVisibility() {
        return visibility;
    }

    /** One dot per slide, the dot at current selected. */
    public void show(int count, int current) {
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        while (getChildCount() < count) {
            View dot = new View(getContext());
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, dot(Color.WHITE));
            background.addState(new int[]{}, dot(Color.GRAY));
            dot.setBackground(background);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        for (int k = 0; k < count; k++) {
            getChildAt(k).setSelected(k == current);
        }
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /** IndicatorVisibility */
    public enum a_2 {
        Visible, Invisible
    }
}
