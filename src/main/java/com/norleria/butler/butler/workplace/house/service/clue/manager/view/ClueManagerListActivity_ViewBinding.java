/*
 * Binds ClueManagerListActivity's views and event methods in the Butter Knife style. The
 * constructor looks up each id under the source view, casts it into the matching activity field,
 * and wires clicks to onClick and page selection to onPageSelected. unbind undoes this by nulling
 * the activity fields and detaching the listeners. Views that carry listeners are also kept in
 * private fields, so the listeners can still be removed after the activity's references are
 * cleared. It must be built after the activity's layout is set, because each lookup is required.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;

public class ClueManagerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check is how a second unbind is detected.
   */
  private ClueManagerListActivity target;

  /**
   * Private copies of the listener-bearing views, used only by unbind.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  private View tvServiceCenter2View;

  private View tvServiceCenterView;

  private View imgBackBtnView;

  private View titleBarBackArrowView;

  /**
   * Searches the whole window from the decor view, so every id in the activity's layout is
   * reachable.
   */
  public ClueManagerListActivity_ViewBinding(ClueManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClueManagerListActivity_ViewBinding(final ClueManagerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent. The quoted string names the
    // field or method in that error.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'orderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.tv_bar_back_arrow, "field 'titleBarBackArrow'", TextView.class);
    titleBarBackArrowView = view;
    // Each debounced click listener forwards the clicked view to the single onClick, which tells
    // the four ids apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.rl_top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded. Scroll and scroll-state callbacks are left empty. The
    // instance is kept so unbind can remove exactly this listener.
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, since the field's type is View.
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
    target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    tvServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    // The id title_bar_back_arrow goes into imgBackBtn, an ImageView, and also routes to onClick.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'imgBackBtn' and method 'onClick'");
    target.imgBackBtn = Utils.castView(view, R.id.title_bar_back_arrow, "field 'imgBackBtn'", ImageView.class);
    imgBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewToolbarLine = Utils.findRequiredView(source, R.id.view_toolbar_line, "field 'viewToolbarLine'");
  }

  @Override
  public void unbind() {
    ClueManagerListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later use of them in the activity throws.
    target.orderName = null;
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.topPanelView = null;
    target.toolbar = null;
    target.serviceTabLayout = null;
    target.viewPager = null;
    target.tvServiceCenter2 = null;
    target.viewLine = null;
    target.tvServiceCenter = null;
    target.appBar = null;
    target.imgBackBtn = null;
    target.viewToolbarLine = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
    tvServiceCenter2View.setOnClickListener(null);
    tvServiceCenter2View = null;
    tvServiceCenterView.setOnClickListener(null);
    tvServiceCenterView = null;
    imgBackBtnView.setOnClickListener(null);
    imgBackBtnView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
  }
}
