/*
 * A screen for closing a work order by choosing a reason from a list, with free text when the last
 * option is picked. initData reads the order type and task number from the launching intent,
 * builds the reason list for that type and wires the list adapter and the text counter. A click on
 * the close button is sent to closeClick, which takes the adapter's selected row and turns it into
 * the reason string. It then sends that reason through the event-order or default-order API. On
 * success it returns RESP_FINISH to the caller and finishes; on error it shows the server message
 * and stays open.
 */
package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.CloseReasonAdapter;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.point.EventTracker;

import java.util.ArrayList;

/**
 * The view fields are filled by the binding class before initData runs, so every listener below
 * can use them.
 */
public class CloseDefaultOrderActivity extends BaseActivity {
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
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

    @BindView(R.id.edt_other_reson)
    EditText edtOtherReson;
    @BindView(R.id.rl_other_reson)
    RelativeLayout rlOtherReson;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    @BindView(R.id.ll_other_reson)
    LinearLayout llOtherReson;

    /**
     * The order of this list sets the row positions that the adapter and closeClick share; the
     * free-text option is found by comparing its label with "其他", not by its index.
     */
    private ArrayList<String> reasons;
    private CloseReasonAdapter reasonAdapter;
    private String taskNo;
    /**
     * Starts at 0 and only serves to ignore a second tap on the row already picked; closeClick
     * reads the adapter's own selected position instead.
     */
    private int selectedPosition;
    /**
     * The base for the counter: tvEdtNum shows maxLength minus the typed length.
     */
    int maxLength = 200;
    int maxLengthCopy = maxLength;
    /**
     * Read from the intent with a default of 0 and compared with OrderTypeGetter constants to pick
     * the reasons, the tracking tag and the API call.
     */
    private int orderType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Must run first, because orderType decides below which reasons are added.
        loadIntentExtras();
        reasonAdapter = new CloseReasonAdapter(this, R.layout.activity_close_order_item);
        titleBarName.setText("关闭工单");
        reasonAdapter.isFirstOnly(true);
        reasons = new ArrayList<>();
        reasons.add("没有问题不需要处理");
        // A repair order gets two extra reasons, giving six rows with "其他" at index 5; any other
        // type gives four rows with "其他" at index 3.
        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER){
            reasons.add("费用较高,业主放弃");
            reasons.add("没有所需配件,业主放弃");
        }
        reasons.add("处理时间过长,业主放弃");
        reasons.add("暂无处理能力");
        reasons.add("其他");

        reasonAdapter.setNewData(reasons);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
                // Because selectedPosition starts at 0, a tap on row 0 as the first tap also
                // returns here without toggling.
                if (selectedPosition == position) return;
                selectedPosition = position;
                reasonAdapter.toggleSelectedPosition(position);
                // Picking "其他" shows the text area and greys the button until text is typed; any
                // other reason hides the area and shows the red button at once.
                if (reasons.get(position).equals("其他")) {
                    llOtherReson.setVisibility(View.VISIBLE);
                    btnClose.setBackgroundResource(R.drawable.recentgle_gray);
                    btnClose.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                } else {
                     llOtherReson.setVisibility(View.GONE);
                    btnClose.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnClose.setTextColor(ResourceHelper.getColor(R.color.white));
                }
                // Redraws every row so the old and the new selection both update after the toggle.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecy.setLayoutManager(manager);
        mRecy.setAdapter(reasonAdapter);

        // Runs after each edit of the free text and restyles the close button and counter to match
        // whether the field is empty.
        edtOtherReson.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                int num = editable.length();
                if (num == 0) {
                    btnClose.setBackgroundResource(R.drawable.recentgle_gray);
                    btnClose.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_hint));
                } else {
                    btnClose.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnClose.setTextColor(ResourceHelper.getColor(R.color.white));
                    tvEdtNum.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
                }
                // With 12 characters typed the counter shows "188" (200 - 12).
                tvEdtNum.setText(ParseUtils.intToString(maxLength - num));
            }
        });

    }

    public void loadIntentExtras() {
        taskNo = getIntent().getStringExtra("taskNo");
        // The keys must match the ones written in start(); a missing type gives 0, which matches
        // neither type checked in onResume.
        orderType = getIntent().getIntExtra("intent://order_param", 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For every touch event, down, move or up alike, KeyboardUtils.hideKeyboardForTexts is
        // called with the text field before the normal dispatch.
        KeyboardUtils.hideKeyboardForTexts(edtOtherReson);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only event and repair orders record a page path; any other type records nothing.
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            EventTracker.getInstance().recordPagePath("CloseDefaultOrderActiviTYPE_EVENT_ORDER", "gongdan_over_bs");
        }
        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            EventTracker.getInstance().recordPagePath("CloseDefaultOrderActiviTYPE_REPAIR_ORDER", "gongdan_over_wx");
        }
    }

    @OnClick(R.id.btn_close)
    public void closeClick() {
        // The adapter's selection, not selectedPosition, decides the reason that is sent.
        int position = reasonAdapter.getSelectedPosition();
        // Empty text is refused only when "其他" is the chosen reason; any preset reason goes
        // through with the field empty.
        if (edtOtherReson.getText().toString().equals("")&&reasons.get(position).equals("其他")){
            ToastUtils.showText("请输入关闭工单原因");
            return;
        }
        // Event orders go to closeEventOrder; every other type, including the default 0, takes the
        // else branch to closeDefaultOrder.
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER){
            String reason = "";
         if (reasons.get(position).equals("其他")){
             reason = edtOtherReson.getText().toString();
         }else {
             reason = reasons.get(position);
         }
            // Sends the signed-in butler's id, the task number from the intent and the chosen
            // reason.
            retrofit2.Call voidObservable = HttpManager.getInstance().getApiService().closeEventOrder(AccountManager.getInstance().getButlerUserId(), taskNo, reason);
            HttpManager.getInstance().request("CLOSE_ORDER", 0, voidObservable, new HttpCallback<BaseHttpBean>() {

                @Override
                public void onSuccess(BaseHttpBean data) {
                    // RESP_FINISH is the result the caller gets after a successful close; an error
                    // keeps the page open so the user can retry.
                    setResult(OrderDetailActivity.RESP_FINISH);
                    finish();
                }


                @Override
                public void onError(int errorCode, int apiErrorCode, String errorMsg) {
                    ToastUtils.showText(errorMsg);
                }
            });
        }else {
            String reason = "";
            if (reasons.get(position).equals("其他")){
                reason = edtOtherReson.getText().toString();
            }else {
                reason = reasons.get(position);
            }
            retrofit2.Call voidObservable = HttpManager.getInstance().getApiService().closeDefaultOrder(AccountManager.getInstance().getButlerUserId(), taskNo, reason);
            HttpManager.getInstance().request("CLOSE_ORDER", 0, voidObservable, new HttpCallback<BaseHttpBean>() {

                @Override
                public void onSuccess(BaseHttpBean data) {
                    setResult(OrderDetailActivity.RESP_FINISH);
                    finish();

                }


                @Override
                public void onError(int errorCode, int apiErrorCode, String errorMsg) {
                    ToastUtils.showText(errorMsg);

                }
            });
        }
    }


    /**
     * 打开关闭工单页面
     */
    public static void start(Activity activity, String taskNo, int orderType) {
        // The caller gets the result under request code 257.
        Intent intent = new Intent(activity, CloseDefaultOrderActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra("intent://order_param", orderType);
        activity.startActivityForResult(intent, 257);
    }

    @OnClick(R.id.title_bar_back_arrow)
    void back() {
        // Finishes without setResult, so the caller sees Android's default RESULT_CANCELED.
        finish();
    }
}
