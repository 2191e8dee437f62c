/*
 * Binds OrderDetailActivity's views to its fields by id and connects ten click targets to the
 * activity's handler methods, then reverses both in unbind. The constructor resolves each id under
 * a root view and casts it to the field's type. It fails with IllegalStateException when a view is
 * missing or of the wrong class. Clickable views are also kept in private fields here so unbind
 * can remove their listeners after nulling the activity fields. unbind works only once per
 * binding.
 */
package com.norleria.butler.butler.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureGridView;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the binding as already undone.
   */
  private OrderDetailActivity target;

  /**
   * One field for each view that gets a listener. unbind relies on every one of them being
   * non-null, which the constructor ensures because each lookup either succeeds or throws.
   */
  private View viewTitleBarBackArrow;

  private View viewBtnPhone;

  private View viewRlCloseReson;

  private View viewBtnDo;

  private View viewBtnClose;

  private View viewRlDrawerRight;

  private View viewBtnCancel;

  private View viewBtnSure;

  private View viewRlSubscribeTime;

  private View viewRlRelativeOrder;

  /**
   * Searches from the decor view, so the detail layout must already be installed in the window
   * before this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so if the layout lacks one id, the
   * fields before it are already set and the ones after it stay untouched. Unlike OrderActivity's
   * binding, every listener here calls its own no-argument method rather than a shared
   * onClick(View).
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'back'");
    // The back arrow is an ImageView here, while OrderActivity binds the same id as a TextView.
    // The cast must match the view declared in this layout, or castView throws.
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    viewTitleBarBackArrow = view;
    // Debounced: a click on any such view is ignored until the main-thread re-enable posted by the
    // previous accepted click has run. This keeps a double tap from calling back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.rlSimpleWorkStream = Utils.findRequiredViewAsType(source, R.id.rl_simple_work_stream, "field 'rlSimpleWorkStream'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'callClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callClick();
      }
    });
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    // Plain findRequiredView returns a View without a cast. It is used for fields declared as
    // View, such as this one and the line dividers.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.ivWaitToDo = Utils.findRequiredViewAsType(source, R.id.iv_wait_to_do, "field 'ivWaitToDo'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivDoing = Utils.findRequiredViewAsType(source, R.id.iv_doing, "field 'ivDoing'", ImageView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivClientImg = Utils.findRequiredViewAsType(source, R.id.iv_client_img, "field 'ivClientImg'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    // The tap target is the whole close-reason row, not just its text; tvCloseReson below is bound
    // only for display.
    view = Utils.findRequiredView(source, R.id.rl_close_reson, "field 'rlCloseReson' and method 'resonClick'");
    target.rlCloseReson = Utils.castView(view, R.id.rl_close_reson, "field 'rlCloseReson'", RelativeLayout.class);
    viewRlCloseReson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resonClick();
      }
    });
    target.tvCloseReson = Utils.findRequiredViewAsType(source, R.id.tv_close_reson, "field 'tvCloseReson'", TextView.class);
    // btnDo calls finishClick and btnClose calls closeClick. The method names differ from the
    // field names, so search by method name when changing either button.
    view = Utils.findRequiredView(source, R.id.btn_do, "field 'btnDo' and method 'finishClick'");
    target.btnDo = Utils.castView(view, R.id.btn_do, "field 'btnDo'", Button.class);
    viewBtnDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'closeClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    // rlDrawerRight and btnCancel both call handOutCancelClick, so dismissing through the drawer
    // area or the cancel button takes the same path.
    view = Utils.findRequiredView(source, R.id.rl_drawer_right, "field 'rlDrawerRight' and method 'handOutCancelClick'");
    target.rlDrawerRight = Utils.castView(view, R.id.rl_drawer_right, "field 'rlDrawerRight'", RelativeLayout.class);
    viewRlDrawerRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutCancelClick();
      }
    });
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    // MeasureGridView and MeasureRecyclerView are app widgets; castView only checks that the found
    // view is an instance of these classes.
    target.gvDetail = Utils.findRequiredViewAsType(source, R.id.gv_detail, "field 'gvDetail'", MeasureGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'handOutCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'handOutSureClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handOutSureClick();
      }
    });
    target.ivSubscribeTime = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_time, "field 'ivSubscribeTime'", ImageView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Tapping the subscribe-time row calls subscribeTimeClick. The subscribe-time icon, text and
    // arrow bound just above have no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_subscribe_time, "field 'rlSubscribeTime' and method 'subscribeTimeClick'");
    target.rlSubscribeTime = Utils.castView(view, R.id.rl_subscribe_time, "field 'rlSubscribeTime'", RelativeLayout.class);
    viewRlSubscribeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscribeTimeClick();
      }
    });
    target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_area_type, "field 'tvAreaType'", TextView.class);
    // relativeClick is wired to the related-order row; tvRelativeState is bound only for display.
    view = Utils.findRequiredView(source, R.id.rl_relative_order, "field 'rlRelativeOrder' and method 'relativeClick'");
    target.rlRelativeOrder = Utils.castView(view, R.id.rl_relative_order, "field 'rlRelativeOrder'", RelativeLayout.class);
    viewRlRelativeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeClick();
      }
    });
    target.tvRelativeState = Utils.findRequiredViewAsType(source, R.id.tv_relative_state, "field 'tvRelativeState'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", MeasureRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, in the same order, so the activity no
    // longer holds these views.
    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.rlSimpleWorkStream = null;
    target.btnPhone = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.ivWaitToDo = null;
    target.line1 = null;
    target.ivFinish = null;
    target.tvFinish = null;
    target.tvOrderCreateTime = null;
    target.tvOrderNo = null;
    target.line2 = null;
    target.ivDoing = null;
    target.ivMan = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvProjectName = null;
    target.tvAddress = null;
    target.ivClientImg = null;
    target.ivVoice = null;
    target.ivRedPoint = null;
    target.tvVoice = null;
    target.rlVoice = null;
    target.rlCloseReson = null;
    target.tvCloseReson = null;
    target.btnDo = null;
    target.btnClose = null;
    target.rlDrawerRight = null;
    target.rvContainer = null;
    target.gvDetail = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.ivSubscribeTime = null;
    target.tvSubscribeTime = null;
    target.ivArrow = null;
    target.rlSubscribeTime = null;
    target.tvAreaType = null;
    target.rlRelativeOrder = null;
    target.tvRelativeState = null;
    target.llProgress = null;
    target.rvProgress = null;

    // Removing each listener also drops the anonymous class's captured reference to the activity,
    // before the private view field is cleared.
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
    viewRlCloseReson.setOnClickListener(null);
    viewRlCloseReson = null;
    viewBtnDo.setOnClickListener(null);
    viewBtnDo = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewRlDrawerRight.setOnClickListener(null);
    viewRlDrawerRight = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewRlSubscribeTime.setOnClickListener(null);
    viewRlSubscribeTime = null;
    viewRlRelativeOrder.setOnClickListener(null);
    viewRlRelativeOrder = null;
  }
}
