/*
 * Binds ChatBrowseImgActivity's viewPager and pointView fields to the views with matching ids, and
 * throws if either is missing or has the wrong type. unbind nulls both fields and the target
 * reference.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.photoview.PhotoViewPager;

public class ChatBrowseImgActivity_ViewBinding implements Unbinder {
  private ChatBrowseImgActivity target;

  public ChatBrowseImgActivity_ViewBinding(ChatBrowseImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBrowseImgActivity_ViewBinding(ChatBrowseImgActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatBrowseImgActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pointView = null;
  }
}
