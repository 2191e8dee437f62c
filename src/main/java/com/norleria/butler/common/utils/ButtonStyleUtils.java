/*
 * Recolors RoundButton widgets between an active look and a greyed-out look, in three styles:
 * outlined, solid highlight and solid white. Each public method takes any number of buttons and
 * applies the same resource colors, fetched through ResourceHelper, to each one. Only colors
 * change; the methods do not enable or disable the buttons.
 */
package com.norleria.butler.common.utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class ButtonStyleUtils {
    // 描边按钮 状态切换
    public static void setStrokeStyle(boolean isNormal, RoundButton... btns) {
        for (RoundButton v : btns) {
            applyStrokeStyle(isNormal, v);
        }
    }
    /**
     * Outline and text share one color: highlight when normal, divider and subtitle grey
     * otherwise.
     */
    private static void applyStrokeStyle(boolean isNormal, RoundButton v) {
        if (isNormal) { // 正常
            v.setStrokeColor(ResourceHelper.getColor(R.color.color_highlight));
            v.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
        } else { // 灰色不可点击
            v.setStrokeColor(ResourceHelper.getColor(R.color.color_divider_line));
            v.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        }
    }
    // 实心按钮 状态切换
    public static void setSolidStyle(boolean isHighLight, RoundButton... btns) {
        for (RoundButton v : btns) {
            applySolidStyle(isHighLight, v);
        }
    }
    /**
     * Text stays white in both states; only the fill changes, between highlight and divider grey.
     */
    private static void applySolidStyle(boolean isHighLight, RoundButton v) {
        if (isHighLight) { // 正常，高亮显示，可以点击
            v.setSolidColor(ResourceHelper.getColor(R.color.color_highlight));
            v.setTextColor(ResourceHelper.getColor(R.color.white));
        } else { // 灰色不可点击
            v.setSolidColor(ResourceHelper.getColor(R.color.color_divider_line));
            v.setTextColor(ResourceHelper.getColor(R.color.white));
        }
    }
    
    // 白色实心按钮 状态切换
    public static void setSolidWhiteStyle(boolean isHighLight, RoundButton... btns) {
        for (RoundButton v : btns) {
            applySolidWhiteStyle(isHighLight, v);
        }
    }
    /**
     * When highlighted, the fill is white with title-colored text; the off state matches
     * applySolidStyle's grey fill and white text.
     */
    private static void applySolidWhiteStyle(boolean isHighLight, RoundButton v) {
        if (isHighLight) { // 正常，高亮显示，可以点击
            v.setSolidColor(ResourceHelper.getColor(R.color.white));
            v.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
        } else { // 灰色不可点击
            v.setSolidColor(ResourceHelper.getColor(R.color.color_divider_line));
            v.setTextColor(ResourceHelper.getColor(R.color.white));
        }
    }
}
