// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) image.ImageLoader: image display
// with a default image, handed on to loader.ImageLoader.
package com.norleria.selectpictrue.image;

import android.widget.ImageView;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void display(String url, ImageView view, int defaultRes) {
        com.norleria.selectpictrue.loader.ImageLoader.show(url, view, null, defaultRes, defaultRes, false);
    }

    public static void loadImage(String url, ImageView view, int defaultRes) {
        com.norleria.selectpictrue.loader.ImageLoader.show(url, view, null, defaultRes, defaultRes, false);
    }

    public static void loadThumbnail(String url, ImageView view, int defaultRes) {
        com.norleria.selectpictrue.loader.ImageLoader.show(url, view, null, defaultRes, defaultRes, true);
    }
}
