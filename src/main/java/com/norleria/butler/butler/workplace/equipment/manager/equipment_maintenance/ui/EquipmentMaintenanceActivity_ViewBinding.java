/*
 * Connects an EquipmentMaintenanceActivity to its layout with ButterKnife's Utils helpers. The
 * constructor looks up each required view under a root view, stores it in the activity's field and
 * checks its type. Eight of these views get a DebouncingOnClickListener that sends the click to
 * target.onClick(v). unbind must be called at most once after construction. It clears the
 * activity's fields, removes those eight listeners and drops its own references.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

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

public class EquipmentMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, so a null here means the bindings
   * are already cleared.
   */
  private EquipmentMaintenanceActivity target;

  /**
   * This and the seven View fields below keep the raw clickable views. unbind can then remove
   * their listeners after it has nulled the activity's fields.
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
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public EquipmentMaintenanceActivity_ViewBinding(EquipmentMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentMaintenanceActivity_ViewBinding(final EquipmentMaintenanceActivity target,
      View source) {
    this.target = target;

    // Scratch variable. Each findRequiredView result is assigned to it inside the castView call,
    // so the same View can also be kept for listener removal.
    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not a TextView. Both failures use the quoted description.
    target.orderName = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'orderName' and method 'onClick'"), R.id.tv_order_name, "field 'orderName'", TextView.class);
    viewOrderName = view;
    // Every listener calls the same target.onClick(v), so the activity tells the clicks apart by
    // the id of v. The debouncing base class drops repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarBackArrow = Utils.castView(view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'"), R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", TextView.class);
    viewTitleBarBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarName = Utils.castView(view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onClick'"), R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    viewTitleBarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // No extra reference is kept for them.
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", TabLayout.class);
    target.rlDrawerRight = Utils.findRequiredViewAsType(source, R.id.rl_drawer_right, "field 'rlDrawerRight'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvServiceCenter2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'"), R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    viewServiceCenter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvServiceCenter = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'"), R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    viewServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgArrow = Utils.castView(view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onClick'"), R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    viewImgArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.imgBackBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'"), R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
    viewImgBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgArrow2 = Utils.castView(view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'"), R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    viewImgArrow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewToolbarLine = Utils.findRequiredView(source, R.id.view_toolbar_line, "field 'viewToolbarLine'");
    target.robRl = Utils.findRequiredViewAsType(source, R.id.rob_rl, "field 'robRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy first, so the field can be cleared before the activity's fields are
    // reset.
    EquipmentMaintenanceActivity target = this.target;
    // A second unbind throws instead of failing later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds any of the layout's views.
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

    // Removing the listeners matters because each anonymous listener captures target, and the view
    // would otherwise keep the activity reachable.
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
