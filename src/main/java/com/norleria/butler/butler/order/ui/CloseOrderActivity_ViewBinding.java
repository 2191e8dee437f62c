/*
 * Connects the layout views of CloseOrderActivity to its fields and click methods, and undoes this
 * on request. The constructor looks up each required view by id under the given root and casts it
 * to the field's type. It then wires debounced clicks to backClick() and closeClick(). unbind
 * nulls the fields and detaches both listeners, and may run only once.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CloseOrderActivity_ViewBinding implements Unbinder {
  private CloseOrderActivity target;

  private View backArrowView;

  private View closeButtonView;

  public CloseOrderActivity_ViewBinding(CloseOrderActivity target) {
    // The decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CloseOrderActivity_ViewBinding(final CloseOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the back arrow id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    backArrowView = view;
    // Debounced, so a quick double tap calls backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", EditText.class);
    target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'closeClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeButtonView = view;
    // Debounced, so a quick double tap sends one reply instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CloseOrderActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.edtOtherReson = null;
    target.rlOtherReson = null;
    target.btnClose = null;
    target.tvEdtNum = null;

    // The listeners are removed so the views no longer hold references to this binding or the
    // activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
