/*
 * Shows a horizontal strip of title TextViews with a colored bar along its bottom that follows a
 * ViewPager's scroll. Colors, visible tab count, text size and bar height come from styled
 * attributes, and each tab is the screen width divided by the visible count. Pager callbacks move
 * the bar through scrollOffset, scroll the strip near the right edge and recolor titles on
 * selection. Call setTitles before setViewPager so the first coloring reaches the titles.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.AppAttrs;

import java.util.List;

public class IndicatorLine extends LinearLayout implements ViewPager.OnPageChangeListener {

    private Paint paint;
    private int visibleCount = 4;
    private int backgroundColor = 0xffffff;
    private float lineHeight = 6;
    private int textSize = 14;

    private int scrollOffset = 0;//滚动条当前位置

    private int selectedColor;
    private int normalColor;
    private int selectedTextColor;


    private ViewPager viewPager;


    public IndicatorLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the styleable array, and each default applies
        // when an attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleables.IndicatorLines);
        visibleCount = typedArray.getInt(6, 4);
        selectedColor = typedArray.getColor(1, 0xFFFFFF);
        backgroundColor = typedArray.getInt(0, 0xAA000000);
        normalColor = typedArray.getColor(3, 0xFFFFFF);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // getDimension returns pixels, and dividing by scaledDensity turns it back into sp for
        // TextView.setTextSize; with the default of 14 and a scaledDensity of 2, the 28 px result
        // gives back 14.
        textSize = Math.round(typedArray.getDimension(5, textSize * scaledDensity) / scaledDensity);
        selectedTextColor = typedArray.getColor(4, 0xC3C3C3);
        lineHeight = typedArray.getDimension(2, lineHeight);
        typedArray.recycle();
        initView();
    }


    public IndicatorLine(Context context) {
        this(context, null);
    }





    private void initView() {
        paint = new Paint();
        setBackgroundColor(backgroundColor);

        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        updateTitleColors(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moving the origin to the bottom edge lets the bar run from -lineHeight up to 0, so it
        // sits against the bottom of the strip.
        canvas.translate(0, getHeight());
        paint.setColor(selectedColor);
        canvas.drawRect(scrollOffset, -lineHeight, scrollOffset + (getScreenWidth() / visibleCount), 0, paint);
        canvas.restore();

    }

    /**
     * Appends one tab per title and keeps any existing children; tapping a tab moves the pager, so
     * setViewPager must have run first.
     */
    public void setTitles(List<String> titles) {
        if (titles != null && titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                TextView textView = new TextView(getContext());

                textView.setTextColor(0xffffff);
                textView.setText(titles.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(textSize);
                // The width uses integer division, so 1080 px over 4 visible tabs gives 270 px per
                // tab.
                LayoutParams layoutParams = new LayoutParams(
                        getScreenWidth() / visibleCount, LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                final int index = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                addView(textView);
            }
        }
    }


    /**
     * Casts the context to Activity, so the view must be created with an Activity context.
     */
    public int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The bar's left edge is the tab width times the fractional page; with 270 px tabs,
        // position 1 and offset 0.5, it is 405.
        scrollOffset = (int) ((this.getScreenWidth() / visibleCount) * (position + positionOffset));
        invalidate();
        // Once the swipe leaves tab visibleCount-2, the strip scrolls so that slot stays in place,
        // and it stops before the last two tabs; with 4 visible 270 px tabs, position 2 and offset
        // 0.5 give destX 135.
        if (position >= visibleCount - 2 && positionOffset > 0 && position < getChildCount() - 2) {
            int destX = (int) ((position - visibleCount + 2 + positionOffset) * (this.getScreenWidth() / visibleCount));
            scrollTo(destX, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTitleColors(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Only tabs added and bars drawn afterwards use the new count, and existing tabs keep their
     * widths.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }


    /**
     * Every child is cast to TextView; a position outside the children leaves all titles in
     * normalColor.
     */
    public void updateTitleColors(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            int color = normalColor;
            if (i == position) {
                color = selectedTextColor;
            }
            textView.setTextColor(color);
        }
    }

}
