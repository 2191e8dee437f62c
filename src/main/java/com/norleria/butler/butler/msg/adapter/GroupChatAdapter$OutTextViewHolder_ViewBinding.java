/*
 * Binds a sent-text row holder's failure icon, sending spinner, message view and avatar to views
 * looked up by id in the row, and releases them on unbind. The out_fail, out_sending and
 * out_avater ids are the same ones the sent-image binding looks up, so each of those row layouts
 * has to provide them.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiTextView;

public class GroupChatAdapter$OutTextViewHolder_ViewBinding implements Unbinder {
  private GroupChatAdapter.OutTextViewHolder target;

  public GroupChatAdapter$OutTextViewHolder_ViewBinding(GroupChatAdapter.OutTextViewHolder target,
      View source) {
    this.target = target;

    target.outFail = Utils.findRequiredViewAsType(source, R.id.out_fail, "field 'outFail'", ImageView.class);
    target.outSending = Utils.findRequiredViewAsType(source, R.id.out_sending, "field 'outSending'", ProgressBar.class);
    target.outMsg = Utils.findRequiredViewAsType(source, R.id.out_msg, "field 'outMsg'", EmojiTextView.class);
    target.outAvater = Utils.findRequiredViewAsType(source, R.id.out_avater, "field 'outAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.OutTextViewHolder target = this.target;
    // Guards against a second unbind, because by then target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outFail = null;
    target.outSending = null;
    target.outMsg = null;
    target.outAvater = null;
  }
}
