/*
 * Finds the title bar views, a plain view, the top panel and the RecyclerView inside a source view
 * and stores them in the matching fields of a RepairOrderDetailActivity. unbind sets those fields
 * back to null.
 */
package com.norleria.butler.butler.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  private RepairOrderDetailActivity target;

  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under the source view or the view is not the
    // requested class, so the layout must contain all seven views.
    target.titleBarBackArrow = Utils.findRequiredViewAsType(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairOrderDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.mRecy = null;
  }
}
