/*
 * Builds a segmented row of RadioButtons, one per TabItem, separated by one-pixel dividers, and
 * keeps one button checked. addTabs appends items, and populate rebuilds all views and then
 * selects the stored child index through setCurrentItem. That selection calls performClick, so the
 * listener hears about it just as it would a tap, with the tab's id read back from the button tag.
 */
package com.norleria.butler.common.widget.tabview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norleria.butler.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部选项卡
 */
public class TabButton extends LinearLayout implements View.OnClickListener {

    private List<TabItem> tabs = new ArrayList<>();
    public TabButton(Context context) {
        super(context);
        setup();
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @TargetApi(11)
    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(21)
    public TabButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        // The 1px padding leaves the container background showing as a border around the buttons.
        setBackgroundResource(R.drawable.tab_deault_bg);
        setPadding(1, 1, 1, 1);
    }

    /**
     * 设置数据
     */
    public void addTabs(List<TabItem> datas) {
        // Appends rather than replaces; call clearTabs first to start over.
        tabs.addAll(datas);
        populate();
    }

    private int currentIndex = 0;
    private void populate() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tab = tabs.get(i);
            RadioButton rb = (RadioButton) inflate(getContext(), R.layout.item_tab_layout, null);
            rb.setText(tab.title);
            rb.setOnClickListener(this);
            rb.setTag(tab.id);
            addView(rb);

            // The first button gets the left shape, the last the right one and the rest the middle
            // one. A divider follows every button except the last, and a lone tab gets the left
            // shape plus a trailing divider.
            if (i == 0) {
                rb.setBackgroundResource(R.drawable.tab_left_bg);
                addDivider();
            } else if (i == tabs.size() - 1) {
                rb.setBackgroundResource(R.drawable.tab_right_bg);
            } else {
                rb.setBackgroundResource(R.drawable.tab_mid_bg);
                addDivider();
            }
        }
        // Guards setCurrentItem, which reads getChildAt and would get null when there are no
        // children.
        if (getChildCount() > 0) {
            setCurrentItem(currentIndex);
        }
    }

    /**
     * 添加分割线
     */
    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#c7cdd6"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(divider);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof RadioButton) {
            checkButton(v);
            if (tabListener != null) {
                // The tag holds the boxed TabItem id set in populate; it is turned back into an
                // int through its string form.
                tabListener.onTabClick(Integer.parseInt(v.getTag().toString()));
            }
        }
    }

    /**
     * Checks only v and unchecks every other RadioButton child, skipping dividers.
     */
    private void checkButton(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            View btnView = getChildAt(i);
            if (btnView instanceof RadioButton) {
                if (btnView == v) {
                    ((RadioButton) btnView).setChecked(true);
                } else {
                    ((RadioButton) btnView).setChecked(false);
                }
            }
        }
    }

    /**
     * 清空数据
     */
    public void clearTabs() {
        tabs.clear();
        removeAllViews();
        currentIndex = 0;
    }

    /**
     * 选中指定下标
     */
    public void setCurrentItem(int idx) {
        // idx counts child views, dividers included: with three tabs the children are button,
        // divider, button, divider, button, so the second tab is at index 2.
        currentIndex = idx;
        View item = getChildAt(idx);
        checkButton(item);
        item.performClick();
    }

    /**
     * Returns the child index last passed to setCurrentItem, not a tab id; taps don't change it.
     */
    public int getCurrentId(){
        return currentIndex;
    }

    public interface OnTabClickListener {
        void onTabClick(int tabId);
    }

    private OnTabClickListener tabListener = null;

    public void setOnClickTabListener(OnTabClickListener l) {
        tabListener = l;
    }

}
