package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EpdLvSelectCommunityWorkAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private EpdLvSelectCommunityWorkAdapter.ChildViewHolder target;

  public EpdLvSelectCommunityWorkAdapter$ChildViewHolder_ViewBinding(
      EpdLvSelectCommunityWorkAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these calls throw during binding.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'imgChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    EpdLvSelectCommunityWorkAdapter.ChildViewHolder target = this.target;
    // Once target is null the binding is spent, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;
    target.imgChecked = null;
  }
}
