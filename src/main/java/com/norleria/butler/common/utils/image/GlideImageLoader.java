package com.norleria.butler.common.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.d.a.g_2;
import com.bumptech.glide.c.n;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f.e_2;
import com.bumptech.glide.i;
import com.norleria.butler.common.utils.DisplayUtils;

public class GlideImageLoader implements ImageLoader<ImageConfigImpl> {
    @Override
    public void loadImage(Context context, ImageConfigImpl imgConfigImpl) {

        if (context == null) {
            throw new NullPointerException("Context is required");
        }

        if (imgConfigImpl == null) {
            throw new NullPointerException("ImageConfigImpl is required");
        }

        if (imgConfigImpl.getImageView() == null) {
            throw new NullPointerException("Imageview is required");
        }

        i<Drawable> requestBuilder = c_2.b(context).a(imgConfigImpl.getUrl());

        e_2 requestOptions = new e_2();
        if (imgConfigImpl.getThumbnailRatio() > 0) {
            requestBuilder.a(imgConfigImpl.getThumbnailRatio());
        }
        switch (imgConfigImpl.getCacheStrategy()) {
            case 0:
                requestOptions.b(com.bumptech.glide.c.b.i.a);
                break;
            case 1:
                requestOptions.b(com.bumptech.glide.c.b.i.b);
                break;
            case 2:
                requestOptions.b(com.bumptech.glide.c.b.i.d);
                break;
            case 3:
                requestOptions.b(com.bumptech.glide.c.b.i.c);
                break;
            case 4:
                requestOptions.b(com.bumptech.glide.c.b.i.e);
                break;
            default:
                break;
        }
        n transformation = imgConfigImpl.getTransformation();
        if (imgConfigImpl.isCircle()) {
            if (imgConfigImpl.isCenterCrop())
                transformation = new com.bumptech.glide.c.i<>(new g_2(), new c.a.a.a.b_2());
            else
                transformation = new c.a.a.a.b_2();
        }

        int roundedCornerRadius = imgConfigImpl.getRoundedCornerRadius();
        if (roundedCornerRadius > 0) {
            if (imgConfigImpl.isCenterCrop())
                transformation = new com.bumptech.glide.c.i<>(new g_2(), new c.a.a.a.c_2(
                        DisplayUtils.dpToPx(roundedCornerRadius), 0));
            else
                transformation = new c.a.a.a.c_2(DisplayUtils.dpToPx(roundedCornerRadius), 0);
        }

        if (transformation != null) {
            requestOptions.a(transformation);
        } else if (imgConfigImpl.isCenterCrop()) {
            requestOptions.e();
        }

        if (imgConfigImpl.getPlaceholder() != 0) {
            requestOptions.a(imgConfigImpl.getPlaceholder());
        }
        if (imgConfigImpl.getErrorHolder() != 0) {
            requestOptions.c(imgConfigImpl.getErrorHolder());
        }
        if (imgConfigImpl.getFallback() != 0) {
            requestOptions.b(imgConfigImpl.getFallback());
        }

        requestOptions.h();
        requestBuilder.a(requestOptions).a(imgConfigImpl.getImageView());
    }
}
