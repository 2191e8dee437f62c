/*
 * Binds the three child-row views of SelectCommunityNewAdapter's ChildViewHolder by id from the
 * inflated row and clears them again on unbind. Utils.findRequiredViewAsType fails when a view is
 * missing or of the wrong type, and its message names the field.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCommunityNewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SelectCommunityNewAdapter.ChildViewHolder target;

  public SelectCommunityNewAdapter$ChildViewHolder_ViewBinding(
      SelectCommunityNewAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCommunityNewAdapter.ChildViewHolder target = this.target;
    // unbind works once: target is nulled first, so a second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;
    target.imgChecked = null;
    target.tvLine = null;
  }
}
