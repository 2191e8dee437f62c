/*
 * Connects CitySelectionActivity's annotated view fields and its back-arrow click to views looked
 * up by id, and undoes that on unbind. The one-argument constructor searches the window's decor
 * view. Each id is looked up as a required view and cast to the field's type. The back arrow gets
 * a debouncing listener that calls onBackClick. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.SideBar;

public class CitySelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private CitySelectionActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View backArrowView;

  public CitySelectionActivity_ViewBinding(CitySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectionActivity_ViewBinding(final CitySelectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.ptr_listview = Utils.findRequiredViewAsType(source, R.id.list_select_city, "field 'ptr_listview'", PullToRefreshListView.class);
    target.sidebarSelectCity = Utils.findRequiredViewAsType(source, R.id.sidebar_select_city, "field 'sidebarSelectCity'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionActivity target = this.target;
    // A second unbind throws rather than running again on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.ptr_listview = null;
    target.sidebarSelectCity = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
