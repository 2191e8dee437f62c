/*
 * Static entry point that forwards loadImage to one replaceable ImageLoader, held by a lazily
 * created singleton that installs GlideImageLoader when it is first created.
 */
package com.norleria.butler.common.utils.image;

import android.content.Context;

public final class ImageLoaderManager {

    private static ImageLoaderManager instance;
    private ImageLoader imageLoader;

    private ImageLoaderManager() {
    }

    private static ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
            // instance is assigned first, so the nested getInstance call in setImageLoader returns
            // it rather than recursing again. Any loader set later replaces Glide.
            setImageLoader(new GlideImageLoader());
        }

        return instance;
    }

    public static <T extends BaseImageConfig> void loadImage(Context context, T config) {
        getInstance().imageLoader.loadImage(context, config);
    }


    public static void setImageLoader(ImageLoader imageLoader) {
        getInstance().imageLoader = imageLoader;
    }
}
