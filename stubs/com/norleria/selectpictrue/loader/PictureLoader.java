// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) loader.PictureLoader: the chat
// screens' image display, handed on to loader.ImageLoader.
package com.norleria.selectpictrue.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class PictureLoader {
    private PictureLoader() {
    }

    /** placeholder (may be null) while loading, errorRes when the image can't be had. */
    public static void displayImage(String url, ImageView view, Drawable placeholder, int errorRes) {
        ImageLoader.show(url, view, placeholder, 0, errorRes, false);
    }

    public static void displayImageWithDefault(String url, ImageView view, int defaultRes) {
        ImageLoader.show(url, view, null, defaultRes, defaultRes, false);
    }

    public static void displayThumbnail(String url, ImageView view, int defaultRes) {
        ImageLoader.show(url, view, null, defaultRes, defaultRes, true);
    }
}
