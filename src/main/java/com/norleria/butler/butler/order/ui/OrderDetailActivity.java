/*
 * Shows one work order (complaint, praise, event report or repair, chosen by orderCode) and lets
 * the user act on it. readIntentExtras fills the id, kind and status fields that every request and
 * click handler reads. onResume and onRefresh call loadOrderDetail. Its success callback fills the
 * views, keeps the response in orderDetailBean, replaces currentOrderType with the status mapped
 * from that response, and then calls refreshButtons to set the progress icons and buttons. Click
 * handlers cast orderDetailBean to the bean type that matches orderCode and either open follow-up
 * screens or post actions. A RESP_FINISH result is passed back up the chain of screens through
 * setResult and finish.
 */
package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.HandoutManAdapter;
import com.norleria.butler.butler.order.adapter.OrderDetailPicturesAdapter;
import com.norleria.butler.butler.order.adapter.OrderFlowAdapter;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.butler.order.bean.ComplaintPraiseDetailBean;
import com.norleria.butler.butler.order.bean.OrderBean;
import com.norleria.butler.butler.order.bean.OrderListBean;
import com.norleria.butler.butler.order.bean.RepairDetailBean;
import com.norleria.butler.butler.order.bean.RepairListBean;
import com.norleria.butler.butler.order.bean.ReportEventBean;
import com.norleria.butler.butler.order.bean.ReportEventDetailBean;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.order.callback.OrderListView;
import com.norleria.butler.butler.order.model.OrderRemoteSource;
import com.norleria.butler.butler.order.utils.OrderStatusMapper;
import com.norleria.butler.butler.order.utils.VoicePlayer;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.PreferenceStore;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.MeasureGridView;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull-to-refresh re-runs the same
 * loadOrderDetail path that onResume uses.
 */
