/*
 * Builds matching slide-and-fade animations for showing and hiding a view, and measures a view's
 * natural size. The height passed to the animation builders is the slide distance, which callers
 * can take from getViewMeasuredHeight before the view has been laid out.
 */
package com.norleria.butler.butler.msg.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static final int ANIMATION_IN_TIME = 500;
    public static final int ANIMATION_OUT_TIME = 500;

    /**
     * Slides up from height pixels below the resting place while fading from transparent to
     * opaque, both over 500 ms; with height 200 the view starts 200 px lower.
     */
    public static Animation createInAnimation(Context context,int height){
        AnimationSet set = new AnimationSet(context, null);
        // Fill-after keeps the end state, so after the out animation the view stays moved and
        // transparent.
        set.setFillAfter(true);

        Animation animation = new TranslateAnimation(0, 0, height,0);
        animation.setDuration(ANIMATION_IN_TIME);
        set.addAnimation(animation);

        animation = new AlphaAnimation(0, 1);
        animation.setDuration(ANIMATION_IN_TIME);
        set.addAnimation(animation);
        return set;
    }
    /**
     * Mirror of the in animation: slides down by height pixels and fades to transparent.
     */
    public static Animation createOutAnimation(Context context,int height){
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        Animation animation = new TranslateAnimation(0, 0, 0,height);
        animation.setDuration(ANIMATION_OUT_TIME);
        set.addAnimation(animation);

        animation = new AlphaAnimation(1, 0);
        animation.setDuration(ANIMATION_OUT_TIME);
        set.addAnimation(animation);
        return set;
    }

    public static int getViewMeasuredHeight(View v) {
        calculateViewMeasure(v);
        return v.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View v) {
        calculateViewMeasure(v);
        return v.getMeasuredWidth();
    }

    /**
     * UNSPECIFIED with size 0 lets the view report its full content size with no parent limit, so
     * the result does not depend on a prior layout pass.
     */
    private static void calculateViewMeasure(View v){
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
    }
}
