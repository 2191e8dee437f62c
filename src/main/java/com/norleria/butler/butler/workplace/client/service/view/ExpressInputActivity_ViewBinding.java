/*
 * Binds ExpressInputActivity's fields to views in its layout and sends clicks on seven views to
 * the activity's single onClick(View), which switches on the view id. Three of those views, the
 * submit button, the company label and the address field, are also stored in fields. The other
 * four are bound only for clicks. Each clickable view is kept privately so unbind can detach its
 * listener. Build the binding once after the layout is set and unbind it once, because a second
 * unbind throws.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.RoundButton;

public class ExpressInputActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone.
   */
  private ExpressInputActivity target;

  /**
   * These views are kept only so their click listeners can be removed in unbind.
   */
  private View confirmSubmitView;

  private View companyView;

  private View addressView;

  private View sendMsgView;

  private View backArrowView;

  private View qrScanView;

  private View voiceInputView;

  public ExpressInputActivity_ViewBinding(ExpressInputActivity target) {
    // Uses the decor view, so the activity's content view must be set first or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressInputActivity_ViewBinding(final ExpressInputActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, with the quoted field name in
    // the message.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvAiExpressHouseName = Utils.findRequiredViewAsType(source, R.id.tv_ai_express_house_name, "field 'tvAiExpressHouseName'", TextView.class);
    target.edtExpressNo = Utils.findRequiredViewAsType(source, R.id.edt_express_no, "field 'edtExpressNo'", CleanEditText.class);
    target.edtTelNo = Utils.findRequiredViewAsType(source, R.id.edt_tel_no, "field 'edtTelNo'", CleanEditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", CleanEditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'btnConfirmSubmit' and method 'onClick'");
    target.btnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'btnConfirmSubmit'", RoundButton.class);
    confirmSubmitView = view;
    // Passes the clicked view through so onClick can tell the sources apart by id. The debouncer
    // ignores a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_send_msg, "field 'ivSendMsg'", ImageView.class);
    // The address view is held in tvAddress as a TextView and is also a click target, which the
    // activity routes to address picking.
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.edt_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks, and the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "method 'onClick'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qr_scan, "method 'onClick'");
    qrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_input, "method 'onClick'");
    voiceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the activity's fields are nulled.
    ExpressInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them later meets null.
    target.titleBarName = null;
    target.tvAiExpressHouseName = null;
    target.edtExpressNo = null;
    target.edtTelNo = null;
    target.edtUsername = null;
    target.edtRemark = null;
    target.btnConfirmSubmit = null;
    target.tvCompany = null;
    target.ivSendMsg = null;
    target.tvAddress = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity.
    confirmSubmitView.setOnClickListener(null);
    confirmSubmitView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    voiceInputView.setOnClickListener(null);
    voiceInputView = null;
  }
}
