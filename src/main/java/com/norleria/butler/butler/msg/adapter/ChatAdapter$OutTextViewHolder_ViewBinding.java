/*
 * Fills the four view fields of ChatAdapter.OutTextViewHolder from the row's root view and nulls
 * them on unbind. It runs inside ButterKnife.bind in the holder's constructor, before
 * initOutTextView sets the send state, text and avatar.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiTextView;

public class ChatAdapter$OutTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.OutTextViewHolder target;

  public ChatAdapter$OutTextViewHolder_ViewBinding(ChatAdapter.OutTextViewHolder target,
      View source) {
    this.target = target;

    target.outFail = Utils.findRequiredViewAsType(source, R.id.out_fail, "field 'outFail'", ImageView.class);
    target.outSending = Utils.findRequiredViewAsType(source, R.id.out_sending, "field 'outSending'", ProgressBar.class);
    // out_msg must be an EmojiTextView. Any other view type, or a missing id, throws
    // IllegalStateException naming field 'outMsg'.
    target.outMsg = Utils.findRequiredViewAsType(source, R.id.out_msg, "field 'outMsg'", EmojiTextView.class);
    target.outAvater = Utils.findRequiredViewAsType(source, R.id.out_avater, "field 'outAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.OutTextViewHolder target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outFail = null;
    target.outSending = null;
    target.outMsg = null;
    target.outAvater = null;
  }
}
