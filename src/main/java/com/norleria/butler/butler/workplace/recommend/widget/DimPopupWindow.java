/*
 * Wraps a PopupWindow that dims its host activity while it is shown. The nested Builder collects
 * the layout, size and dim level, and the constructor inflates that layout and creates the window.
 * show() displays the window under an anchor view and then lowers the activity window's alpha.
 * onDismiss puts the alpha back to 1.0 whenever the popup closes. After building, callers reach
 * views inside the popup through findViewById.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DimPopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Alpha given to the activity window while the popup shows. It is copied from the Builder,
     * where it defaults to 0.5.
     */
    private float dimAlpha;
    private PopupWindow popupWindow;
    /**
     * Taken from the Builder, so each instance inflates into and dims the activity that was
     * passed to its own Builder.
     */
    private Activity activity;
    private View contentView;

    public static class Builder {
        /**
         * Default dim level. 1.0 leaves the activity window unchanged, and lower values lower its
         * alpha further.
         */
        private float dimAlpha = 0.5f;
        private int layoutRes;
        /**
         * Width and height go straight to the PopupWindow constructor, so if they are never set
         * they stay 0.
         */
        private int width;
        private int height;
        private int animStyle;
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        public DimPopupWindow build() {
            return new DimPopupWindow(this);
        }
    }

    public DimPopupWindow(DimPopupWindow.Builder builder) {
        this.dimAlpha = builder.dimAlpha;
        this.activity = builder.activity;
        // Inflates into the activity that was passed to the Builder.
        this.contentView = LayoutInflater.from(activity).inflate(builder.layoutRes, null);
        this.popupWindow = new PopupWindow(contentView, builder.width, builder.height);
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets an input field inside the popup
        // bring up the soft keyboard, and the popup resizes around it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A zero animStyle keeps the PopupWindow's default animation.
        if (builder.animStyle != 0) {
            popupWindow.setAnimationStyle(builder.animStyle);
        }
        // This listener is what undims the activity, whether the popup closes through dismissPopup
        // or is closed by the framework.
        popupWindow.setOnDismissListener(this);
    }

    public void dismissPopup() {
        // The isShowing check turns a call on a popup that is already closed into a no-op.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public DimPopupWindow show(View parent, int xOffset, int yOffset) {
        if (popupWindow != null) {
            // On API 24 and above the popup is placed at an absolute screen position with x fixed
            // at 0. For example, a parent at screen y 300 with height 100 and a yOffset of 10 puts
            // the popup at (0, 410). Older versions use showAsDropDown, which applies both offsets
            // relative to the anchor.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight() + yOffset);
            } else {
                popupWindow.showAsDropDown(parent, xOffset, yOffset);
            }
            // The dim is applied only after the popup has actually been shown.
            setBackgroundAlpha(dimAlpha);
        }
        return this;
    }

    public boolean isShowing() {
        if (popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Looks the id up in the inflated content view, which exists from construction onward.
     */
    public View findViewById(int resId) {
        if (popupWindow != null) {
            return contentView.findViewById(resId);
        }
        return null;
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // The window attributes are read, changed and written back, because the window only picks
        // up the new alpha through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

}
