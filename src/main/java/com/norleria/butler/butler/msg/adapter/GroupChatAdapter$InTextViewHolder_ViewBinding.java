/*
 * Binds a received-text row holder's avatar, message view, failure icon and progress bar to views
 * found by id in the row, and nulls them on unbind. Only the first unbind call succeeds: after it
 * the stored holder is null, and any later call throws IllegalStateException.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiTextView;

public class GroupChatAdapter$InTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its nullness is the cleared flag.
   */
  private GroupChatAdapter.InTextViewHolder target;

  public GroupChatAdapter$InTextViewHolder_ViewBinding(GroupChatAdapter.InTextViewHolder target, View source) {
    this.target = target;

    target.inAvater = Utils.findRequiredViewAsType(source, R.id.in_avater, "field 'inAvater'", ImageView.class);
    target.inMsg = Utils.findRequiredViewAsType(source, R.id.in_msg, "field 'inMsg'", EmojiTextView.class);
    target.inFail = Utils.findRequiredViewAsType(source, R.id.in_fail, "field 'inFail'", ImageView.class);
    target.inReceving = Utils.findRequiredViewAsType(source, R.id.in_receving, "field 'inReceving'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.InTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inAvater = null;
    target.inMsg = null;
    target.inFail = null;
    target.inReceving = null;
  }
}
