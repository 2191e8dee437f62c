/*
 * Binds the activity's annotated fields to views by id and sends clicks on five views to
 * target.onClick, keeping each clicked view so unbind can detach its listener.
 * DebouncingOnClickListener ignores a click that follows another too quickly.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GuestRecordQueryH5Activity_ViewBinding implements Unbinder {
  private GuestRecordQueryH5Activity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View titleNameView;

  private View serviceCenterView;

  private View arrowView;

  private View webBackView;

  private View closeView;

  public GuestRecordQueryH5Activity_ViewBinding(GuestRecordQueryH5Activity target) {
    // Binds against the window's decor view, so it only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GuestRecordQueryH5Activity_ViewBinding(final GuestRecordQueryH5Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing; castView then
    // checks the view type.
    view = Utils.findRequiredView(source, R.id.tv_title_name2, "field 'tvTitleName2' and method 'onClick'");
    target.tvTitleName2 = Utils.castView(view, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
    titleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
    target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    serviceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views only fill fields and get no click handling.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgView2' and method 'onClick'");
    target.imgView2 = Utils.castView(view, R.id.img_arrow2, "field 'imgView2'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and close buttons have no field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.img_web_back, "method 'onClick'");
    webBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestRecordQueryH5Activity target = this.target;
    // A second unbind throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName2 = null;
    target.tvServiceCenter2 = null;
    target.llContainer = null;
    target.viewDivider = null;
    target.imgView2 = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // activity.
    titleNameView.setOnClickListener(null);
    titleNameView = null;
    serviceCenterView.setOnClickListener(null);
    serviceCenterView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    webBackView.setOnClickListener(null);
    webBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
