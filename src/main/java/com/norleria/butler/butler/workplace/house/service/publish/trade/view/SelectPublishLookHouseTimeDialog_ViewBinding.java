/*
 * Binds the time dialog's fields and its onClick method to views found under a source view, and
 * releases them in unbind. The constructor looks up each required view by id and casts it to its
 * field's type. It keeps the two clickable views in view2131231338 and view2131230834 so unbind
 * can clear their listeners later. Clicks on both go through a debouncing listener into
 * target.onClick, which picks the action by view id.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectPublishLookHouseTimeDialog_ViewBinding implements Unbinder {
  private SelectPublishLookHouseTimeDialog target;

  private View view2131231338;

  private View view2131230834;

  public SelectPublishLookHouseTimeDialog_ViewBinding(SelectPublishLookHouseTimeDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231338 = view;
    // The debouncing listener drops rapid repeat clicks, so confirm cannot fire the listener twice
    // in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Does lookup and cast in one step for views that need no click handler.
    target.wvSelectBuilding = Utils.findRequiredViewAsType(source, R.id.wv_select_building, "field 'wvSelectBuilding'", WheelView.class);
    target.wvSelectUnit = Utils.findRequiredViewAsType(source, R.id.wv_select_unit, "field 'wvSelectUnit'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPublishLookHouseTimeDialog target = this.target;
    // unbind works only once; a second call throws instead of clearing null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.wvSelectBuilding = null;
    target.wvSelectUnit = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous click
    // handlers.
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
