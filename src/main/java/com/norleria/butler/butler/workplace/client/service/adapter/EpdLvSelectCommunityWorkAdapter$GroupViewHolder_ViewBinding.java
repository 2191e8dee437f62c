/*
 * Connects an EpdLvSelectCommunityWorkAdapter GroupViewHolder to its header row. The constructor
 * sets tvGroupName from the tv_group_name view, and unbind clears that field; calling unbind again
 * throws IllegalStateException because target is already null.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EpdLvSelectCommunityWorkAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private EpdLvSelectCommunityWorkAdapter.GroupViewHolder target;

  public EpdLvSelectCommunityWorkAdapter$GroupViewHolder_ViewBinding(
      EpdLvSelectCommunityWorkAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    EpdLvSelectCommunityWorkAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
