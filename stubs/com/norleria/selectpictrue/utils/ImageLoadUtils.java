// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) utils.ImageLoadUtils: image
// display, handed on to loader.ImageLoader.
package com.norleria.selectpictrue.utils;

import android.widget.ImageView;

public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void displayImage(String url, ImageView view, int defaultRes) {
        com.norleria.selectpictrue.loader.ImageLoader.show(url, view, null, defaultRes, defaultRes, false);
    }

    public static void loadImage(String url, ImageView view, int placeholderRes, int errorRes) {
        com.norleria.selectpictrue.loader.ImageLoader.show(url, view, null, placeholderRes, errorRes, false);
    }
}
