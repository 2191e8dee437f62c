/*
 * Shows one work order's details, loaded by task number. start puts the number in the intent.
 * initView checks it, sets the title, hooks up pull-to-refresh and creates the OrderDetailLoader.
 * initData, which also runs on every pull, shows the spinner and starts a load. On success the
 * callback stores the result in orderDetail and passes it to bindOrderDetail, which fills each
 * section and hides any whose data is empty. orderDetail is also read by the call button, and the
 * loader's callback is cleared in onDestroy.
 */
package com.norleria.butler.butler.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.order.adapter.OrderPostListAdapter;
import com.norleria.butler.butler.order.adapter.OrderProductAdapter;
import com.norleria.butler.butler.order.api.OrderDetailLoader;
import com.norleria.butler.butler.order.bean.OrderDetailBean;
import com.norleria.butler.butler.order.bean.OrderGoodBean;
import com.norleria.butler.butler.order.view.OrderTaskLogListView;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerView_Order;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseActivity {
  /**
   * Used only as the tag of the debug log written when the parcel list is empty.
   */
  private static final String TAG = WorkOrderDetailActivity.class.getSimpleName();

  @BindView(R.id.title_bar_name)
  TextView titleBarName;
  @BindView(R.id.img_call_butler)
  ImageView imgCallButler;

  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.sr_layout)
  SwipeRefreshLayout srLayout;

  @BindView(R.id.tv_product_order_no)
  TextView tvProductOrderNo;
  @BindView(R.id.order_product_list)
  MeasureListView orderProductList;
  @BindView(R.id.ll_order_detail_product)
  LinearLayout llOrderDetailProduct;

  @BindView(R.id.tv_order_state)
  TextView tvOrderState;
  @BindView(R.id.img_order_type_icon)
  ImageView imgOrderTypeIcon;

  @BindView(R.id.tv_take_order_address)
  TextView tvTakeOrderAddress;
  @BindView(R.id.ll_take_order_address)
  LinearLayout llTakeOrderAddress;

  @BindView(R.id.tv_earn_price)
  TextView tvEarnPrice;

  @BindView(R.id.ll_countdown)
  LinearLayout llCountdown;
  @BindView(R.id.tv_time_name)
  TextView tvTimeName;
  @BindView(R.id.order_countdown)
  CountDownTimerView_Order orderCountdown;

  @BindView(R.id.tv_shelf_no)
  TextView tvShelfNo;
  @BindView(R.id.tv_express_name)
  TextView tvExpressName;
  @BindView(R.id.tv_express_no)
  TextView tvExpressNo;
  @BindView(R.id.lv_post_list)
  MeasureListView lvPostList;
  @BindView(R.id.ll_order_detail_express)
  LinearLayout llOrderDetailExpress;

  @BindView(R.id.lv_order_progress_list)
  MeasureListView mOrderProgressStateList;
  @BindView(R.id.ll_order_detail_order_progress_layout)
  LinearLayout llOrderDetailLogistical;

  @BindView(R.id.tv_order_cancel_reason)
  TextView tvOrderCancelReason;
  @BindView(R.id.ll_order_cancel_reason)
  LinearLayout llOrderCancelReason;

  @BindView(R.id.tv_order_owner_name)
  TextView tvOrderOwnerName;
  @BindView(R.id.tv_order_owner_phone)
  TextView tvOrderOwnerPhone;
  @BindView(R.id.tv_order_owner_address)
  TextView tvOrderOwnerAddress;
  @BindView(R.id.tv_task_no)
  TextView tvPostOrderNo;

  @BindView(R.id.custom_tasklog_list_view)
  OrderTaskLogListView customTasklogListView;
  /**
   * Null when the extra is missing or fails the numeric check; it is passed to the loader either
   * way.
   */
  private String taskNo;

  private OrderProductAdapter productAdapter;
  private OrderPostListAdapter postListAdapter;
  private OrderDetailLoader presenter;

  /**
   * Last successful result, or null before any load succeeds. updateOrderState may rewrite its
   * currentStatus to -1, and callClick reads its phone.
   */
  private OrderDetailBean.OrderDetailResultBean orderDetail;

  //region overrides
  @Override
  protected int getLayoutId() {
    return R.layout.activity_work_order_detail;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // initData calls presenter.loadDetail without a null check, so createPresenter must have run
    // before any load or refresh.
    readTaskNoExtra();
    initTitleBar();
    setupRefresh();
    createPresenter();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the callback set on the loader and drops the loader reference once the activity is
    // torn down.
    releasePresenter();
  }

  private void releasePresenter() {
    if (presenter != null) {
      presenter.setApiCallback(null);
      presenter = null;
    }
  }

  /**
   * Without a "taskNo" extra the field stays null and is passed to the loader as is. A value that
   * does not parse as a long is reported in a toast and cleared to null.
   */
  private void readTaskNoExtra() {
    Intent intent = getIntent();
    if (intent.hasExtra("taskNo")) {
      this.taskNo = intent.getStringExtra("taskNo");
      try {
        // The parsed value is discarded, because this line is only a format check. "12ab" fails
        // and is cleared, while "-5" passes. A key present with a null value also throws here, so
        // the toast shows "null".
        Long.valueOf(taskNo);
      } catch (Exception e) {
        ToastUtils.showText("传参taskNo有误，taskNo：" + taskNo);
        taskNo = null;
      }
    }
  }

  private void initTitleBar() {
    titleBarName.setText(R.string.order_detail);
  }

  //下拉刷新
  private void setupRefresh() {
    srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Every pull re-runs the full load and rebinds every section from the new result.
        initData();
      }
    });
  }

  private void createPresenter() {
    presenter = new OrderDetailLoader();
  }

  @Override
  protected void initData() {
    srLayout.setRefreshing(true);
    // The current taskNo, which may be null, is sent as is; srLayout is handed to the callback's
    // base class.
    presenter.loadDetail(taskNo, new OrderDetailCallback(srLayout));
  }
  //endregion

  private class OrderDetailCallback extends BaseHttpCallback<OrderDetailBean> {

    private OrderDetailCallback(SwipeRefreshLayout refreshLayout) {
      super(refreshLayout);
    }


    @Override
    public void onSuccess(OrderDetailBean bean) {
      // A null body changes nothing, so orderDetail keeps the previous result.
      if (null == bean) return;

      // When apistatus is 0, the error text comes from orderDetailResult, and orderDetail is left
      // as it was.
      if (bean.apistatus == 0) {//接口返回错误
        ToastUtils.showText(bean.orderDetailResult.error_zh_CN);
        return;
      }

      // The field and the parameter passed below are the same object, so later changes through the
      // field are seen by bindOrderDetail.
      WorkOrderDetailActivity.this.orderDetail = bean.orderDetailResult;

      bindOrderDetail(orderDetail);
    }
  }


  private void bindOrderDetail(OrderDetailBean.OrderDetailResultBean orderDetail) {
    if (null == orderDetail) return;
    //订单状态更新
    updateOrderState(orderDetail.currentStatus);

    showCountdown(orderDetail.currentStatus, orderDetail.expectEndAt, orderDetail.takeOverAt);

    showCancelReason(orderDetail.currentStatus, orderDetail.cancelReason);

    showEarnPrice(orderDetail.actualIncomeYuan, orderDetail.currentStatus);

    showTakeOrderAddress(orderDetail.pickupAddress);

    showOwnerInfo(orderDetail);

    showProductList(orderDetail.orderType, orderDetail.orderNo, orderDetail.product);

    showExpressInfo(orderDetail.positionNumber, orderDetail.expressCompany, orderDetail.orderNo);
    showParcelList(orderDetail.parcelList);
    customTasklogListView.bindTaskLog(
            orderDetail.orderType, orderDetail.taskNo, orderDetail.taskLogVos);

    // Rebinding can change the content height, so the view is scrolled back to the top after each
    // load.
    scrollView.scrollTo(0, 0);
  }


  private void updateOrderState(int currentStatus) {
    switch (currentStatus) {
      case 1://待接单
        showStateText(R.string.order_state_untake, R.drawable.order_state_untake);
        break;
      case 2://进行中
        showStateText(R.string.order_state_onair, R.drawable.order_state_onair);
        break;
      case 3://已完成
        showStateText(R.string.order_state_completed, R.drawable.order_state_completed);
        break;
      case 4://已取消
        showStateText(R.string.order_state_cancel, R.drawable.order_state_cancel);
        break;
      default:
        // This writes to the field orderDetail, which is the same object bindOrderDetail is
        // reading, so the normalised -1 reaches showCountdown.
        orderDetail.currentStatus = -1;
        showStateText(R.string.order_state_unknown, R.drawable.order_state_cancel);
        break;
    }
  }

  private void showStateText(int stateTextResId, int stateIconResId) {
    tvOrderState.setText(stateTextResId);
    // The icon is drawn to the left of the state text at its intrinsic size.
    Drawable stateIcon = ContextCompat.getDrawable(this, stateIconResId);
    tvOrderState.setCompoundDrawablesWithIntrinsicBounds(stateIcon, null, null, null);
  }

  private void showTakeOrderAddress(String takeOrderAddress) {
    boolean hasTakeOrderAddress =
            !StringUtils.isEmpty(takeOrderAddress);

    // The address row is shown only when the address is non-empty.
    ViewUtils.setViewsHidden(!hasTakeOrderAddress, llTakeOrderAddress);
    if (!hasTakeOrderAddress)
      return;

    tvTakeOrderAddress.setText(takeOrderAddress);
  }

  private void showExpressInfo(String shelfNo, String expressName, String expressNo) {
    // The whole express section depends only on expressName being non-empty. When expressNo is
    // empty, the unfilled placeholder is shown in its place.
    boolean hasShelfNo = !StringUtils.isEmpty(expressName);
    boolean hasExpressNo = !StringUtils.isEmpty(expressNo);

    ViewUtils.setViewsHidden(!hasShelfNo, llOrderDetailExpress);
    if (!hasShelfNo)
      return;

    tvShelfNo.setText(shelfNo);
    tvExpressName.setText(expressName);
    tvExpressNo.setText(hasExpressNo ? expressNo : getString(R.string.unfilled));
  }

  //设置快递列表
  private void showParcelList(List<OrderDetailBean.ParcelBean> parcelList) {
    if ((parcelList != null) && (parcelList.size() > 0)) {
      // One adapter is reused across refreshes and given each new list.
      if (postListAdapter == null) {
        postListAdapter = new OrderPostListAdapter(this);
      }
      postListAdapter.setList(parcelList);
      lvPostList.setAdapter(postListAdapter);
      ViewUtils.setViewsHidden(false, lvPostList);
    } else {
      // A null or empty list hides the list view and logs what it received.
      ViewUtils.hideViews(lvPostList);
      Logger2.debugWithTag(TAG,
              "setOrderExpressData() called with: postVosBeanList = [" + parcelList + "]");
    }
  }


  private void showCancelReason(int currentStatus, String cancelReason) {
    boolean hasCancelReason =
            !StringUtils.isEmpty(cancelReason);
    // An empty reason hides the row and returns.
    ViewUtils.setViewsHidden(!hasCancelReason, llOrderCancelReason);
    if (!hasCancelReason)
      return;

    // A non-empty reason still stays hidden unless the status is 4. For example, status 2 with a
    // reason keeps the row hidden.
    ViewUtils.setViewsHidden(currentStatus != 4, llOrderCancelReason);
    tvOrderCancelReason.setText(cancelReason);
  }


  private void showEarnPrice(String actualIncomeYuan, int currentStatus) {
    // The format result is prefixed with "+" before PriceFormatter applies the yuan unit.
    String priceText = "+" + String.format(getString(R.string.format_earn_money), actualIncomeYuan);
    PriceFormatter.setPriceText(tvEarnPrice, priceText, 10, getString(R.string.rmb_unit_yuan));

    // Cancelled orders (status 4) use the subtitle colour; every other status uses the accent
    // colour.
    int color =
            (currentStatus == 4)
                    ? ContextCompat.getColor(this, R.color.color_text_subtitle)
                    : ContextCompat.getColor(this, R.color.colorAccent);
    tvEarnPrice.setTextColor(color);
  }


  private void showOwnerInfo(OrderDetailBean.OrderDetailResultBean orderDetail) {
    // Each owner field falls back to the unfilled placeholder when empty.
    tvOrderOwnerName.setText(
            StringUtils.isEmpty(orderDetail.contactName) ? getString(R.string.unfilled) : orderDetail.contactName);

    tvOrderOwnerPhone.setText(
            StringUtils.isEmpty(orderDetail.phone) ? getString(R.string.unfilled) : orderDetail.phone);

    tvOrderOwnerAddress.setText(
            StringUtils.isEmpty(orderDetail.address) ? getString(R.string.unfilled) : orderDetail.address);
  }


  /**
   * It is called with (currentStatus, expectEndAt, takeOverAt). Status 3, 4 or -1 hides the
   * countdown. Status 1 counts toward takeOverAt. Any other status, which after updateOrderState
   * means 2, counts toward expectEndAt.
   */
  private void showCountdown(int orderState, long resetTimeInSeconds, long orderTimeInSeconds) {

    boolean shouldCountAfter =
            (orderState != 4)
                    && (orderState != 3)
                    && (orderState != -1);

    ViewUtils.setViewsHidden(!shouldCountAfter, llCountdown);
    if (!shouldCountAfter)
      return;

    //设置倒计时标题
    tvTimeName.setText(
            (orderState == 1)
                    ? getString(R.string.take_order_countdown_time) : getString(R.string.complete_countdown_time));

    //获取倒计时
    long endTimeInSeconds = (orderState == 1) ? orderTimeInSeconds
            : resetTimeInSeconds;

    //开始倒计时
    if (endTimeInSeconds > 0)
      orderCountdown.start(endTimeInSeconds - DateUtils.currentTimeMillis());
  }

  private void showProductList(String orderType, String orderNo, String goodList) {
    boolean hasProduct =
            !StringUtils.isEmpty(goodList);
    // Products are hidden when goodList is empty or when orderType parses to 2.
    ViewUtils.setViewsHidden(!hasProduct || (ParseUtils.parseInt(orderType) == 2), llOrderDetailProduct);
    if (!hasProduct || (ParseUtils.parseInt(orderType) == 2))
      return;

    // String.valueOf turns a null orderNo into the text "null" instead of throwing.
    tvProductOrderNo.setText(String.format(getString(R.string.format_orderno), String.valueOf(orderNo)));

    List<OrderGoodBean> goodBeans = null;
    try {
      Type goodListType = new TypeToken<ArrayList<OrderGoodBean>>() {
      }.getType();
      // goodList is a JSON array string parsed into OrderGoodBean items. A parse failure returns
      // with the section already shown and the list left unchanged.
      goodBeans = JsonUtils.fromJson(goodList, goodListType);

    } catch (Exception e) {
      //解析失败直接返回
      return;
    }

    boolean hasGoodBeans = (null != goodBeans) && (goodBeans.size() > 0);
    ViewUtils.setViewsHidden(!hasGoodBeans, llOrderDetailProduct);
    if (!hasGoodBeans)
      return;

    if (null == productAdapter) {
      productAdapter = new OrderProductAdapter(this);
    }
    productAdapter.setList(goodBeans);
    orderProductList.setAdapter(productAdapter);
  }

  //region clicks
  @OnClick(R.id.title_bar_back_arrow)
  public void backClick() {
    finish();
  }

  @OnClick(R.id.img_call_butler)
  public void callClick() {
    // The call needs a successfully loaded detail with a non-empty phone; otherwise a toast is
    // shown.
    if ((orderDetail == null) || (StringUtils.isEmpty(orderDetail.phone))) {
      ToastUtils.showText("该用户未留下电话号码！");
      return;
    }

    Dialogs.showCallDialog(orderDetail.phone);
  }
  //endregion

  public static void start(Context context, String taskNo) {
    Intent intent = new Intent(context, WorkOrderDetailActivity.class);
    // The key "taskNo" must match the one readTaskNoExtra reads. A non-numeric value is cleared
    // there.
    intent.putExtra("taskNo", taskNo);
    context.startActivity(intent);
  }
}
