/*
 * Fills the six view fields of ChatAdapter.ToImageViewHolder, used by initInImageView, from the
 * row's root view, and nulls them on unbind. It runs inside ButterKnife.bind in the holder's
 * constructor, so the fields exist before the holder tags the row.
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

public class ChatAdapter$ToImageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ToImageViewHolder target;

  public ChatAdapter$ToImageViewHolder_ViewBinding(ChatAdapter.ToImageViewHolder target,
      View source) {
    this.target = target;

    // image_layout must be a RelativeLayout. initInImageView later sets fixed 280 by 280 pixel
    // params on it and a click listener that browses the picture.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.inAvater = Utils.findRequiredViewAsType(source, R.id.in_avater, "field 'inAvater'", ImageView.class);
    target.inImage = Utils.findRequiredViewAsType(source, R.id.in_image, "field 'inImage'", ImageView.class);
    target.inImageFail = Utils.findRequiredViewAsType(source, R.id.in_image_fail, "field 'inImageFail'", ImageView.class);
    target.inImageProgress = Utils.findRequiredViewAsType(source, R.id.in_image_progress, "field 'inImageProgress'", TextView.class);
    target.inImageReceving = Utils.findRequiredViewAsType(source, R.id.in_image_receving, "field 'inImageReceving'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ToImageViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayout = null;
    target.inAvater = null;
    target.inImage = null;
    target.inImageFail = null;
    target.inImageProgress = null;
    target.inImageReceving = null;
  }
}
