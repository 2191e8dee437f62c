/*
 * Binds the single chat_time text view of a timestamp row holder and clears it on unbind; a second
 * unbind throws because the stored holder is nulled first.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupChatAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private GroupChatAdapter.TimeViewHolder target;

  public GroupChatAdapter$TimeViewHolder_ViewBinding(GroupChatAdapter.TimeViewHolder target,
      View source) {
    this.target = target;

    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.TimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is nulled so that the null check above catches repeat calls.
    this.target = null;

    target.chatTime = null;
  }
}
