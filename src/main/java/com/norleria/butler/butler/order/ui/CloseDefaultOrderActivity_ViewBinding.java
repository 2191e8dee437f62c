/*
 * Connects the layout views of CloseDefaultOrderActivity to its fields and click methods, and
 * undoes this on request. The constructor looks up each required view by id in the given root and
 * casts it to the field's type. It then attaches debounced click listeners that call back() on the
 * back arrow and closeClick() on the close button. unbind nulls all fields and detaches both
 * listeners, and may be called only once.
 */
package com.norleria.butler.butler.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CloseDefaultOrderActivity_ViewBinding implements Unbinder {
  private CloseDefaultOrderActivity target;

  private View backArrowView;

  private View closeButtonView;

  public CloseDefaultOrderActivity_ViewBinding(CloseDefaultOrderActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CloseDefaultOrderActivity_ViewBinding(final CloseDefaultOrderActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails with an error naming this field and method if the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'back'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    backArrowView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on the close button sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", EditText.class);
    target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'closeClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    target.llOtherReson = Utils.findRequiredViewAsType(source, R.id.ll_other_reson, "field 'llOtherReson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloseDefaultOrderActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.mRecy = null;
    target.edtOtherReson = null;
    target.rlOtherReson = null;
    target.btnClose = null;
    target.tvEdtNum = null;
    target.llOtherReson = null;

    // The two click views are kept in their own fields so their listeners can be removed here
    // after the activity's fields are nulled.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
