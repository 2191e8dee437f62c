/*
 * Wires the six view fields of a sent-image row holder to views found by id under the row and
 * clears them again on unbind, following ButterKnife's Unbinder contract. The constructor fills
 * each field with Utils.findRequiredViewAsType, which throws when an id is missing or of the wrong
 * type, and remembers the holder. unbind nulls that reference before clearing the fields, so a
 * second call throws instead of running twice.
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

public class GroupChatAdapter$FromImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which marks the binding as cleared.
   */
  private GroupChatAdapter.FromImageViewHolder target;

  public GroupChatAdapter$FromImageViewHolder_ViewBinding(GroupChatAdapter.FromImageViewHolder target, View source) {
    this.target = target;

    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.outFail = Utils.findRequiredViewAsType(source, R.id.out_fail, "field 'outFail'", ImageView.class);
    target.outSending = Utils.findRequiredViewAsType(source, R.id.out_sending, "field 'outSending'", ProgressBar.class);
    target.outImage = Utils.findRequiredViewAsType(source, R.id.out_image, "field 'outImage'", ImageView.class);
    target.outImageProgress = Utils.findRequiredViewAsType(source, R.id.out_image_progress, "field 'outImageProgress'", TextView.class);
    target.outAvater = Utils.findRequiredViewAsType(source, R.id.out_avater, "field 'outAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.FromImageViewHolder target = this.target;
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
