/*
 * Connects an EquipmentInspectionActivity to its layout. The constructor finds each bound view by
 * id and stores it in the activity's field. It attaches debounced click listeners that all forward
 * to onClick, and adds a page-change listener to the ViewPager that forwards to onPageSelected.
 * The views that got listeners, and the page listener itself, are also kept in this binder's
 * fields, so unbind can detach exactly what was attached after clearing the activity's fields.
 * unbind can succeed only once; a second call throws.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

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

public class EquipmentInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null here marks the bindings as already cleared.
   */
  private EquipmentInspectionActivity target;

  /**
   * Views this binder gave a listener: the eight clickables plus the ViewPager. They are kept only
   * so unbind can take those listeners off again.
   */
  private View orderNameView;
  private View titleBarBackArrowView;
  private View titleBarNameView;
  private View viewPagerView;
  private View tvServiceCenter2View;
  private View tvServiceCenterView;
  private View imgArrowView;
  private View imgBackBtnView;
  private View imgArrow2View;

  /**
   * ViewPager keeps a list of page listeners, and removing one takes the same instance that was
   * added.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  public EquipmentInspectionActivity_ViewBinding(EquipmentInspectionActivity target) {
    // The search starts from the window's decor view, so the content layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentInspectionActivity_ViewBinding(final EquipmentInspectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class. A layout
    // missing any of the eighteen bound views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_order_name, "field 'orderName' and method 'onClick'");
    target.orderName = Utils.castView(view, R.id.tv_order_name, "field 'orderName'", TextView.class);
    orderNameView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // Every clickable here calls the same onClick, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", TextView.class);
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_name, "field 'titleBarName' and method 'onClick'");
    target.titleBarName = Utils.castView(view, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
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
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll progress and scroll-state changes are ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
    target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
    tvServiceCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_line, the app bar, the toolbar line and rob_rl have no handlers, so they are stored
    // only on the activity.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    tvServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onClick'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    imgArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
    target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
    imgBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'");
    target.imgArrow2 = Utils.castView(view, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    imgArrow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewToolbarLine = Utils.findRequiredView(source, R.id.view_toolbar_line, "field 'viewToolbarLine'");
    target.rlRob = Utils.findRequiredView(source, R.id.rob_rl, "field 'rlRob'");
  }

  @Override
  public void unbind() {
    EquipmentInspectionActivity target = this.target;
    // Copying to a local before nulling the field lets the rest of unbind still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's bound fields are null, so code that reaches them
    // after unbind meets null.
    target.orderName = null;
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.topPanelView = null;
    target.toolbar = null;
    target.serviceTabLayout = null;
    target.viewPager = null;
    target.tvServiceCenter2 = null;
    target.viewLine = null;
    target.tvServiceCenter = null;
    target.imgArrow = null;
    target.appBar = null;
    target.imgBackBtn = null;
    target.imgArrow2 = null;
    target.viewToolbarLine = null;
    target.rlRob = null;

    // Each listener captures target, so removing them stops the views from holding the activity.
    orderNameView.setOnClickListener(null);
    orderNameView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    tvServiceCenter2View.setOnClickListener(null);
    tvServiceCenter2View = null;
    tvServiceCenterView.setOnClickListener(null);
    tvServiceCenterView = null;
    imgArrowView.setOnClickListener(null);
    imgArrowView = null;
    imgBackBtnView.setOnClickListener(null);
    imgBackBtnView = null;
    imgArrow2View.setOnClickListener(null);
    imgArrow2View = null;
  }
}
