/*
 * Connects an EpdLvSelectCommunityAdapter ChildViewHolder to its child row. The constructor
 * assigns the tv_child_name TextView and the img_checked ImageView found in the source view, and
 * unbind nulls both fields.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EpdLvSelectCommunityAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private EpdLvSelectCommunityAdapter.ChildViewHolder target;

  public EpdLvSelectCommunityAdapter$ChildViewHolder_ViewBinding(
      EpdLvSelectCommunityAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    EpdLvSelectCommunityAdapter.ChildViewHolder target = this.target;
    // Throws on a repeat call because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;
    target.imgChecked = null;
  }
}
