// Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderTypes) BaseSliderView under its obfuscated name
// b.a_2, whose served AAR has other member names than the code calls: one slide, an image loaded from a URL with
// Glide (placeholder while it loads, error image when it fails), and a click listener.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public abstract class a_2 {
    protected final Context mContext;
    private String url;
    private int emptyPlaceHolder;
    private int errorPlaceHolder;
    private c_2 scaleType = c_2.Fit;
    private b_2 onSliderClickListener;

    protected a_2(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** setScaleType */
    public a_2 a(c_2 type) {
        scaleType = type;
        return this;
    }

    /** image(url) */
    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    /** empty(resId): shown while the image loads */
    public a_2 a(int resId) {
        emptyPlaceHolder = resId;
        return this;
    }

    /** error(resId): shown when the image can't be loaded */
    public a_2 b(int resId) {
        errorPlaceHolder = resId;
        return this;
    }

    /** setOnSliderClickListener */
    public a_2 a(b_2 listener) {
        onSliderClickListener = listener;
        return this;
    }

    /** getView */
    public abstract View e();

    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.a(a_2.this);
            }
        });
        switch (scaleType) {
            case CenterCrop:
                target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CenterInside:
                target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case FitCenterCrop:
                target.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }
        RequestOptions options = new RequestOptions();
        if (emptyPlaceHolder != 0) {
            options.placeholder(emptyPlaceHolder);
        }
        if (errorPlaceHolder != 0) {
            options.error(errorPlaceHolder);
        }
        Glide.with(mContext).load(url).apply(options).into(target);
    }

    /** ScaleType */
    public enum c_2 {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    /** OnSliderClickListener: a(slider) = onSliderClick */
    public interface b_2 {
        void a(a_2 slider);
    }
}
