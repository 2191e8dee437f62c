/*
 * Binds the open-door dialog's views. It looks up the countdown and tip views by id into the
 * dialog's fields and routes clicks on the door button and the close image to the dialog's
 * onClick. unbind reverses this once, clearing the fields and listeners so the dialog no longer
 * holds the views.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.countdown.timer.AiExpressHouseOpenDoorCountDownView;

public class AiExpressHouseOpenDoorStateDialog_ViewBinding implements Unbinder {
  private AiExpressHouseOpenDoorStateDialog target;

  private View viewImgOpenDoorBtn;

  private View viewImgClose;

  public AiExpressHouseOpenDoorStateDialog_ViewBinding(final AiExpressHouseOpenDoorStateDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or has the wrong
    // type, and the message names the field.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", AiExpressHouseOpenDoorCountDownView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open_door_btn, "method 'onClick'");
    viewImgOpenDoorBtn = view;
    // Both click views share onClick, which tells them apart by view id. The debouncing listener
    // drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AiExpressHouseOpenDoorStateDialog target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.tvTipContent = null;

    // Removing the listeners stops the views from calling back into the dialog after unbinding.
    viewImgOpenDoorBtn.setOnClickListener(null);
    viewImgOpenDoorBtn = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
