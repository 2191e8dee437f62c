/*
 * Shows a popup of six filter tabs and reports which one is tapped. Positions in a fixed array of
 * tab ids double as selection indexes. A tap maps its id to -1..4, shifts it to 0..5, restyles the
 * old and new tabs, dismisses the popup, then calls the listener with the shifted index. select
 * sets the highlighted tab by the same 0..5 index without dismissing or notifying.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

public class ProbabilityFilterPopup extends PopupWindow {
    public interface SelectListener {
        void onSelected(View view, int type);
    }
    private View contentView;
    /**
     * Position in this array is the selection index: 0 is tv_all and 5 is
     * tv_have_probability_80_up, matching the shifted values from onOptionChosen.
     */
    private int[] tabIds;
    private SelectListener listener;
    /**
     * Index into tabIds of the highlighted tab. It starts at 0 even though no tab has been styled
     * yet.
     */
    private int selectedIndex = 0; // 缺省为 0

    public ProbabilityFilterPopup(View contentView, int width, int height) {
        super(contentView, width, height);
        this.contentView = contentView;

        tabIds = new int[]{R.id.tv_all, R.id.tv_have_probability, R.id.tv_have_probability_20_up,
                R.id.tv_have_probability_40_up, R.id.tv_have_probability_60_up, R.id.tv_have_probability_80_up};

        init(contentView);
    }

    private void init(View contentView) {
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindClicks(contentView, tabIds);
    }

    /**
     * 外部调用选择指定项
     */
    public void select(int type) {
        // Takes a 0..5 index into tabIds, not the -1..4 click values; any value outside 0..5
        // throws ArrayIndexOutOfBoundsException.
        updateSelection(type);
    }

    private void updateSelection(int type) {
        // The old tab is cleared only when it differs, so reselecting the current tab just styles
        // it as selected again.
        if (selectedIndex != type) {
            View viewGone = contentView.findViewById(tabIds[selectedIndex]);
            styleTab(viewGone, false);
        }

        View viewShow = contentView.findViewById(tabIds[type]);
        styleTab(viewShow, true);

        selectedIndex = type;
    }

    private void bindClicks(View rootView, int[] ids) {
        for (int id : ids) {
            // Every id must exist inside rootView; a missing one gives null, and
            // setOnClickListener then throws.
            View view = rootView.findViewById(id);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the tapped id to -1..4. For example, tv_have_probability_40_up gives 2,
                    // which onOptionChosen shifts to 3, the position of that id in tabIds.
                    switch (v.getId()) {
                        case R.id.tv_all:
                            onOptionChosen(v, -1);
                            break;
                        case R.id.tv_have_probability:
                            onOptionChosen(v, 0);
                            break;
                        case R.id.tv_have_probability_20_up:
                            onOptionChosen(v, 1);
                            break;
                        case R.id.tv_have_probability_40_up:
                            onOptionChosen(v, 2);
                            break;
                        case R.id.tv_have_probability_60_up:
                            onOptionChosen(v, 3);
                            break;
                        case R.id.tv_have_probability_80_up:
                            onOptionChosen(v, 4);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void styleTab(View view, boolean select) {
        // The cast requires every tab in tabIds to be a TextView.
        TextView tv = (TextView) view;
        tv.setBackgroundResource(select ? R.drawable.bg_white_stroke_red_r3 : R.drawable.bg_3f5_r3);
        tv.setTextColor(ResourceHelper.getColor(select ? R.color.color_highlight : R.color.color_text_title));
    }

    /**
     * @param type -1 全部，0 有概率，1 >=20%，2 >=40%，3 >=60%，4 >=80%
     */
    private void onOptionChosen(View view, int type) {
        // The shifted value is what the listener receives, not the -1..4 value listed in the
        // parameter description.
        type += 1; // 从0开始

        updateSelection(type);

        // Dismissing before notifying means the listener runs with the popup closed and
        // selectedIndex already updated.
        dismiss();

        if (listener != null) {
            listener.onSelected(view, type);
        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }
}
