// Stand-in for the company library com.norleria.photoview (not served anywhere) PhotoViewAttacher: the touch handling
// of a PhotoView. A single tap tells the OnPhotoTapListener where, as fractions of the view's width and height;
// a double tap zooms in to 2x or back out.
package com.norleria.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float ZOOMED_SCALE = 2f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    onPhotoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
                }
                return imageView.performClick() || onPhotoTapListener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = imageView.getScaleX() < ZOOMED_SCALE ? ZOOMED_SCALE : 1f;
                imageView.setPivotX(e.getX());
                imageView.setPivotY(e.getY());
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public interface OnPhotoTapListener {
        /** x and y are fractions (0..1) of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
