/*
 * Fills the four view fields of ChatAdapter.InTextViewHolder from the row's root view and nulls
 * them on unbind. ButterKnife.bind runs this in the holder's constructor, before initInTextView
 * uses the holder.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiTextView;

public class ChatAdapter$InTextViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.InTextViewHolder target;

  public ChatAdapter$InTextViewHolder_ViewBinding(ChatAdapter.InTextViewHolder target, View source) {
    this.target = target;

    target.inAvater = Utils.findRequiredViewAsType(source, R.id.in_avater, "field 'inAvater'", ImageView.class);
    // in_msg must be an EmojiTextView; otherwise the lookup throws IllegalStateException naming
    // field 'inMsg'.
    target.inMsg = Utils.findRequiredViewAsType(source, R.id.in_msg, "field 'inMsg'", EmojiTextView.class);
    target.inFail = Utils.findRequiredViewAsType(source, R.id.in_fail, "field 'inFail'", ImageView.class);
    target.inReceving = Utils.findRequiredViewAsType(source, R.id.in_receving, "field 'inReceving'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.InTextViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inAvater = null;
    target.inMsg = null;
    target.inFail = null;
    target.inReceving = null;
  }
}
