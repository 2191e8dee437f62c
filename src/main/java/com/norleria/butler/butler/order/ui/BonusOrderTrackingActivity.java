/*
 * Shows delivery tracking for one bonus order. The start helper packs a user id, an order id and a
 * norleria uid into the intent, initView reads them back, and initData fetches tracking data for
 * that user and order through HttpManager. A successful response is stored in trackingBean and
 * rendered by showTrackingInfo, which fills the delivery contact and courier fields, shows the
 * task-log list and the logistics step view or hides them when their lists are empty, and loads an
 * avatar. The phone icon opens a call dialog with the stored delivery mobile, passing an empty
 * number until a response has arrived.
 */
package com.norleria.butler.butler.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.listenter.BonusOrderListenter;
import com.norleria.butler.butler.order.adapter.OrderLogListStateAdapter;
import com.norleria.butler.butler.order.bean.BonusOrderTrackingBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.MeasureListView;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.stepview.StepView;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.ArrayList;

public class BonusOrderTrackingActivity extends BaseActivity implements BonusOrderListenter {
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackarrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_bonus_detail)
    ImageView ivBonusDetail;
    @BindView(R.id.tv_name_order)
    TextView tvNameOrder;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.rl_from_who_order)
    RelativeLayout rlFromWhoOrder;
    @BindView(R.id.order_order_Logistics)
    MeasureListView orderOrderLogistics;
    @BindView(R.id.tv_kuai_di_name)
    TextView tvKuaiDiName;
    @BindView(R.id.tv_kuai_di_no)
    TextView tvKuaiDiNo;
    @BindView(R.id.order_taskLog_List)
    MeasureListView orderTaskLogList;
    @BindView(R.id.activity_bonus_order_detail)
    LinearLayout activityBonusOrderDetail;
    @BindView(R.id.rl_order_taskLog)
    RelativeLayout rlOrderTasgLog;
    @BindView(R.id.step_view)
    StepView mStepView;
    /**
     * Null until a successful response arrives; phoneCall checks it before reading the mobile
     * number.
     */
    BonusOrderTrackingBean trackingBean;
    private String userId;
    private String orderId;
    private String norleriaUid;
    private OrderLogListStateAdapter logListAdapter;
    private ArrayList<BonusOrderTrackingBean.ResultBean.OrderLogisticsBean> orderLogistics;
    private ArrayList<BonusOrderTrackingBean.ResultBean.TaskLogsBean> taskLogs;

    @Override
    protected void initView(Bundle savedInstanceState) {
        readIntentExtras();
        initListeners();
    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * Runs from initView, before initData starts the request, so orderId and userId are already
     * set when getNetData builds the call; an absent extra leaves its field null.
     */
    private void readIntentExtras() {
        titleBarName.setText("订单追踪");
        orderId = getIntent().getStringExtra("orderId");
        userId = getIntent().getStringExtra("userId");
        norleriaUid = getIntent().getStringExtra("norleriaUid");
    }

    private void initListeners() {
    }

    /**
     * Arguments come in the order userId, orderId, norleriaUid, and the extra keys must match the
     * ones read back in readIntentExtras.
     */
    public static void start(String userId, String orderId, String norleriaUid, Context context) {
        Intent intent = new Intent(context, BonusOrderTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("norleriaUid", norleriaUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus_order_tracking;
    }

    /**
     * Expects bean.result to be non-null. Each list decides its own views' visibility, and an
     * empty or null list hides a view rather than clearing its old contents.
     */
    public void showTrackingInfo(BonusOrderTrackingBean bean) {
        tvNameOrder.setText("配送管家:" + bean.result.deliveryManager);
        tvContactWay.setText("联系方式:" + bean.result.deliveryMobile);
        tvKuaiDiNo.setText(bean.result.logisticsNo);
        tvKuaiDiName.setText(bean.result.expressCompany);
        orderLogistics = bean.result.orderLogistics;
        // The logistics list controls two views: this container here, and orderTaskLogList further
        // down.
        if (orderLogistics == null || orderLogistics.size() == 0) {
            rlOrderTasgLog.setVisibility(View.GONE);
        }
        taskLogs = bean.result.taskLogs;
        // Task logs feed the orderOrderLogistics list, and a new adapter is created each time this
        // runs with a non-empty list.
        if (taskLogs == null || taskLogs.size() == 0) {
            orderOrderLogistics.setVisibility(View.GONE);
        } else {
            logListAdapter = new OrderLogListStateAdapter(this);
            logListAdapter.setList(taskLogs);
            orderOrderLogistics.setAdapter(logListAdapter);
        }
        if (orderLogistics == null || orderLogistics.size() == 0) {
            orderTaskLogList.setVisibility(View.GONE);
        } else {
            // The step view renders each logistics entry. Its callback receives each item as
            // Object and casts it back, so the data handed over must contain only
            // OrderLogisticsBean items.
            mStepView.setDatas(orderLogistics);
            mStepView.setBindViewListener(new StepView.StepBindViewListener() {
                @Override
                public void onBindView(TextView contentViewChild, TextView timeView, Object object) {
                    BonusOrderTrackingBean.ResultBean.OrderLogisticsBean logisticsBean = (BonusOrderTrackingBean.ResultBean.OrderLogisticsBean) object;
                    // A fallback text is passed for an entry whose content, or whose parsed time
                    // on the next line, is missing.
                    StringUtils.setTextOrDefault(logisticsBean.content, "未填写物流信息", contentViewChild);
                    StringUtils.setTextOrDefault(DateUtils.parseDate(DateUtils.dateTimePattern, logisticsBean.time), "时间未知", timeView);
                }
            });
        }
        // Concatenating with an empty string turns a null img into the text "null" instead of
        // passing null on.
        String avatarUrlOriginal = ImageFileUtils.getAvatarUrl(norleriaUid, "" + bean.result.img, "0", 120);
        // A sex of 1 picks the male placeholder; any other value, 0 included, picks the female
        // one.
        ImageLoader.display(avatarUrlOriginal, ivBonusDetail, (bean.result.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect));
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_phone)
    public void phoneCall() {
        // Each link of the chain is null-checked, so a tap before the response arrives, or a
        // response without a number, still opens the dialog with an empty string.
        Dialogs.showCallDialog(trackingBean != null && trackingBean.result != null && trackingBean.result.deliveryMobile != null ? trackingBean.result.deliveryMobile : "");
    }

    @Override
    public void getNetData() {
        // Uses the ids set in readIntentExtras, so it must not run before initView.
        HttpManager.getInstance().request("BonusOrderTrackingActivity", 0,
                HttpManager.getInstance().getApiService().getBonusOrderTracking(userId, orderId), new HttpCallback<BonusOrderTrackingBean>() {
                    @Override
                    public void onSuccess(BonusOrderTrackingBean bonusOrderTrackingBean) {
                        // An apistatus of 0 is treated as failure: a toast is shown, and the
                        // previous trackingBean and views stay as they were.
                        if (bonusOrderTrackingBean.apistatus == 0) {
                            ToastUtils.showText("网络请求错误");
                            return;
                        }
                        trackingBean = bonusOrderTrackingBean;
                        showTrackingInfo(trackingBean);
                    }

                    @Override
                    public void onError(int errorCode, int httpStatusCode, String errorMsg) {
                        // An error whose message equals the cancel text is ignored. Any other
                        // error shows its message only when that message is non-empty, so a
                        // failure with no message gives no feedback.
                        if (!"request canceled".equals(errorMsg)) {
                            if (StringUtils.isNotEmpty(errorMsg)) {
                                ToastUtils.showText(errorMsg);
                            }
                        }
                    }
                });
    }
}
