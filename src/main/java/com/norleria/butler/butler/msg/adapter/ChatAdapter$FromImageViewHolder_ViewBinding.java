/*
 * Fills the six view fields of ChatAdapter.FromImageViewHolder, the holder used by
 * initOutImageView, from the row's root view, and nulls them on unbind. It runs from
 * ButterKnife.bind inside the holder's constructor, before the holder tags the row.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ChatAdapter$FromImageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.FromImageViewHolder target;

  public ChatAdapter$FromImageViewHolder_ViewBinding(ChatAdapter.FromImageViewHolder target,
      View source) {
    this.target = target;

    // image_layout must be a RelativeLayout in item_chat_out_image. initOutImageView later gives
    // it fixed 280 by 280 pixel params and a click listener.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.outFail = Utils.findRequiredViewAsType(source, R.id.out_fail, "field 'outFail'", ImageView.class);
    target.outSending = Utils.findRequiredViewAsType(source, R.id.out_sending, "field 'outSending'", ProgressBar.class);
    target.outImage = Utils.findRequiredViewAsType(source, R.id.out_image, "field 'outImage'", ImageView.class);
    target.outImageProgress = Utils.findRequiredViewAsType(source, R.id.out_image_progress, "field 'outImageProgress'", TextView.class);
    target.outAvater = Utils.findRequiredViewAsType(source, R.id.out_avater, "field 'outAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.FromImageViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayout = null;
    target.outFail = null;
    target.outSending = null;
    target.outImage = null;
    target.outImageProgress = null;
    target.outAvater = null;
  }
}
