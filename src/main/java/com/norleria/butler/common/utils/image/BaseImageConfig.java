/*
 * Holds the fields shared by image requests: a source of any object type, the target ImageView,
 * and placeholder and error drawable ids, where GlideImageLoader treats 0 as none.
 */
package com.norleria.butler.common.utils.image;

import android.widget.ImageView;

public class BaseImageConfig {

    public Object getUrl() {
        return url;
    }

    protected Object url;

    public ImageView getImageView() {
        return imageView;
    }

    protected ImageView imageView;

    protected int placeholder;

    protected int errorHolder;

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorHolder() {
        return errorHolder;
    }
}
