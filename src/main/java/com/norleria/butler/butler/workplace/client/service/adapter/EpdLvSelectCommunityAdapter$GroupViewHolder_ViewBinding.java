/*
 * Connects an EpdLvSelectCommunityAdapter GroupViewHolder to its group header row. The constructor
 * assigns the tv_group_name TextView from the source view, and unbind nulls it; a second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EpdLvSelectCommunityAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private EpdLvSelectCommunityAdapter.GroupViewHolder target;

  public EpdLvSelectCommunityAdapter$GroupViewHolder_ViewBinding(
      EpdLvSelectCommunityAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    EpdLvSelectCommunityAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
