/*
 * Binds the group header's single TextView into GroupViewHolder.tvGroupName by id, and on unbind
 * sets it back to null.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectCommunityNewAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SelectCommunityNewAdapter.GroupViewHolder target;

  public SelectCommunityNewAdapter$GroupViewHolder_ViewBinding(
      SelectCommunityNewAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCommunityNewAdapter.GroupViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