public class OrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts from the type extra, or REQ_NONE (0) when that extra is absent. Each successful load
     * overwrites it with OrderStatusMapper.mapStatusCode, so the server's status, not the
     * launcher's, drives refreshButtons and the click handlers.
     */
    private int currentOrderType;
    /**
     * Task id taken from the "taskNo" extra. It is sent with every request and also forms the
     * preference key "hasCall" plus this id, which callClick writes and subscribeTimeClick reads.
     */
    private String currentTaskId;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    /**
     * Order kind compared against the OrderTypeGetter constants. It picks the detail endpoint, the
     * concrete type of orderDetailBean, and therefore which cast each handler may apply.
     */
    private int orderCode;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_simple_work_stream)
    RelativeLayout rlSimpleWorkStream;
    @BindView(R.id.rv_progress)
    MeasureRecyclerView rvProgress;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.iv_wait_to_do)
    ImageView ivWaitToDo;
    @BindView(R.id.iv_doing)
    ImageView ivDoing;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_close_reson)
    RelativeLayout rlCloseReson;
    @BindView(R.id.tv_close_reson)
    TextView tvCloseReson;
    @BindView(R.id.rl_subscribe_time)
    RelativeLayout rlSubscribeTime;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_subscribe_time)
    ImageView ivSubscribeTime;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_area_type)
    TextView tvAreaType;
    @BindView(R.id.gv_detail)
    MeasureGridView gvDetail;
    //抽屉菜单
    @BindView(R.id.rl_drawer_right)
    RelativeLayout rlDrawerRight;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_client_img)
    ImageView ivClientImg;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.rl_relative_order)
    RelativeLayout rlRelativeOrder;
    @BindView(R.id.tv_relative_state)
    TextView tvRelativeState;

    /**
     * Created on the first successful hand-out list response and reused afterwards. It stays null
     * until then, which handOutSureClick treats as "nothing selected".
     */
    private HandoutManAdapter handoutManAdapter;
    /**
     * Last successful detail response, or null before the first one. Its runtime type is
     * ComplaintPraiseDetailBean, ReportEventDetailBean or RepairDetailBean according to orderCode,
     * and every cast in this class relies on that pairing.
     */
    private BaseHttpBean orderDetailBean;
    /**
     * Created in initData. It serves the hand-out candidate list request and the hand-out post.
     */
    private OrderRemoteSource source;

    /**
     * Replaced on every showPictures call, so each reload rebuilds the grid instead of adding to
     * the old one.
     */
    private OrderDetailPicturesAdapter detailPicturesAdapter;

    /**
     * Default for the integer extras, so a launch without the type or order extras leaves both
     * fields at 0.
     */
    private static final int REQ_NONE = 0;

    /**
     * Request code that startDetail and startDetailWithMidParam pass to startActivityForResult, so
     * the launching screen receives this screen's result.
     */
    public static final int REQ_DETAIL = 257;


    /**
     * Result code set on back, after a successful hand-out or action, and when a child screen
     * returns it. onActivityResult forwards it, so it climbs through every screen opened for a
     * result.
     */
    public static final int RESP_FINISH = 258;

    /**
     * Set only by startDetailWithMidParam and null otherwise. It is passed unchanged to
     * requestHandoutMen when the hand-out drawer loads its candidates.
     */
    private String mid_Params;
    /**
     * Created lazily the first time a loaded order has a voice message, and released in onDestroy
     * when it exists.
     */
    private VoicePlayer mPlayer;
    /**
     * True only when the screen is opened through startSpecialDetail. refreshButtons applies it
     * last, so its read-only layout overrides every status-based choice.
     */
    private boolean isSpecialUI;

    /**
     * Opens the screen with startActivity, not for a result, so the caller never receives
     * RESP_FINISH. No type extra is set, so currentOrderType stays REQ_NONE until the first load
     * maps the real status.
     */
    public static void startSpecialDetail(Activity context, String taskId, int orderCode){
        Intent intent = new Intent(context,OrderDetailActivity.class);
        intent.putExtra("taskNo",taskId);
        intent.putExtra("intent://order_param",orderCode);
        intent.putExtra("intent://order_spc_ui_param",true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result under REQ_DETAIL. The passed status is shown only until the
     * first load replaces it.
     */
    public static void startDetail(Activity context, String taskId, int currentOrderType, int orderCode) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", taskId);
        intent.putExtra("intent://type_detail_param", currentOrderType);
        intent.putExtra("intent://order_param", orderCode);
        context.startActivityForResult(intent, REQ_DETAIL);
    }

    /**
     * Same as startDetail, and also supplies the parameter that the hand-out candidate request
     * needs.
     */
    public static void startDetailWithMidParam(Activity context, String taskId, int currentOrderType, int orderCode, String midDetailParam) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("taskNo", taskId);
        intent.putExtra("intent://type_detail_param", currentOrderType);
        intent.putExtra("intent://order_param", orderCode);
        intent.putExtra("intent://type_mid_detail_param", midDetailParam);
        context.startActivityForResult(intent, REQ_DETAIL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Runs readIntentExtras before creating the remote source, so the task id, kind and flags are
     * ready for any later load or click.
     */
    @Override
    protected void initData() {
        readIntentExtras();//处理传进来的数据
        source = new OrderRemoteSource();
        titleBarName.setText("工单详情");
    }

    /**
     * Each call makes a new adapter from the given URLs and attaches it to the grid, dropping the
     * previous one.
     */
    public void showPictures(ArrayList<String> strs) {
        detailPicturesAdapter = new OrderDetailPicturesAdapter(this);
        detailPicturesAdapter.addList(strs);
        gvDetail.setAdapter(detailPicturesAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Shows the loading state and issues the detail request matching orderCode. Every callback
     * dismisses loading on both success and error. On error the views keep whatever the last
     * successful load left in them. Because onResume also calls this, returning from any child
     * screen fetches the order again.
     */
    private void loadOrderDetail() {
        showLoading();
        // Complaint and praise orders share one endpoint; the boolean argument is true for praise.
        if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {//投诉与表扬详情
            OrderApi.getInstance().loadComplaintPraiseDetail(AccountManager.getInstance().getButlerUserId(), currentTaskId, orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER, new HttpCallback<ComplaintPraiseDetailBean>() {
                @Override
                public void onSuccess(ComplaintPraiseDetailBean detailBean) {
                    dismissLoading();
                    // The status must be remapped before refreshButtons runs at the end of this
                    // callback, because refreshButtons reads only currentOrderType and
                    // orderDetailBean.
                    currentOrderType = OrderStatusMapper.mapStatusCode(orderCode, detailBean);//修正当前状态
                    orderDetailBean = detailBean;
                    tvName.setText(StringUtils.orEmpty(detailBean.result.name));//客户联系信息
                    tvAddress.setText(StringUtils.orEmpty(detailBean.result.groupName));
                    tvContent.setText(StringUtils.orEmpty(detailBean.result.description));
                    tvOrderCreateTime.setText(DateUtils.formatTimestamp(Long.valueOf(detailBean.result.createTime), "yyyy-MM-dd HH:mm"));//时间
                    tvOrderNo.setText(StringUtils.orEmpty(detailBean.result.id));
                    // The project label is a praise or complaint prefix joined to proposalMan,
                    // with orEmpty keeping a missing name from showing as text.
                    tvProjectName.setText(orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER ? "表扬-" + StringUtils.orEmpty(detailBean.result.proposalMan) : "投诉-" + StringUtils.orEmpty(detailBean.result.proposalMan));//工单项目类型
                    // Complaint and praise orders have no appointment or detailed step list, so
                    // both rows are hidden here. For special or staff users refreshButtons may
                    // show llProgress again.
                    rlSubscribeTime.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    // The grid is only made visible when a picture list exists; otherwise its
                    // visibility is left as it was.
                    if (detailBean.result.proposalImgList != null) {
                        gvDetail.setVisibility(View.VISIBLE);
                        showPictures(detailBean.result.proposalImgList);
                    }
                    // Runs after orderDetailBean is stored, because the closed-state branch of
                    // refreshButtons inspects the bean to colour the middle step.
                    refreshButtons();
                }

                @Override
                public void onError(int statusCode, int errorCode, String errorMsg) {
                    dismissLoading();
                }
            });
        } else if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER) {
            OrderApi.getInstance().loadReportEventDetail(AccountManager.getInstance().getButlerUserId(), currentTaskId, new HttpCallback<ReportEventDetailBean>() {
                @Override
                public void onSuccess(ReportEventDetailBean detailBean) {
                    dismissLoading();
                    currentOrderType = OrderStatusMapper.mapStatusCode(orderCode, detailBean);//修正当前状态
                    orderDetailBean = detailBean;
                    rlSubscribeTime.setVisibility(View.GONE);
                    tvName.setText(StringUtils.orEmpty(detailBean.result.reportName));//客户联系信息
                    tvAddress.setText(StringUtils.orEmpty(detailBean.result.groupName));
                    tvContent.setText(StringUtils.orEmpty(detailBean.result.content));
                    tvOrderCreateTime.setText(DateUtils.formatTimestamp(Long.valueOf(detailBean.result.reportTime), "yyyy-MM-dd HH:mm"));//时间
                    tvOrderNo.setText(StringUtils.orEmpty(detailBean.result.sno));
                    tvProjectName.setText("报事项目" + "-" + StringUtils.orEmpty(detailBean.result.categoryName));//工单项目类型

                    // A fresh step adapter is built on every load with the current status. It gets
                    // a new ProgressActionHandler so step rows can call back into this activity.
                    OrderFlowAdapter adapter = new OrderFlowAdapter(OrderDetailActivity.this, R.layout.activity_order_detail_progress_item, currentOrderType, new ProgressActionHandler());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
                    rvProgress.setLayoutManager(layoutManager);
                    rvProgress.setAdapter(adapter);
                    if (detailBean.result.pictureList != null) {
                        gvDetail.setVisibility(View.VISIBLE);
                        showPictures(detailBean.result.pictureList);
                    }
                    if (detailBean.result.managerReportFlows != null)
                        adapter.setFlows(detailBean.result.managerReportFlows);
                    // The voice row appears only for a non-null, non-empty voice value; otherwise
                    // it is hidden so a reused layout shows no stale player.
                    if (detailBean.result.voice != null && !detailBean.result.voice.equals("")) {
                        rlVoice.setVisibility(View.VISIBLE);
                        if (detailBean.result.userIcon != null) {
                            ImageLoaderManager.loadImage(OrderDetailActivity.this, ImageConfigImpl
                                    .builder()
                                    .url(ImageFileUtils
                                            .getAvatarUrl(detailBean.result.userId, detailBean
                                                    .result.userIcon, "0", 120))
                                    .imageView(ivClientImg)
                                    .build());
                        }
                        //已经播放过的小红点消失
                        if (PreferenceStore.getDefault().getString(detailBean.result.reportId + "")
                                .equals("1")) {
                            // The played flag is stored under the report id as text with the value
                            // "1", which the play click below writes.
                            ivRedPoint.setVisibility(View.INVISIBLE);
                        }
                        //点击播放按钮，开始播放语音，并标记已经播放
                        if (mPlayer == null) mPlayer = new VoicePlayer();
                        // The listener captures this load's detailBean, so it plays this
                        // response's voice. A later load replaces the listener with one bound to
                        // the newer response.
                        ivVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //播放url
                                String soundUrl =
                                        ImageFileUtils.getFileUrl(detailBean.result.voice);
                                mPlayer.play(soundUrl);
                                // Marks the report as played. In this branch the red dot is not
                                // hidden here, so it stays until the next load reads the flag.
                                PreferenceStore.getDefault().putString(detailBean.result.reportId +
                                        "", "1");
                            }
                        });
                        // The duration text is shown exactly as the server sends it.
                        tvVoice.setText(detailBean.result.voiceLen);
                    } else {
                        rlVoice.setVisibility(View.GONE);
                    }
                    refreshButtons();
                }

                @Override
                public void onError(int statusCode, int errorCode, String errorMsg) {
                    dismissLoading();
                }
            });
        } else if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            // Repair orders fill the most fields, including area type, appointment, related order
            // and the time-change arrow.
            OrderApi.getInstance().loadRepairDetail(AccountManager.getInstance().getButlerUserId(), currentTaskId, new HttpCallback<RepairDetailBean>() {
                @Override
                public void onSuccess(RepairDetailBean detailBean) {
                    dismissLoading();
                    currentOrderType = OrderStatusMapper.mapStatusCode(orderCode, detailBean);//修正当前状态
                    orderDetailBean = detailBean;
                    tvName.setText(StringUtils.orEmpty(detailBean.result.acceptanceName));//客户联系信息
                    // repairArea 1 is the personal-residence case, where the address adds
                    // spaceInfo after the group name. Any other value shows the group name alone.
                    if (detailBean.result.repairArea == 1) {
                        tvAddress.setText(StringUtils.orEmpty(detailBean.result.groupName) + StringUtils.orEmpty(detailBean.result.spaceInfo));
                    } else {
                        tvAddress.setText(StringUtils.orEmpty(detailBean.result.groupName));
                    }
                    tvContent.setText(StringUtils.orEmpty(detailBean.result.content));
                    tvOrderCreateTime.setText(DateUtils.formatTimestamp(Long.valueOf(detailBean.result.repairTime), "yyyy-MM-dd HH:mm"));//时间
                    tvOrderNo.setText(StringUtils.orEmpty(String.valueOf(detailBean.result.sno)));
                    OrderFlowAdapter adapter = new OrderFlowAdapter(OrderDetailActivity.this, R.layout.activity_order_detail_progress_item, currentOrderType, new ProgressActionHandler());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
                    rvProgress.setLayoutManager(layoutManager);
                    rvProgress.setAdapter(adapter);
                    //关联工单
                    if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH && detailBean.result.repairArea == 1) {
                        rlRelativeOrder.setVisibility(View.VISIBLE);
                        tvRelativeState.setText(detailBean.result.orderType);
                    }
                    if (detailBean.result.managerRepairFlows != null)
                        adapter.setFlows(detailBean.result.managerRepairFlows);
                    tvProjectName.setText("报修项目" + "-" + StringUtils.orEmpty(detailBean.result.category));//工单项目类型
                    tvAreaType.setVisibility(View.VISIBLE);
                    // The same area code picks the label: 1 gives the personal-residence text, any
                    // other value gives the public-area text.
                    tvAreaType.setText(detailBean.result.repairArea == 1 ? "(个人住宅)" : "(公共区域)");
                    if (detailBean.result.repairArea == 1) {
                        // A personal-residence repair shows its booked day and time slot. Other
                        // areas show a fixed "repair as soon as possible" text.
                        tvSubscribeTime.setText("预约时间:" + StringUtils.orEmpty(detailBean.result.appointmentDay) + " " + StringUtils.orEmpty(detailBean.result.appointmentTime));
                    } else {
                        tvSubscribeTime.setText("预约时间: 尽快维修");
                    }
                    if (detailBean.result.voice != null && !detailBean.result.voice.equals("")) {
                        rlVoice.setVisibility(View.VISIBLE);
                        if (detailBean.result.userIcon != null) {
                            ImageLoaderManager.loadImage(OrderDetailActivity.this, ImageConfigImpl
                                    .builder()
                                    .url(ImageFileUtils
                                            .getAvatarUrl(detailBean.result.userId, detailBean
                                                    .result.userIcon, "0", 120))
                                    .imageView(ivClientImg)
                                    .build());
                        }
                        //已经播放过的小红点消失
                        if (PreferenceStore.getDefault().getString(detailBean.result.repairId + "")
                                .equals("1")) {
                            ivRedPoint.setVisibility(View.INVISIBLE);
                        }
                        //点击播放按钮，开始播放语音，并标记已经播放
                        if (mPlayer == null) mPlayer = new VoicePlayer();
                        ivVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //播放url
                                String soundUrl =
                                        ImageFileUtils.getFileUrl(detailBean.result.voice);
                                mPlayer.play(soundUrl);
                                // Unlike the event branch, this one also hides the red dot right
                                // after the flag is written.
                                PreferenceStore.getDefault().putString(detailBean.result.repairId + "", "1");
                                ivRedPoint.setVisibility(View.INVISIBLE);
                            }
                        });
                        tvVoice.setText(detailBean.result.voiceLen);
                    } else {
                        rlVoice.setVisibility(View.GONE);
                    }
                    if (detailBean.result.pictureList != null) {
                        gvDetail.setVisibility(View.VISIBLE);
                        showPictures(detailBean.result.pictureList);
                    }
                    // Finished and closed repairs lose the arrow because the time can no longer be
                    // changed. Open repairs show an icon chosen by hasChanged.
                    if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH || currentOrderType == OrderStatusMapper.ORDER_STATUS_CLOSE) {
                        ivArrow.setVisibility(View.GONE);
                    } else {
                        updateTimeChangeIcon(detailBean.result.hasChanged);
                    }
                    refreshButtons();
                }

                @Override
                public void onError(int statusCode, int errorCode, String errorMsg) {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * Maps hasChanged to the arrow icon: 0 leaves the icon unchanged, 1 shows the pending icon, 2
     * shows the success icon. Case 1 also writes 1 into the stored repair bean, so after
     * submitAppointment calls this, subscribeTimeClick refuses another change without a reload.
     * The cast holds because this is reached only from the repair load and from submitAppointment.
     */
    private void updateTimeChangeIcon(int change) {
        switch (change) {
            case 0:
                break;
            case 1:
                ((RepairDetailBean) orderDetailBean).result.hasChanged = 1;
                ivArrow.setBackgroundResource(R.drawable.time_changeing_icon);
                break;
            case 2:
                ivArrow.setBackgroundResource(R.drawable.time_change_success_icon);
                break;
        }
    }

    /**
     * Works in three stages. First, the status sets the step icons, lines and action buttons.
     * Second, the user role decides which progress views appear. Third, isSpecialUI overrides
     * both. The order matters: each later stage overwrites visibility chosen earlier.
     */
    public void refreshButtons() {
        // In the in-progress state the first link is green and the finish step is grey.
        if (currentOrderType == OrderStatusMapper.ORDER_TYPE_DOING) {
            ivDoing.setBackgroundResource(R.drawable.doing_icon_g);
            ivFinish.setBackgroundResource(R.drawable.finish_icon);
            line1.setBackgroundResource(R.color.color_green);
            line2.setBackgroundResource(R.color.color_btn_disable);
            // When OrderActivity.isAgent is true, only complaint and praise orders keep a close
            // button here; for other kinds both buttons are hidden.
            if (OrderActivity.isAgent) {
                if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
                    btnClose.setVisibility(View.VISIBLE);
                } else {
                    btnDo.setVisibility(View.GONE);
                    btnClose.setVisibility(View.GONE);
                }
            } else {
                btnClose.setVisibility(View.VISIBLE);
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH) {
            ivDoing.setBackgroundResource(R.drawable.doing_icon_g);
            ivFinish.setBackgroundResource(R.drawable.finish_icon_g);
            line1.setBackgroundResource(R.color.color_green);
            line2.setBackgroundResource(R.color.color_green);
            btnClose.setVisibility(View.GONE);
            btnDo.setVisibility(View.GONE);
            // Finished orders reuse the close-reason row with a completion-info label, so
            // resonClick then opens the completion notes instead of a cancel reason.
            if (!OrderActivity.isAgent || (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER)) {
                rlCloseReson.setVisibility(View.VISIBLE);
                tvCloseReson.setText("完成情况");
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_STATUS_CLOSE) {
            // For a closed order, the middle step turns green only if the order had been taken:
            // receiverUserId for complaint or praise, acceptanceName for repair, reportName for
            // event reports, each non-null. A null bean counts as not taken.
            if (orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER || orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                if (orderDetailBean != null && ((ComplaintPraiseDetailBean) orderDetailBean).result.receiverUserId != null) {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon_g);
                } else {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon);
                }
            } else if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                if (orderDetailBean != null && ((RepairDetailBean) orderDetailBean).result.acceptanceName != null) {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon_g);
                } else {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon);
                }
            } else if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER) {
                if (orderDetailBean != null && ((ReportEventDetailBean) orderDetailBean).result.reportName != null) {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon_g);
                } else {
                    ivDoing.setBackgroundResource(R.drawable.doing_icon);
                }
            }
            ivFinish.setBackgroundResource(R.drawable.close_icon_r);
            line1.setBackgroundResource(R.color.color_green);
            line2.setBackgroundResource(R.color.color_green);
            tvFinish.setText("已关闭");
            btnClose.setVisibility(View.GONE);
            btnDo.setVisibility(View.GONE);
            if (!OrderActivity.isAgent || (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER)) {
                rlCloseReson.setVisibility(View.VISIBLE);
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DEAL) {
            ivDoing.setBackgroundResource(R.drawable.doing_icon);
            ivFinish.setBackgroundResource(R.drawable.finish_icon);
            line1.setBackgroundResource(R.color.color_btn_disable);
            line2.setBackgroundResource(R.color.color_btn_disable);
            btnDo.setText("去处理");
            if (OrderActivity.isAgent) {
                if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
                    btnDo.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.GONE);
                } else {
                    btnDo.setVisibility(View.GONE);
                    btnClose.setVisibility(View.GONE);
                }
            } else {
                btnDo.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DISPATCH) {
            btnDo.setText("去指派");
            btnClose.setVisibility(View.VISIBLE);
        }


        // Users who are neither special nor staff always see the simple three-step strip. Special
        // and staff users see it only on complaint and praise orders, and see the detailed step
        // list except while the order awaits dispatch.
        if ((!AccountManager.getInstance().isSpecialUser())&&!AccountManager.getInstance().isStaffUser()) {
            rlSimpleWorkStream.setVisibility(View.VISIBLE);
        } else {
            if (orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER || orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                rlSimpleWorkStream.setVisibility(View.VISIBLE);
            } else {
                rlSimpleWorkStream.setVisibility(View.GONE);
            }
            if (currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DISPATCH) {
                llProgress.setVisibility(View.GONE);
            } else {
                llProgress.setVisibility(View.VISIBLE);
            }

        }
        // Applied last, so a special-detail launch always shows the strip with no step list and no
        // action buttons, whatever the status and role.
        if (isSpecialUI){
            rlSimpleWorkStream.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.GONE);
            btnDo.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        }
    }

    /**
     * Handed to each OrderFlowAdapter. Its methods are the actions a step row can trigger, and
     * they share this activity's task id, kind, bean and drawer.
     */
    public class ProgressActionHandler {


        /**
         * Opens the close screen for non-complaint orders; its result reaches onActivityResult.
         */
        public void closeDefaultOrder() {
            CloseDefaultOrderActivity.start(OrderDetailActivity.this, currentTaskId, orderCode);
        }

        /**
         * For repairs it passes two flags: whether the area is a personal residence, and whether
         * source is not "1". It does nothing while no detail has loaded. Other kinds open the
         * finish screen with id and kind only.
         */
        public void finishOrder() {
            if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                if (orderDetailBean != null)
                    FinishOrderActivity.start(OrderDetailActivity.this, currentTaskId, orderCode
                            , ((RepairDetailBean) orderDetailBean).result.repairArea == 1, !((RepairDetailBean) orderDetailBean).result.source.equals("1"));
            } else FinishOrderActivity.start(OrderDetailActivity.this, currentTaskId, orderCode);
        }

        /**
         * Only event and repair orders can be handed out. The drawer opens at once, then the
         * candidate list loads with mid_Params. The adapter is created on the first response and
         * reused, and each later response replaces its data. Errors are ignored, which leaves the
         * drawer open with its previous list.
         */
        public void handOutOrder() {
            if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER || orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                rlDrawerRight.setVisibility(View.VISIBLE);
                source.requestHandoutMen(mid_Params, orderCode == OrderTypeGetter.TYPE_EVENT_ORDER, new HttpCallback<ReportEventHandoutManListBean>() {
                    @Override
                    public void onSuccess(ReportEventHandoutManListBean bean) {
                        if (rvContainer.getAdapter() == null) {
                            handoutManAdapter = new HandoutManAdapter(OrderDetailActivity.this, R.layout.item_workplace_first);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
                            rvContainer.setLayoutManager(layoutManager);
                            rvContainer.setAdapter(handoutManAdapter);
                        }
                        handoutManAdapter.setData(bean.result.data);
                    }

                    @Override
                    public void onError(int statusCode, int errorCode, String errorMsg) {
                    }
                });
            }
        }

    }

    /**
     * 处理工单的结果回调：成功后关闭页面，失败时提示
     */
    class OrderActionView implements OrderListView {
        /**
         * Used as the callback for the handle requests in finishClick. Success closes the screen
         * with RESP_FINISH; an error only shows the server message.
         */
        @Override
        public void onSuccess(BaseHttpBean bean) {
            setResult(RESP_FINISH);
            finish();
        }

        @Override
        public void onError(int statusCode, int errorCode, String errorMsg) {
            ToastUtils.showText(errorMsg);
        }

        /**
         * The count, list and mode callbacks that follow belong to list screens and do nothing
         * here.
         */
        @Override
        public void showOrderCounts(int first, int second, int third) {
        }

        @Override
        public void showTotal(long time) {
        }

        @Override
        public void showExtendCounts(OrderListBean.ExtendCountsBean bean) {
        }

        @Override
        public void showOrderList(OrderListBean bean) {
        }

        @Override
        public void showOperationResult(Object data) {
        }

        @Override
        public void showOrders(List<OrderBean> list) {
        }

        @Override
        public void showRobModeResult(boolean success) {
        }

        @Override
        public void showDeleteResult(Object data) {
        }

        @Override
        public void showComplaintPraises(List<ComplaintPraiseDetailBean.ResultBean> list) {
        }

        @Override
        public void showReportEvents(List<ReportEventBean.ResultBean.ReportExternalResponseVOListBean> list) {
        }

        @Override
        public void showRepairs(List<RepairListBean.ResultBean.RepairExternalResponseVOListBean> list) {
        }
    }

    /**
     * Validates and posts a picked slot. Example: appointmentDay is the word for today and
     * startTime is "14:00-15:00", so end is 14. Picking today's "9:00 - 10:00" gives start 9 and a
     * dateText equal to startDay, so 9 < 14 is rejected with a toast. Otherwise the absolute
     * yyyy-MM-dd date and the slot text are posted. On success the label shows the relative day
     * and the arrow turns to the pending icon.
     */
    private void submitAppointment(List<String> dateList, List<List<String>> hourList, String startTime, String startDay, int options1, int options2, int options3, View v) {
        // The picked date text is parsed with the same pattern shiftDateFormatted is expected to
        // produce, and the millis are then formatted both as relative text, for comparison and
        // display, and as an absolute date for the request.
        long milliseconds = DateUtils.parseTimeMillis(dateList.get(options1), "yyyy年MM月dd");
        String dateText = formatRelativeDay(milliseconds, "yyyy-MM-dd");
        String hourText = hourList.get(options1).get(options2);
        String date = DateUtils.formatTimestamp(milliseconds, "yyyy-MM-dd");
        // Only the leading hour counts. "9:00 - 10:00" split on ":" gives "9", and "14:00-15:00"
        // gives "14", so minutes are ignored.
        int start = Integer.valueOf(hourText.split(":")[0]);
        int end = Integer.valueOf(startTime.split(":")[0]);
        if (dateText.equals(startDay) && start < end) {
            ToastUtils.showText("预约时间早于当前时间，请重新预约");
        } else {
            OrderApi.getInstance().postChangeTime(AccountManager.getInstance().getButlerUserId(), currentTaskId,
                    date,
                    hourText, new HttpCallback<BasePostResultBean>() {
                        @Override
                        public void onSuccess(BasePostResultBean basePostResultBean) {
                            tvSubscribeTime.setText("预约时间:" + dateText + " " + hourText);
                            updateTimeChangeIcon(1);
                        }

                        @Override
                        public void onError(int statusCode, int errorCode, String errorMsg) {
                            ToastUtils.showText(errorMsg);
                        }
                    });
        }
    }

    /**
     * Returns the word for today, the word for tomorrow, or the timestamp formatted with pattern.
     * Tomorrow is found by adding one to the calendar day, which the lenient Calendar rolls into
     * the next month. Formatting and re-parsing that date drops its time of day. With
     * "yyyy-MM-dd", a timestamp 24 hours from now formats like tomorrow and returns the tomorrow
     * word; one three days away returns the formatted date.
     */
    public static String formatRelativeDay(long timeStamp, String pattern) {
        SimpleDateFormat dayFormat = new SimpleDateFormat(pattern);

        Date now = new Date();
        Date tomorrow;
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);
        try {
            tomorrow = dayFormat.parse(dayFormat.format(c.getTime()));
        } catch (ParseException e) {
            tomorrow = null;
            e.printStackTrace();
        }


        String timeString = dayFormat.format(now);
        String dateText = dayFormat.format(timeStamp);
        if (timeString.equals(dateText)) {
            dateText = "今天";
        } else if (dayFormat.format(tomorrow).equals(dateText)) {
            dateText = "明天";
        } else {
            dateText = new SimpleDateFormat(pattern).format(timeStamp);
        }

        return dateText;
    }

    /**
     * Opens the reason screen with the text for this order kind. Complaint and praise orders
     * always show finishFeeback with finish pictures. Event and repair orders show solution or
     * repair notes with pictures when finished, and the cancel reason without pictures otherwise.
     * Nothing happens before the first load.
     */
    @OnClick(R.id.rl_close_reson)
    public void resonClick() {
        if (orderDetailBean == null) return;
        if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            ResonActivity.startWithPictures(OrderDetailActivity.this, StringUtils.orEmpty(((ComplaintPraiseDetailBean) orderDetailBean).result.finishFeeback), true, ((ComplaintPraiseDetailBean) orderDetailBean).result.finishImgList);
        } else if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER) {
            if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH) {
                ResonActivity.startWithPictures(OrderDetailActivity.this, StringUtils.orEmpty(((ReportEventDetailBean) orderDetailBean).result.solutionInfo), true, ((ReportEventDetailBean) orderDetailBean).result.solutionPictureList);
            } else {
                ResonActivity.start(OrderDetailActivity.this, StringUtils.orEmpty(((ReportEventDetailBean) orderDetailBean).result.cancelReason), false);
            }
        } else if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH) {
                ResonActivity.startWithPictures(OrderDetailActivity.this, StringUtils.orEmpty(((RepairDetailBean) orderDetailBean).result.repairNote), true, ((RepairDetailBean) orderDetailBean).result.repairNotePictureList);
            } else {
                ResonActivity.start(OrderDetailActivity.this, StringUtils.orEmpty(((RepairDetailBean) orderDetailBean).result.cancelReason), false);
            }
        }
    }

    /**
     * Lets the repair appointment be changed once. Only the states not listed in the early return
     * pass, repairs in a public area (repairArea 2) are excluded, and hasChanged must still be 0.
     * The user must also have used callClick for this task first. The load hides this row for the
     * other order kinds, so the repair casts below apply to taps that reach it.
     */
    @OnClick(R.id.rl_subscribe_time)
    void subscribeTimeClick() {
        if (orderDetailBean == null) return;
        if (currentOrderType == OrderStatusMapper.ORDER_STATUS_FINISH || currentOrderType == OrderStatusMapper.ORDER_TYPE_DOING || currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DISPATCH || currentOrderType == OrderStatusMapper.ORDER_STATUS_CLOSE)
            return;
        if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER && ((RepairDetailBean) orderDetailBean).result.repairArea == 2) {
            return;
        }
        if (((RepairDetailBean) orderDetailBean).result.hasChanged != 0) return;
        if (!PreferenceStore.getDefault().getString("hasCall" +
                currentTaskId).equals("1")) {        //必须先打过电话


            // Cancel only dismisses. Confirm also calls callClick, which writes the hasCall flag,
            // so the next tap on the row passes this check.
            Dialogs.showSimpleConfirmDialog(true, "请先拨打电话，与客户协商好\n才能修改时间", "联系客户", new ActionListener() {
                @Override
                public void onAction() {
                    dismissLoading();
                }
            }, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    dismissLoading();
                    callClick();
                }
            });
            return;
        }
        String startTime = ((RepairDetailBean) orderDetailBean).result.appointmentTime;
        String startDay = ((RepairDetailBean) orderDetailBean).result.appointmentDay;
        if (startTime == null || startDay == null) {//有一个为空，返回
            return;
        } else {
            long startTimeMillis;
            // appointmentDay may be the word for today or tomorrow rather than a date, so those
            // two are turned into millis directly. Any other value is parsed as yyyy-MM-dd.
            if (startDay.equals("今天")) {
                startTimeMillis = System.currentTimeMillis();
            } else if (startDay.equals("明天")) {
                startTimeMillis = DateUtils.daysFromNowMillis(1);
            } else {
                startTimeMillis = DateUtils.parseTimeMillis(startDay, "yyyy-MM-dd");
            }
            List<String> dateList = new ArrayList<>();
            List<List<String>> hourList = new ArrayList<>();
            // Takes the slot's first hour: "14:00-15:00" splits to "14:00", then to "14".
            int startTimeInt = Integer.parseInt(startTime.split("-")[0].split(":")[0]);

            // Builds 30 days of choices. Day 0 begins at the booked hour and later days begin at
            // 0:00. With a start of 14, day 0 offers ten slots, 14:00 - 15:00 through 23:00 -
            // 24:00, and each later day offers 24.
            for (int i = 0; i < 30; i++) {
                dateList.add(DateUtils.shiftDateFormatted(startTimeMillis, i));
                List<String> timeList = new ArrayList<>();
                int hour;
                if (i == 0) {
                    hour = startTimeInt;
                } else {
                    hour = 0;
                }
                for (int j = hour; j < 24; j++) {
                    timeList.add(j + ":00" + " - " + (j + 1) + ":00");
                }
                hourList.add(timeList);
            }

            // The picker returns row indices into dateList and hourList, which are built
            // index-aligned, and they are forwarded as-is to submitAppointment.
            OptionsPickerView repairDateDialog = new OptionsPickerBuilder(this, (options1, options2, options3, v1) ->
                    submitAppointment(dateList, hourList, startTime, startDay, options1, options2, options3, v1))
                    .setLayoutRes(R.layout.repair_date_dialog, null)
                    .setTitleText("请选择服务时间")
                    .setDialogMode(true).build();
            repairDateDialog.setPicker(dateList, hourList);
            repairDateDialog.show();
        }
    }

    /**
     * Opens the related order. When orderTypeCode is 0 it opens the commit screen, with the flag
     * true unless source parses to 1. Any other code opens the repair order detail with that same
     * flag.
     */
    @OnClick(R.id.rl_relative_order)
    void relativeClick() {
        if (orderDetailBean != null) {
            if (((RepairDetailBean) orderDetailBean).result.orderTypeCode == 0) {
                if (Integer.valueOf(((RepairDetailBean) orderDetailBean).result.source).intValue() == 1) {
                    CommitOrderActivity.start(this, currentTaskId, false);
                } else {
                    CommitOrderActivity.start(this, currentTaskId, true);
                }
            } else {
                RepairOrderDetailActivity.start(this, currentTaskId, !(Integer.valueOf(((RepairDetailBean) orderDetailBean).result.source).intValue() == 1));
            }
        }
    }

    /**
     * Complaint and praise orders use their own close screen, with a flag that is true for praise.
     * Every other kind uses the default close screen.
     */
    @OnClick(R.id.btn_close)
    public void closeClick() {
        if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            CloseOrderActivity.start(this, currentTaskId, orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER);
        } else
            CloseDefaultOrderActivity.start(this, currentTaskId, orderCode);
    }

    /**
     * Picks the contact phone field for the order kind. An empty number shows a toast. Otherwise
     * the hasCall flag for this task is stored as soon as the call dialog is shown;
     * subscribeTimeClick requires that flag.
     */
    @OnClick(R.id.btn_phone)
    public void callClick() {
        if (orderDetailBean == null) return;
        String phone = null;
        if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER || orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER)
            phone = ((ComplaintPraiseDetailBean) orderDetailBean).result.tel;
        else if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER)
            phone = ((ReportEventDetailBean) orderDetailBean).result.reportPhone;
        else if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER)
            phone = ((RepairDetailBean) orderDetailBean).result.phone;

        if (orderDetailBean == null || StringUtils.isEmpty(phone))
            ToastUtils.showText("该用户未留下电话号码！");
        else {
            PreferenceStore.getDefault().putString("hasCall" +
                    currentTaskId, "1");
            Dialogs.showCallDialog(phone);
        }
    }

    /**
     * Both the cancel button and a tap on the drawer area hide the hand-out drawer without
     * changing any selection.
     */
    @OnClick({R.id.btn_cancel, R.id.rl_drawer_right})
    void handOutCancelClick() {
        rlDrawerRight.setVisibility(View.GONE);
    }

    /**
     * Runs the action for the current status. Awaiting dispatch opens the hand-out drawer for
     * event and repair orders. Awaiting handling posts the handle request for the order kind. In
     * progress opens the finish screen, with the same repair flags as
     * ProgressActionHandler.finishOrder.
     */
    @OnClick(R.id.btn_do)
    public void finishClick() {
        if (currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DISPATCH) {
            //点击抽屉指派
            if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER || orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                rlDrawerRight.setVisibility(View.VISIBLE);
                source.requestHandoutMen(mid_Params, orderCode == OrderTypeGetter.TYPE_EVENT_ORDER, new HttpCallback<ReportEventHandoutManListBean>() {
                    @Override
                    public void onSuccess(ReportEventHandoutManListBean bean) {
                        if (rvContainer.getAdapter() == null) {
                            handoutManAdapter = new HandoutManAdapter(OrderDetailActivity.this, R.layout.item_workplace_first);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
                            rvContainer.setLayoutManager(layoutManager);
                            rvContainer.setAdapter(handoutManAdapter);
                        }
                        handoutManAdapter.setData(bean.result.data);
                    }

                    @Override
                    public void onError(int statusCode, int errorCode, String errorMsg) {
                    }
                });
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_TYPE_NEED_DEAL) {
            //去处理
            if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER) {
                // Each kind posts to its own endpoint. OrderActionView closes the screen with
                // RESP_FINISH on success and shows the error text on failure.
                OrderApi.getInstance().loadReportEventStatus(AccountManager.getInstance().getButlerUserId(), currentTaskId, new OrderActionView());
            } else if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                OrderApi.getInstance().postRepairProcess(AccountManager.getInstance().getButlerUserId(), currentTaskId, new OrderActionView());
            } else if (orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
                // Praise and complaint share one status call; the boolean is true for praise.
                OrderApi.getInstance().loadComplaintPraiseStatus(AccountManager.getInstance().getButlerUserId(), currentTaskId, true, new OrderActionView());
            } else if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
                OrderApi.getInstance().loadComplaintPraiseStatus(AccountManager.getInstance().getButlerUserId(), currentTaskId, false, new OrderActionView());
            }
        } else if (currentOrderType == OrderStatusMapper.ORDER_TYPE_DOING) {
            //点击完成
            if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
                if (orderDetailBean != null)
                    FinishOrderActivity.start(this, currentTaskId, orderCode
                            , ((RepairDetailBean) orderDetailBean).result.repairArea == 1, !((RepairDetailBean) orderDetailBean).result.source.equals("1"));
            } else FinishOrderActivity.start(this, currentTaskId, orderCode);
        }
    }

    /**
     * Needs a loaded order and a selected user in the drawer list. A successful hand-out hides the
     * drawer and closes with RESP_FINISH. A failure only hides the drawer, with no message.
     */
    @OnClick(R.id.btn_sure)
    void handOutSureClick() {
        //点击确定指派
        if (orderDetailBean == null) return;
        if (handoutManAdapter == null || handoutManAdapter.getSelectedUserId() == null) {
            ToastUtils.showText("请选择指派对象");
        } else {
            source.handOutOrder(AccountManager.getInstance().getButlerUserId(), currentTaskId, handoutManAdapter.getSelectedUserId(), orderCode == OrderTypeGetter.TYPE_EVENT_ORDER, new HttpCallback<BaseHttpBean>() {
                @Override
                public void onSuccess(BaseHttpBean bean) {
                    rlDrawerRight.setVisibility(View.GONE);
                    setResult(RESP_FINISH);
                    finish();
                }

                @Override
                public void onError(int statusCode, int errorCode, String errorMsg) {
                    rlDrawerRight.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Back from the title bar always reports RESP_FINISH, even when no action was taken.
     */
    @OnClick(R.id.title_bar_back_arrow)
    void back() {
        setResult(RESP_FINISH);
        finish();
    }

    /**
     * Pull-to-refresh repeats the full detail load and view refresh.
     */
    @Override
    public void onRefresh() {
        loadOrderDetail();
    }

    /**
     * Records a page path for the order kind, then reloads. The reload runs on every return to
     * this screen, so changes made in child screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderCode == OrderTypeGetter.TYPE_EVENT_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderDetailActivityTYPE_EVENT_ORDER", "gongdan_detail_bs");
        }
        if (orderCode == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderDetailActivityTYPE_REPAIR_ORDER", "gongdan_detail_wx");
        }
        if (orderCode == OrderTypeGetter.TYPE_SEND_ORDER) {

            EventTracker.getInstance().recordPagePath("OrderDetailActivityTYPE_SEND_ORDER", "gongdan_detail_ps");
        }
        if (orderCode == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderDetailActivityTYPE_PRAISE_ORDER", "gongdan_detail_by");
        }
        if (orderCode == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderDetailActivityTYPE_COMPLAINT_ORDER", "gongdan_detail_ts");
        }

        //拉取最新的状态
        loadOrderDetail();

    }


    /**
     * Forwards RESP_FINISH from any child screen and closes, so a finished action also closes this
     * detail. Other result codes are ignored, and the reload in onResume updates the view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESP_FINISH) {
            setResult(RESP_FINISH);
            finish();
        }
    }

    /**
     * Frees the voice player, if one was created, when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * The hardware back key sets RESP_FINISH and finishes before the default key handling runs,
     * matching the title-bar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESP_FINISH);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Missing integer extras become REQ_NONE (0), and missing string extras stay null. A missing
     * special-UI flag reads as false.
     */
    public void readIntentExtras() {
        currentTaskId = getIntent().getStringExtra("taskNo");
        currentOrderType = getIntent().getIntExtra("intent://type_detail_param", REQ_NONE);
        orderCode = getIntent().getIntExtra("intent://order_param", REQ_NONE);
        isSpecialUI = getIntent().getBooleanExtra("intent://order_spc_ui_param",false);
        mid_Params = getIntent().getStringExtra("intent://type_mid_detail_param");
    }
}
