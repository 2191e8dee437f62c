/*
 * Binds the activity's annotated view fields and its back-button click to the inflated layout, and
 * undoes that binding on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must be set before binding. Each lookup requires the id to be present
 * with the expected type, and the quoted description names the field or method in the failure
 * message. unbind may run only once and clears every field plus the click listener.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.widget.PieChartView;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ClientAnalysisDetailActivity_ViewBinding implements Unbinder {
  private ClientAnalysisDetailActivity target;

  private View backButton;

  public ClientAnalysisDetailActivity_ViewBinding(ClientAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientAnalysisDetailActivity_ViewBinding(final ClientAnalysisDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvAllUserCount = Utils.findRequiredViewAsType(source, R.id.tv_all_user_count, "field 'tvAllUserCount'", TextView.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    // The back button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_back_btn, "method 'onClick'");
    backButton = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientAnalysisDetailActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceCenter = null;
    target.pieChartView = null;
    target.tvUserCount = null;
    target.tvAllUserCount = null;
    target.rvContainer = null;
    target.textView4 = null;
    target.multipleStateLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
