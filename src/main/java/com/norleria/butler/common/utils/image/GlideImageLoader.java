/*
 * Turns an ImageConfigImpl into one Glide request. It checks its inputs, maps the integer cache
 * code, picks one transformation, adds the drawables and loads into the config's ImageView. Later
 * shape options override earlier ones, so at most one transformation is applied.
 */
package com.norleria.butler.common.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norleria.butler.common.utils.DisplayUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader implements ImageLoader<ImageConfigImpl> {
    @Override
    public void loadImage(Context context, ImageConfigImpl imgConfigImpl) {

        // Context, config and ImageView are all required, and each missing one throws
        // NullPointerException before any Glide work starts.
        if (context == null) {
            throw new NullPointerException("Context is required");
        }

        if (imgConfigImpl == null) {
            throw new NullPointerException("ImageConfigImpl is required");
        }

        if (imgConfigImpl.getImageView() == null) {
            throw new NullPointerException("Imageview is required");
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imgConfigImpl.getUrl());

        RequestOptions requestOptions = new RequestOptions();
        // A ratio of 0 or less, the builder default, skips the thumbnail request.
        if (imgConfigImpl.getThumbnailRatio() > 0) {
            requestBuilder.thumbnail(imgConfigImpl.getThumbnailRatio());
        }
        // Codes 0 to 4 map to ALL, NONE, RESOURCE, DATA and AUTOMATIC, and any other value leaves
        // Glide's default. The builder default of 3 selects DATA.
        switch (imgConfigImpl.getCacheStrategy()) {
            case 0:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                break;
        }
        Transformation transformation = imgConfigImpl.getTransformation();
        // Circle replaces any custom transformation. With centerCrop, the bitmap is first cropped
        // to fill the view and then cut to a circle.
        if (imgConfigImpl.isCircle()) {
            if (imgConfigImpl.isCenterCrop())
                transformation = new MultiTransformation<>(new CenterCrop(), new CropCircleTransformation());
            else
                transformation = new CropCircleTransformation();
        }

        int roundedCornerRadius = imgConfigImpl.getRoundedCornerRadius();
        // Corners are checked last, so a radius above 0 wins over circle. The radius is in dp, so
        // 8 becomes DisplayUtils.dpToPx(8) pixels, with a margin of 0.
        if (roundedCornerRadius > 0) {
            if (imgConfigImpl.isCenterCrop())
                transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(
                        DisplayUtils.dpToPx(roundedCornerRadius), 0));
            else
                transformation = new RoundedCornersTransformation(DisplayUtils.dpToPx(roundedCornerRadius), 0);
        }

        // Plain centerCrop applies only when no transformation was chosen. Otherwise it is already
        // inside the MultiTransformation, or it is dropped in favour of a custom transformation.
        if (transformation != null) {
            requestOptions.transform(transformation);
        } else if (imgConfigImpl.isCenterCrop()) {
            requestOptions.centerCrop();
        }

        // A resource id of 0 means no drawable here, and the same holds for the error and fallback
        // checks below.
        if (imgConfigImpl.getPlaceholder() != 0) {
            requestOptions.placeholder(imgConfigImpl.getPlaceholder());
        }
        if (imgConfigImpl.getErrorHolder() != 0) {
            requestOptions.error(imgConfigImpl.getErrorHolder());
        }
        if (imgConfigImpl.getFallback() != 0) {
            requestOptions.fallback(imgConfigImpl.getFallback());
        }

        // Turns off Glide's default transition, so the image appears without a fade.
        requestOptions.dontAnimate();
        requestBuilder.apply(requestOptions).into(imgConfigImpl.getImageView());
    }
}
