/*
 * Binds the view fields of CommitOrderActivity to their layout ids and wires the OK button to
 * sureClick, then releases them all in unbind. The one-argument constructor looks the views up
 * from the window's decor view. unbind may run once only; after it, the target's view fields are
 * null.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's btnOk field has
   * been cleared.
   */
  private View viewBtnOk;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or has the wrong type, so
    // the layout must contain every bound id.
    target.titleBarBackArrow = Utils.findRequiredViewAsType(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.tvCloseItemReson = Utils.findRequiredViewAsType(source, R.id.tv_close_item_reson, "field 'tvCloseItemReson'", TextView.class);
    target.cbCloseItem = Utils.findRequiredViewAsType(source, R.id.cb_close_item, "field 'cbCloseItem'", CheckBox.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCashItem = Utils.findRequiredViewAsType(source, R.id.tv_cash_item, "field 'tvCashItem'", TextView.class);
    target.cbCashItem = Utils.findRequiredViewAsType(source, R.id.cb_cash_item, "field 'cbCashItem'", CheckBox.class);
    target.edtTimeFee = Utils.findRequiredViewAsType(source, R.id.edt_time_fee, "field 'edtTimeFee'", EditText.class);
    target.edtMaterialFee = Utils.findRequiredViewAsType(source, R.id.edt_material_fee, "field 'edtMaterialFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'sureClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // at most one sureClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
    target.rlCloseItemReson = Utils.findRequiredViewAsType(source, R.id.rl_close_item_reson, "field 'rlCloseItemReson'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.tvCloseItemReson = null;
    target.cbCloseItem = null;
    target.line = null;
    target.tvCashItem = null;
    target.cbCashItem = null;
    target.edtTimeFee = null;
    target.edtMaterialFee = null;
    target.btnOk = null;
    target.rlCloseItemReson = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
