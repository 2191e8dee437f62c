/*
 * Binds the six view fields of a received-image row holder to views found by id, and nulls them
 * all on unbind. Those fields are the image box, avatar, image, failure icon, progress text and
 * receiving spinner. The image box shares the image_layout id with the sent-image row, while the
 * other ids are the in_ ones. The holder reference doubles as a flag, so unbind can run only once.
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

public class GroupChatAdapter$ToImageViewHolder_ViewBinding implements Unbinder {
  private GroupChatAdapter.ToImageViewHolder target;

  public GroupChatAdapter$ToImageViewHolder_ViewBinding(GroupChatAdapter.ToImageViewHolder target,
      View source) {
    this.target = target;

    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.inAvater = Utils.findRequiredViewAsType(source, R.id.in_avater, "field 'inAvater'", ImageView.class);
    target.inImage = Utils.findRequiredViewAsType(source, R.id.in_image, "field 'inImage'", ImageView.class);
    target.inImageFail = Utils.findRequiredViewAsType(source, R.id.in_image_fail, "field 'inImageFail'", ImageView.class);
    target.inImageProgress = Utils.findRequiredViewAsType(source, R.id.in_image_progress, "field 'inImageProgress'", TextView.class);
    target.inImageReceving = Utils.findRequiredViewAsType(source, R.id.in_image_receving, "field 'inImageReceving'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GroupChatAdapter.ToImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.imageLayout = null;
    target.inAvater = null;
    target.inImage = null;
    target.inImageFail = null;
    target.inImageProgress = null;
    target.inImageReceving = null;
  }
}
