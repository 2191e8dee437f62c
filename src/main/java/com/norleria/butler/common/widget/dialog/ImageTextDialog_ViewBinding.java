/*
 * Attaches the icon and text views of an inflated ImageTextDialog layout to its fields and nulls
 * them again in unbind. Unbinding clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ImageTextDialog_ViewBinding implements Unbinder {
  private ImageTextDialog target;

  public ImageTextDialog_ViewBinding(ImageTextDialog target, View source) {
    this.target = target;

    // Both lookups are required and throw, naming the field, if an id is missing or has the wrong
    // view type.
    target.imgDialogIcon = Utils.findRequiredViewAsType(source, R.id.img_dialog_icon, "field 'imgDialogIcon'", ImageView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDialogIcon = null;
    target.tvDialogContent = null;
  }
}
