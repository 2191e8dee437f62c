/*
 * Attaches the one text view of an inflated OnlyTextDialog layout to its field and nulls it in
 * unbind, which throws if it is called twice.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OnlyTextDialog_ViewBinding implements Unbinder {
  private OnlyTextDialog target;

  public OnlyTextDialog_ViewBinding(OnlyTextDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlyTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, so a repeated unbind fails at the null
    // check above.
    this.target = null;

    target.tvContent = null;
  }
}
