/*
 * Binds, and later clears, the single chat_time TextView that initTimeView fills with the item's
 * time string.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ChatAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.TimeViewHolder target;

  public ChatAdapter$TimeViewHolder_ViewBinding(ChatAdapter.TimeViewHolder target, View source) {
    this.target = target;

    // A layout without chat_time makes this lookup throw IllegalStateException.
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.TimeViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTime = null;
  }
}
