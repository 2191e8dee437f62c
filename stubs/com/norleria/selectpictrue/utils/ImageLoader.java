// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) utils.ImageLoader: empties the
// image caches of the served Glide.
package com.norleria.selectpictrue.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static void clearMemoryCache() {
        com.norleria.selectpictrue.loader.ImageLoader.clearMemoryCache();
    }

    /** Empties Glide's disk cache (off the main thread, as Glide needs). */
    public static void clearDiskCache() {
        final Context context = com.norleria.selectpictrue.loader.ImageLoader.getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }
}
