/*
 * Attaches the message view and button of an inflated OnlyTextOneBtnDialog layout to its fields.
 * unbind nulls both fields and can succeed only once per binding.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OnlyTextOneBtnDialog_ViewBinding implements Unbinder {
  private OnlyTextOneBtnDialog target;

  public OnlyTextOneBtnDialog_ViewBinding(OnlyTextOneBtnDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", TextView.class);
    // The button id must exist in the layout as a Button; otherwise this required lookup throws
    // with the field name.
    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", Button.class);
  }

  @Override
  public void unbind() {
    OnlyTextOneBtnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnClick = null;
  }
}
