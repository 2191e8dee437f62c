/*
 * Connects ElectronicPatrolActivity's view fields and click handler to the views under a layout
 * root, and undoes that on unbind. The constructor looks up every bound id, casts each view to its
 * field's type, and gives the eight clickable views a debouncing listener that forwards to
 * target.onClick, keeping a reference to each. unbind clears the target's fields and those
 * listeners, and it can run only once per binding.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ElectronicPatrolActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private ElectronicPatrolActivity target;

  /**
   * These references to the eight views that got click listeners exist so unbind can remove the
   * listeners.
   */
  private View viewOrderName;

  private View viewTitleBarBackArrow;

  private View viewTitleBarName;

  private View viewServiceCenter2;

  private View viewServiceCenter;

  private View viewImgArrow;

  private View viewImgBackBtn;

  private View viewImgArrow2;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ElectronicPatrolActivity_ViewBinding(ElectronicPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicPatrolActivity_ViewBinding(final ElectronicPatrolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without the
    // view fails here rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'orderName' and method 'onClick'");
    target.orderName = Utils.castView(view, R.id.tv_order_name, "field 'orderName'", TextView.class);
    viewOrderName = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled; all eight listeners pass the view to the same onClick, which switches on its id.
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
    // Views without a click handler are looked up and cast in a single call.
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", TabLayout.class);
    target.rlDrawerRight = Utils.findRequiredViewAsType(source, R.id.rl_drawer_right, "field 'rlDrawerRight'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
    target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    viewServiceCenter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewLine and viewToolbarLine are plain View fields, so they need no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    viewServiceCenter = view;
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
    target.robRl = Utils.findRequiredViewAsType(source, R.id.rob_rl, "", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicPatrolActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all nineteen view fields to null so the activity holds no views after unbind.
    target.orderName = null;
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.topPanelView = null;
    target.toolbar = null;
    target.serviceTabLayout = null;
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
    target.robRl = null;

    // Removing the listeners stops late clicks from reaching onClick once the activity's fields
    // are null.
    viewOrderName.setOnClickListener(null);
    viewOrderName = null;
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
    viewTitleBarName.setOnClickListener(null);
    viewTitleBarName = null;
    viewServiceCenter2.setOnClickListener(null);
    viewServiceCenter2 = null;
    viewServiceCenter.setOnClickListener(null);
    viewServiceCenter = null;
    viewImgArrow.setOnClickListener(null);
    viewImgArrow = null;
    viewImgBackBtn.setOnClickListener(null);
    viewImgBackBtn = null;
    viewImgArrow2.setOnClickListener(null);
    viewImgArrow2 = null;
  }
}
