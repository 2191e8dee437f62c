/*
 * Connects the activity's view fields and click handlers to the views under a given root. The
 * constructor looks up each required id, casts the view to the field's type and stores it on the
 * target. For the back arrow, the action button and the link row it also installs a debouncing
 * listener that calls the matching handler. Those three views are kept in fields, so unbind can
 * detach their listeners after clearing every bound field on the target.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class ElectronicPatrolPointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private ElectronicPatrolPointDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it. The two fields below serve the same
   * purpose.
   */
  private View titleBarBackArrowView;

  private View btnDoView;

  private View llPointView;

  public ElectronicPatrolPointDetailActivity_ViewBinding(ElectronicPatrolPointDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicPatrolPointDetailActivity_ViewBinding(final ElectronicPatrolPointDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the three clickable views. It holds each found view long enough to cast it,
    // remember it and attach its listener.
    View view;
    // The description names the field and the method and appears in the error raised when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onBackArrowClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    titleBarBackArrowView = view;
    // The listener calls back through the final target captured at construction rather than
    // through this.target, which unbind sets to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    // Bound as a plain View, so no cast or type check is done.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", MeasureRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_do, "field 'btnDo' and method 'onFinishClick'");
    target.btnDo = Utils.castView(view, R.id.btn_do, "field 'btnDo'", Button.class);
    btnDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClick();
      }
    });
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onErrClick'");
    target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    llPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrClick();
      }
    });
    target.llGvImg = Utils.findRequiredViewAsType(source, R.id.ll_gv_img, "field 'llGvImg'", LinearLayout.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
    target.llFinishReason = Utils.findRequiredViewAsType(source, R.id.ll_finish_reason, "field 'llFinishReason'", LinearLayout.class);
    target.tvFinishReason = Utils.findRequiredViewAsType(source, R.id.tv_finish_reason, "field 'tvFinishReason'", TextView.class);
    target.tvGidName = Utils.findRequiredViewAsType(source, R.id.tv_gid_name, "field 'tvGidName'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicPatrolPointDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields in the activity sees null.
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.tvNo = null;
    target.tvLocation = null;
    target.tvName = null;
    target.mRecy = null;
    target.btnDo = null;
    target.llFinish = null;
    target.llPoint = null;
    target.llGvImg = null;
    target.picGridView = null;
    target.llFinishReason = null;
    target.tvFinishReason = null;
    target.tvGidName = null;

    // Detaching the listeners keeps late clicks from reaching handlers on an activity whose view
    // fields are now null.
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    btnDoView.setOnClickListener(null);
    btnDoView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
  }
}
