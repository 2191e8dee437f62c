/*
 * Describes one image request; the nested builder creates it and GlideImageLoader reads it.
 * Builder calls chain to collect options. build() passes the builder to the private constructor,
 * which copies every field, putting url, imageView and the drawable ids into the base-class
 * fields. Getters then expose the values.
 */
package com.norleria.butler.common.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

public class ImageConfigImpl extends BaseImageConfig {
    private int fallback;


    /**
     * Integer code that GlideImageLoader decodes: 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC.
     */
    private int cacheStrategy;

    private Transformation<Bitmap> transformation;

    private ImageView[] imageViews;

    private boolean skipCache;

    private boolean preload;

    private float thumbnailRatio;

    private boolean centerCrop;

    private boolean circle;

    /**
     * Corner radius in dp. In GlideImageLoader, values above 0 override both circle and any custom
     * transformation.
     */
    private int roundedCornerRadius;

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public float getThumbnailRatio() {
        return thumbnailRatio;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public int getFallback() {
        return fallback;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getRoundedCornerRadius() {
        return roundedCornerRadius;
    }

    /**
     * Private, so configs come only from build(). It copies each builder field, including those
     * stored in BaseImageConfig.
     */
    private ImageConfigImpl(ImageConfigBuilder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorHolder = builder.errorHolder;
        this.fallback = builder.fallback;
        this.cacheStrategy = builder.cacheStrategy;
        this.transformation = builder.transformation;
        this.imageViews = builder.imageViews;
        this.skipCache = builder.skipCache;
        this.preload = builder.preload;
        this.thumbnailRatio = builder.thumbnailRatio;
        this.centerCrop = builder.centerCrop;
        this.circle = builder.circle;
        this.roundedCornerRadius = builder.roundedCornerRadius;
    }

    public static ImageConfigBuilder builder() {
        return new ImageConfigBuilder();
    }

    /**
     * Each setter stores one option and returns this for chaining. The same builder can call
     * build() again to make another config with its current values.
     */
    public static final class ImageConfigBuilder {
        private Object url;
        private ImageView imageView;
        private int placeholder;
        private int errorHolder;
        private int fallback;

        /**
         * The default of 3 maps to DiskCacheStrategy.DATA, which caches only the original source
         * data on disk.
         */
        private int cacheStrategy = 3;

        private boolean circle;

        private Transformation<Bitmap> transformation;

        private ImageView[] imageViews;

        private boolean centerCrop;

        private boolean skipCache;

        private boolean preload;

        private float thumbnailRatio;

        private int roundedCornerRadius;

        private ImageConfigBuilder() {
        }

        /**
         * Makes GlideImageLoader crop to a circle, unless a positive corner radius is also set.
         */
        public ImageConfigBuilder circle() {
            this.circle = true;
            return this;
        }

        public ImageConfigBuilder roundedCornerRadius(int roundedCornerRadius) {
            this.roundedCornerRadius = roundedCornerRadius;
            return this;
        }


        /**
         * Accepts any model that Glide's load takes, such as a string URL, Uri, File or resource
         * id.
         */
        public ImageConfigBuilder url(Object val) {
            url = val;
            return this;
        }

        public ImageConfigBuilder imageView(ImageView val) {
            imageView = val;
            return this;
        }

        /**
         * Combined with circle or rounded corners, it crops to fill before shaping; on its own, it
         * applies Glide's centerCrop.
         */
        public ImageConfigBuilder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * Drawable resource id; 0 leaves no placeholder.
         */
        public ImageConfigBuilder placeholder(int val) {
            placeholder = val;
            return this;
        }

        /**
         * Stored as errorHolder; 0 leaves no error drawable.
         */
        public ImageConfigBuilder errorPic(int val) {
            errorHolder = val;
            return this;
        }

        /**
         * Loads a thumbnail of this fraction of the size first.
         */
        public ImageConfigBuilder thumbnailRatio(float ratio) {
            thumbnailRatio = ratio;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
