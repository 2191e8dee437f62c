/*
 * Binds, and later clears, the single chat_tip_content TextView that initTipView fills and makes
 * visible on each bind.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ChatAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.TipViewHolder target;

  public ChatAdapter$TipViewHolder_ViewBinding(ChatAdapter.TipViewHolder target, View source) {
    this.target = target;

    // A layout lacking chat_tip_content, or holding a non-TextView there, makes this throw
    // IllegalStateException.
    target.chatTipContent = Utils.findRequiredViewAsType(source, R.id.chat_tip_content, "field 'chatTipContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.TipViewHolder target = this.target;
    // A repeated unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTipContent = null;
  }
}
