/*
 * A centred TextView whose background is a rounded GradientDrawable, optionally stroked and
 * dashed, built from the rb_ attributes. The constructor reads the attributes into the fields,
 * then updateBackground builds a new RoundDrawable from them. Each setter changes one field and
 * rebuilds the background the same way. RoundDrawable follows the view's state to swap fill
 * colours and, in auto mode, keeps the corners at half the shorter side.
 */
package com.norleria.butler.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public final class RoundButton extends TextView {

  int strokeColor = 0;
  int strokeWidth = 0;
  int dashWidth = 0;
  int dashGap = 0;
  float pressedDarkenFactor = 0.0f;
  int cornerRadius = 0;
  ColorStateList solidColor;

  public RoundButton(Context context) {
    this(context, null);
  }

  public RoundButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, com.norleria.butler.R.styleable.RoundButton);

    pressedDarkenFactor = a.getFloat(com.norleria.butler.R.styleable.RoundButton_rb_pressedDarkenFactor, 0.0f);
    // getLayoutDimension lets the attribute be match_parent, which reads as -1 and selects
    // auto-rounded corners.
    cornerRadius = a.getLayoutDimension(com.norleria.butler.R.styleable.RoundButton_rb_cornerRadius, 0);
    solidColor = a.getColorStateList(com.norleria.butler.R.styleable.RoundButton_rb_solidColor);
    strokeColor = a.getColor(com.norleria.butler.R.styleable.RoundButton_rb_strokeColor, 0);
    strokeWidth = a.getDimensionPixelSize(com.norleria.butler.R.styleable.RoundButton_rb_strokeWidth, 0);
    dashWidth = a.getDimensionPixelSize(com.norleria.butler.R.styleable.RoundButton_rb_strokeDashWidth, 0);
    dashGap = a.getDimensionPixelSize(com.norleria.butler.R.styleable.RoundButton_rb_strokeDashGap, 0);
    a.recycle();
    setGravity(Gravity.CENTER);
    updateBackground();
  }


  private void updateBackground() {

    // With -1, auto rounding is on and the fixed radius stays 0 until onBoundsChange sets it from
    // the size.
    final RoundDrawable drawable = new RoundDrawable(cornerRadius == -1);

    drawable.setCornerRadius(cornerRadius == -1 ? 0 : cornerRadius);

    drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);

    if (solidColor == null) {
      solidColor = ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // A stateful list from XML is used as it is. A single colour gets a pressed/default pair only
    // when a darken factor was given.
    if (solidColor.isStateful()) {
      drawable.setColorStateList(solidColor);
    } else if (pressedDarkenFactor > 0.0001f) {
      drawable.setColorStateList(
              createPressedColorStateList(solidColor.getDefaultColor(), pressedDarkenFactor));
    } else {
      drawable.setColor(solidColor.getDefaultColor());
    }

    setBackground(drawable);
  }

  public void setStrokeColor(@ColorInt int color) {
    strokeColor = color;
    updateBackground();
    invalidate();
  }

  public void setSolidColor(@ColorInt int colorId) {
    solidColor = ColorStateList.valueOf(colorId);
    updateBackground();
    invalidate();
  }

  @ColorInt
  int darkenColor(@ColorInt int color, float factor) {

    // The arithmetic shift leaves the alpha byte in the low bits, so this equals 0 only when alpha
    // is 0.
    if (color >> 24 == 0) {
      // A zero alpha would leave the pressed color invisible,
      // so use a translucent gray when darkening transparent colors
      color = 0x22808080;
    }

    float[] hsv = new float[3];

    Color.colorToHSV(color, hsv);
    // Only the value (brightness) channel is scaled, so hue and saturation stay the same and a
    // factor below 1 darkens.
    hsv[2] *= factor;

    return Color.HSVToColor(color >> 24, hsv);
  }

  @NonNull
  ColorStateList createPressedColorStateList(int color, float factor) {
    final int darkPressedColor = darkenColor(color, factor);
    // ColorStateList picks the first state set that matches, and the empty set matches every
    // state, so it must come last as the default.
    final int[][] states = {{android.R.attr.state_pressed}, new int[]{}};
    final int[] colors = {darkPressedColor, color};
    return new ColorStateList(states, colors);
  }

  private static class RoundDrawable extends GradientDrawable {
    private boolean autoRounded = false;

    public RoundDrawable(boolean autoRounded) {
      super();
      this.autoRounded = autoRounded;
    }

    private int currentColor;
    private ColorStateList colorStateList;

    public void setColorStateList(ColorStateList colorStateList) {
      this.colorStateList = colorStateList;
      // Starts with the default colour; onStateChange switches the colour once the drawable
      // receives the view's state.
      setColor(colorStateList.getDefaultColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      if (autoRounded) {
        RectF rectF = new RectF(getBounds());
        // The radius is half the shorter side, which gives fully round ends; for example, bounds
        // of 200×60 give 30.
        float cr = rectF.height() > rectF.width() ? rectF.width() / 2 : rectF.height() / 2;
        setCornerRadius(cr);
      }
    }

    @Override
    public void setColor(int argb) {
      // Kept so that onStateChange can skip setting a colour that is already showing.
      currentColor = argb;
      super.setColor(argb);
    }

    @Override
    protected boolean onStateChange(int[] state) {
      if (colorStateList != null) {
        int newColor = colorStateList.getColorForState(state, 0);
        if (currentColor != newColor) {
          setColor(newColor);
          // Returning true tells the framework that the drawable changed and must be redrawn.
          return true;
        }
      }

      return false;
    }

    @Override
    public boolean isStateful() {
      // Reports itself as stateful whenever its colour list is, so press changes reach
      // onStateChange.
      return super.isStateful() || (colorStateList != null && colorStateList.isStateful());
    }
  }
}
