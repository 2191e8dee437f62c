/*
 * Binds the group_tip_content text view of a group-notice row holder and clears it on unbind,
 * throwing if unbind runs twice.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupChatAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private GroupChatAdapter.TipViewHolder target;

  public GroupChatAdapter$TipViewHolder_ViewBinding(GroupChatAdapter.TipViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws at construction if the row lacks group_tip_content as a TextView.
    target.groupTipContent = Utils.findRequiredViewAsType(source, R.id.group_tip_content, "field 'groupTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTipContent = null;
  }
}
