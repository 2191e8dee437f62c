/*
 * Looks up the six child views of a GroupScrollMessageView by id and stores them in its fields,
 * then clears those fields again on unbind.
 */
package com.norleria.butler.common.widget.group.scroll.message.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupScrollMessageView_ViewBinding implements Unbinder {
  private GroupScrollMessageView target;

  public GroupScrollMessageView_ViewBinding(GroupScrollMessageView target) {
    // With one argument, the view itself is the root searched for its children.
    this(target, target);
  }

  public GroupScrollMessageView_ViewBinding(GroupScrollMessageView target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent from source or the
    // view has another type.
    target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextView.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", ImageView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", FrameLayout.class);
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", TextView.class);
    target.ivBanner2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'ivBanner2'", ImageView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GroupScrollMessageView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBanner1 = null;
    target.ivBanner1 = null;
    target.lay1 = null;
    target.tvBanner2 = null;
    target.ivBanner2 = null;
    target.lay2 = null;
  }
}
