/*
 * A screen for closing a complaint or praise order with a typed reply. The task number and the
 * isPraise flag come from the launching intent. A text watcher restyles the close button and
 * updates the remaining-character counter as the user types. closeClick refuses an empty reply and
 * otherwise sends it through OrderApi. On success it returns RESP_FINISH to the caller and
 * finishes.
 */
package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.point.EventTracker;

public class CloseOrderActivity extends BaseActivity {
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

    private String taskNo;
    int maxLength = 200;
    int maxLengthCopy = maxLength;
    /**
     * Read from the intent with a default of false, so a launch without the extra is treated as a
     * complaint in both tracking and the reply call.
     */
    private boolean isPraise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_order_reson;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("关闭工单");
    }

    @Override
    protected void initData() {
        // Reads taskNo and isPraise, which closeClick and onResume depend on.
        loadIntentExtras();
        // The grey button for empty text is only a colour change; closeClick refuses empty text.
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
                // The counter shows maxLength minus the typed length; with 50 characters typed it
                // reads "150".
                tvEdtNum.setText(ParseUtils.intToString(maxLength - num));
            }
        });

    }

    public void loadIntentExtras() {
        taskNo = getIntent().getStringExtra("taskNo");
        // The keys must match the ones written in start().
        isPraise = getIntent().getBooleanExtra("isPraise", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records one of two page paths on each resume, which isPraise chooses.
        if (isPraise) {
            EventTracker.getInstance().recordPagePath("CloseOrderActivityTYPE_PRAISE_ORDER", "gongdan_over_by");
        } else {
            EventTracker.getInstance().recordPagePath("CloseOrderActivityTYPE_COMPLAINT_ORDER", "gongdan_over_ts");
        }
    }

    /**
     * 打开关闭工单页面
     */
    public static void start(Activity activity, String taskNo, boolean isPraise) {
        Intent intent = new Intent(activity, CloseOrderActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra("isPraise", isPraise);
        // The caller gets the result under request code 257, the same code the default-order close
        // screen uses.
        activity.startActivityForResult(intent, 257);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        // Finishes without setResult, so the caller sees Android's default RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.btn_close)
    public void closeClick() {
        // Only a length of zero is refused; text made only of spaces has a nonzero length and is
        // sent as typed.
        if (edtOtherReson.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入关闭工单原因", Toast.LENGTH_SHORT).show();
            return;
        }
        // isPraise is passed through so one call serves both praise and complaint orders, with the
        // typed text as the reply.
        OrderApi.getInstance().postComplaintPraiseReply(AccountManager.getInstance().getButlerUserId(), taskNo, isPraise, edtOtherReson.getText().toString(), new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                // RESP_FINISH tells the caller that the order was closed.
                setResult(OrderDetailActivity.RESP_FINISH);
                finish();
            }

            @Override
            public void onError(int errorCode, int apiErrorCode, String errorMsg) {
                // An error shows errorMsg and keeps the page open so the typed reply can be sent again.
                Toast.makeText(CloseOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
