// Stand-in for the company library com.norleria.selectpictrue (not served anywhere) loader.ImageLoader: shows an
// image from a URL or file path in an ImageView through the served Glide, with a placeholder while it loads and an
// error image when it fails; init gives it the context whose memory cache clearMemoryCache empties.
package com.norleria.selectpictrue.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoader {
    private static volatile Context appContext;

    private ImageLoader() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /** Empties Glide's memory cache (on the main thread, as Glide needs). */
    public static void clearMemoryCache() {
        final Context context = appContext;
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
        }
    }

    public static void display(String url, ImageView view) {
        show(url, view, null, 0, 0, false);
    }

    public static void displayImage(String url, ImageView view, int placeholderRes) {
        show(url, view, null, placeholderRes, placeholderRes, false);
    }

    public static void displayImage(String url, ImageView view, int placeholderRes, int errorRes) {
        show(url, view, null, placeholderRes, errorRes, false);
    }

    public static void load(String url, ImageView view, int placeholderRes) {
        show(url, view, null, placeholderRes, placeholderRes, false);
    }

    public static void loadImage(String url, ImageView view, int placeholderRes) {
        show(url, view, null, placeholderRes, placeholderRes, false);
    }

    public static void loadImage(String url, ImageView view, int placeholderRes, int errorRes) {
        show(url, view, null, placeholderRes, errorRes, false);
    }

    /**
     * Loads url into view. Placeholder and error are drawable resources; 0, or any number that is no resource id,
     * means none. A thumbnail shows a tenth-size version first.
     */
    public static void show(String url, ImageView view, Drawable placeholder, int placeholderRes, int errorRes, boolean thumbnail) {
        if (view == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != null) {
            options.placeholder(placeholder);
        } else if (isResource(placeholderRes)) {
            options.placeholder(placeholderRes);
        }
        if (isResource(errorRes)) {
            options.error(errorRes).fallback(errorRes);
        }
        if (thumbnail) {
            Glide.with(view).load(url).thumbnail(0.1f).apply(options).into(new Target(view));
        } else {
            Glide.with(view).load(url).apply(options).into(new Target(view));
        }
    }

    /** Shows the image in the view; keeps its request under Glide's own tag key, so callers may use the view's tag. */
    private static final class Target extends CustomViewTarget<ImageView, Drawable> {
        Target(ImageView view) {
            super(view);
        }

        @Override
        protected void onResourceLoading(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        protected void onResourceCleared(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable error) {
            view.setImageDrawable(error);
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            view.setImageDrawable(resource);
        }
    }

    private static boolean isResource(int id) {
        return (id >>> 24) != 0;
    }
}
