/*
 * Builds new rounded-corner GradientDrawable backgrounds on every call, filled either with the
 * style color from the EvdeTraManager builder, a gray color resource, or white with a thin
 * style-colored border. Callers get their own drawable each time, so changing one does not affect
 * the others. getInstance lazily creates and returns one shared instance.
 */
package com.evdetra.sdk.common;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;

public class ColorConfig {
	private static ColorConfig _instance = null;

    public static ColorConfig getInstance() {
        synchronized (ColorConfig.class) {
            if (_instance == null) {
                _instance = new ColorConfig();
            }
            return _instance;
        }
    }
    
    /** 返回有颜色，圆角的背景 */
    public GradientDrawable getStyleColorCornerDrawable(){
    	GradientDrawable gd = new GradientDrawable();
    	gd.setColor(EvdeTraManager.getInstance().getBuilder().getStyleColor());
        // The radius is given in pixels, not dp, so the visible rounding changes with screen
        // density.
        gd.setCornerRadius(10F);
    	return gd;
    }
    
    /** 返回圆角的灰色背景 */
    public GradientDrawable getBgGrayCornerDrawable(){
    	GradientDrawable gd = new GradientDrawable();
    	// The gray is resolved against EvdeTraManager.currentActivity, so that activity must
    	// already be set when this runs.
    	gd.setColor(ContextCompat.getColor(EvdeTraManager.currentActivity, R.color.gray_c3c3c3)); 
        gd.setCornerRadius(10F);
    	return gd;
    }
    
    /** 返回圆角白色背景和边框的 */
    public GradientDrawable getStyleColorStrokeCornerDrawable(){
    	GradientDrawable gd = new GradientDrawable();
    	gd.setColor(Color.WHITE);
    	gd.setCornerRadius(10F);
    	// The stroke width of 1 is in pixels, and its color is read from the builder at call time,
    	// so a later style change only affects drawables created afterwards.
    	gd.setStroke(1, EvdeTraManager.getInstance().getBuilder().getStyleColor());
    	return gd;
    }

}
