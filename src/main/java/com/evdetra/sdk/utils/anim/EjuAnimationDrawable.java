package com.evdetra.sdk.utils.anim;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * 复制一个帧动画，单次播放结束时回调onAnimationEnd
 */
public abstract class EjuAnimationDrawable extends AnimationDrawable {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EjuAnimationDrawable(AnimationDrawable source) {
        for (int i = 0; i < source.getNumberOfFrames(); i++) {
            addFrame(source.getFrame(i), source.getDuration(i));
        }
    }

    @Override
    public void start() {
        super.start();
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnd();
            }
        }, total);
    }

    public abstract void onAnimationEnd();
}
