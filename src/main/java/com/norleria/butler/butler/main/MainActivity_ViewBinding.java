/*
 * Binds MainActivity's frame and tab-bar views. The one-argument constructor searches the window's
 * decor view, the two-argument one a given root. findRequiredViewAsType fails if either id is
 * missing or has the wrong type. unbind clears both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.norleria.butler.butler.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.FrameTouchLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameTouchLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.bottom_tabhost, "field 'mTabHost'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.mTabHost = null;
  }
}
