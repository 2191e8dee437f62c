/*
 * Binds the views of OrderActivity's window to its fields and wires their clicks, then undoes both
 * on unbind. The constructor looks up each id under a root view, casts it to the field's type and
 * stores it on the activity. For clickable views it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that forwards to an activity method. unbind clears the
 * activity fields, then detaches and drops every listener it attached, and it works only once per
 * binding.
 */
package com.norleria.butler.butler.order.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields, separate from the
   * activity fields, so unbind can detach its listener. btnSure and btnCancel have no activity
   * field at all, so these fields are the binding's only references to them.
   */
  private View viewOrderName;

  private View viewTitleBarBackArrow;

  private View viewTitleBarName;

  private View viewRlDrawerRight;

  private View viewTvServiceCenter2;

  private View viewTvServiceCenter;

  private View viewImgArrow;

  private View viewImgBackBtn;

  private View viewImgArrow2;

  private View viewBtnSure;

  private View viewBtnCancel;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * in the window; otherwise the required lookups fail.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if the id is missing under source, and
   * castView throws if the view is not of the requested class; the quoted description names the
   * field or method in that error. The target parameter is final because the anonymous listeners
   * capture it.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'orderName' and method 'onClick'");
    target.orderName = Utils.castView(view, R.id.tv_order_name, "field 'orderName'", TextView.class);
    viewOrderName = view;
    // Debounced listener: a click on any debounced view that arrives before the previous accepted
    // click's re-enable has run on the main thread is dropped. Like most views here it calls the
    // shared onClick(View), so the activity must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", TextView.class);
    viewTitleBarBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onClick'");
    target.titleBarName = Utils.castView(view, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    viewTitleBarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", TabLayout.class);
    target.robModeTb = Utils.findRequiredViewAsType(source, R.id.rob_mode_tb, "field 'robModeTb'", ToggleButton.class);
    target.robRl = Utils.findRequiredViewAsType(source, R.id.rob_rl, "field 'robRl'", RelativeLayout.class);
    // The drawer container and btn_cancel below both call handOutCancelClick, so tapping either
    // runs the same cancel path. The method takes no argument, so it cannot tell which of the two
    // was tapped.
    view = Utils.findRequiredView(source, R.id.rl_drawer_right, "field 'rlDrawerRight' and method 'handOutCancelClick'");
    target.rlDrawerRight = Utils.castView(view, R.id.rl_drawer_right, "field 'rlDrawerRight'", RelativeLayout.class);
    viewRlDrawerRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutCancelClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
    target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    viewTvServiceCenter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    viewTvServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onClick'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    viewImgArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
    target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
    viewImgBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'");
    target.imgArrow2 = Utils.castView(view, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    viewImgArrow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewToolbarLine = Utils.findRequiredView(source, R.id.view_toolbar_line, "field 'viewToolbarLine'");
    // Only a listener is bound here: the description names a method and no field, so this binding
    // gives the activity no reference to this button.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'handOutSureClick'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'handOutCancelClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; after this, any use of these fields in
    // the activity sees null.
    target.rvContainer = null;
    target.orderName = null;
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.topPanelView = null;
    target.toolbar = null;
    target.serviceTabLayout = null;
    target.robModeTb = null;
    target.robRl = null;
    target.rlDrawerRight = null;
    target.viewPager = null;
    target.tvServiceCenter2 = null;
    target.viewLine = null;
    target.tvServiceCenter = null;
    target.imgArrow = null;
    target.appBar = null;
    target.imgBackBtn = null;
    target.imgArrow2 = null;
    target.viewToolbarLine = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // captured target; each field is then nulled.
    viewOrderName.setOnClickListener(null);
    viewOrderName = null;
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
    viewTitleBarName.setOnClickListener(null);
    viewTitleBarName = null;
    viewRlDrawerRight.setOnClickListener(null);
    viewRlDrawerRight = null;
    viewTvServiceCenter2.setOnClickListener(null);
    viewTvServiceCenter2 = null;
    viewTvServiceCenter.setOnClickListener(null);
    viewTvServiceCenter = null;
    viewImgArrow.setOnClickListener(null);
    viewImgArrow = null;
    viewImgBackBtn.setOnClickListener(null);
    viewImgBackBtn = null;
    viewImgArrow2.setOnClickListener(null);
    viewImgArrow2 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
