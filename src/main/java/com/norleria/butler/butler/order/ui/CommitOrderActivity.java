/*
 * Collects the fee step after a repair. The user picks one of two payment options through a pair
 * of mutually exclusive checkboxes and may enter a visit fee and a material fee. sureClick then
 * checks the input and posts an order-create request with amounts in hundredths. The isFromBack
 * flag passed to start decides which checkbox is preselected and whether the close-order row
 * shows. payType is the state shared between the checkbox listeners, which write it, and the
 * submit, which reads it. A successful submit, the back arrow and the back key all report
 * resultCode to the caller, and FinishOrderActivity checks for that code to close itself.
 */
package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.api.OrderApi;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

public class CommitOrderActivity extends BaseActivity {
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
    @BindView(R.id.tv_close_item_reson)
    TextView tvCloseItemReson;
    @BindView(R.id.cb_close_item)
    CheckBox cbCloseItem;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_cash_item)
    TextView tvCashItem;//只收现金
    @BindView(R.id.cb_cash_item)
    CheckBox cbCashItem;
    @BindView(R.id.edt_time_fee)
    EditText edtTimeFee;//上门费
    @BindView(R.id.edt_material_fee)
    EditText edtMaterialFee;//材料费
    @BindView(R.id.btn_ok)
    Button btnOk;//btnok
    @BindView(R.id.rl_close_item_reson)
    RelativeLayout rlCloseItemReson;
    /**
     * Read from the "taskNo" extra and passed unchanged to postOrderCreate; it is null if the
     * caller omitted the extra.
     */
    private String taskNo;
    /**
     * Sent as a string. -1 means neither box is ticked; sureClick then asks for a choice instead.
     */
    private int payType = -1;//0正常收费  1直接关单
    /**
     * Serves as the request code in start and as the result code set after a submit or on leaving.
     * FinishOrderActivity compares incoming result codes against it. It is a non-final static, so
     * every use reads its current value.
     */
    public static int resultCode = 512;
    /**
     * Key written by start and read by readIntentExtras; both must use this same key.
     */
    private static String fromBackExtraKey = "intent://is_from_back";
    private boolean isFromBack;//是否来源于返回再维修


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("提交订单");
        // The button starts gray and unclickable. Only the fee watchers enable it, once either fee
        // field has text.
        btnOk.setBackgroundResource(R.drawable.recentgle_gray);// 按钮试图恢复默认
        btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
        btnOk.setClickable(false);
        titleBarBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same code is set as after a successful submit, so the caller cannot tell the
                // two apart by result code.
                setResult(resultCode);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        readIntentExtras();
        // The checkboxes are preselected here, before their listeners are attached, so payType is
        // set explicitly to match the ticked box.
        if (isFromBack) {
            rlCloseItemReson.setVisibility(View.GONE);
            //默认选中
            cbCashItem.setChecked(true);
            payType = 0;
        } else {
            //默认选中
            cbCloseItem.setChecked(true);
            payType = 1;
        }
        cbCashItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates a user tap from setChecked calls made in code. Unticking the
                // other box before assigning payType matters: that setChecked(false) runs the
                // other listener synchronously, which sets payType to -1, and the assignment after
                // it restores 0. Unticking this box, by tap or in code, leaves payType at -1.
                if (isChecked && buttonView.isPressed()) {
                    cbCloseItem.setChecked(false);
                    payType = 0;
                } else {
                    payType = -1;
                }
            }
        });
        cbCloseItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && buttonView.isPressed()) {
                    cbCashItem.setChecked(false);
                    payType = 1;
                } else {
                    payType = -1;
                }
            }
        });
        // Both fee watchers run the same steps: trim and cap the decimals, then enable the button
        // when either field has text, and gray it out when both are empty.
        edtMaterialFee.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                formatFeeInput(editable, edtMaterialFee);
                if ((edtTimeFee.getText().toString().length() > 0)
                        || edtMaterialFee.getText().toString().length() > 0) {
                    btnOk.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.white));
                    btnOk.setClickable(true);
                } else {
                    btnOk.setBackgroundResource(R.drawable.recentgle_gray);// 按钮试图恢复默认
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                    btnOk.setClickable(false);
                }
            }
        });
        edtTimeFee.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                formatFeeInput(editable, edtTimeFee);
                if ((edtTimeFee.getText().toString().length() > 0)
                        || edtMaterialFee.getText().toString().length() > 0) {
                    btnOk.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.white));
                    btnOk.setClickable(true);
                } else {
                    btnOk.setBackgroundResource(R.drawable.recentgle_gray);// 按钮试图恢复默认
                    btnOk.setTextColor(ResourceHelper.getColor(R.color.color_text_subtitle));
                    btnOk.setClickable(false);
                }
            }
        });

    }

    /**
     * Cuts the text to at most two digits after the last dot. For example, with "12.345"
     * lastIndexOf gives 2, so substring(0, 5) leaves "12.34". Only then is the field rewritten and
     * the cursor moved to the end. setText fires afterTextChanged again, but the second pass finds
     * two decimals and stops. The trimmed value is written back only in this truncating case.
     */
    private void formatFeeInput(Editable editable, EditText editText) {

        String input = editable.toString();
        Logger2.debugWithTag("xx", "111afterTextChanged() called with: input = [" + input + "]");
        //去空格
        if (StringUtils.isNotEmpty(input)) {
            input = input.trim();
            Logger2.debugWithTag("xx", "222afterTextChanged() called with: input = [" + input + "]");

        }

        //限制小数点后两位
        if (input.contains(".")) {
            String lastStr = input.substring(input.lastIndexOf(".") + 1, input.length());
            Logger2.debugWithTag("xx", "333afterTextChanged() called with: lastStr = [" + lastStr + "]");
            if (lastStr.length() >= 3) {
                input = input.substring(0, input.lastIndexOf(".") + 3);
                editText.setText(input);
                editText.setSelection(input.length());
                Logger2.debugWithTag("xx", "444afterTextChanged() called with: input = [" + input + "]");
            }
        }
        Logger2.debugWithTag("xx", "555afterTextChanged() called with: input = [" + input + "]");

    }


    /**
     * Must run before the checkbox defaults in initData, which depend on isFromBack.
     */
    public void readIntentExtras() {
        taskNo = getIntent().getStringExtra("taskNo");
        isFromBack = getIntent().getBooleanExtra(fromBackExtraKey, false);
    }

    /**
     * Starts this screen for a result; the caller later receives resultCode in its
     * onActivityResult.
     */
    public static void start(Activity context, String taskNo, boolean isFromBack) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra("taskNo", taskNo);
        intent.putExtra(fromBackExtraKey, isFromBack);
        context.startActivityForResult(intent, resultCode);
    }

    @OnClick(R.id.btn_ok)
    public void sureClick() {
        // Checks run in order: first a payment choice, then a non-empty visit fee that parses to
        // zero, then the same for the material fee. An empty field is allowed and is sent as 0.
        if (payType == -1) {
            ToastUtils.showText("请选择付款方式");
        } else if (!edtTimeFee.getText().toString().equals("") && ParseUtils.parseDouble(edtTimeFee.getText().toString()) == 0) {
            ToastUtils.showText("请输入大于0的金额");
        } else if (!edtMaterialFee.getText().toString().equals("") && (ParseUtils.parseDouble(edtMaterialFee.getText().toString()) == 0)) {
            ToastUtils.showText("请输入大于0的金额");
        } else {
            int materialcost = 0;
            if (!edtMaterialFee.getText().toString().equals("")) {
                // Converted to hundredths and rounded to int, e.g. "2.5" becomes 250.
                materialcost = (int) Math.round(ParseUtils.parseDouble(edtMaterialFee.getText().toString()) * 100);
            }
            int workcost = 0;
            if (!edtTimeFee.getText().toString().equals("")) {
                // Same hundredths conversion as the material fee, so "12.34" gives 1234.
                // Math.round yields a long, which is cast to int.
                workcost = (int) Math.round(ParseUtils.parseDouble(edtTimeFee.getText().toString()) * 100);
            }
            // Every value is sent as a string: payType as "0" or "1", the city id from the
            // logged-in user info, then the material and work costs in hundredths.
            OrderApi.getInstance().postOrderCreate(AccountManager.getInstance().getButlerUserId(), taskNo, payType + "", AccountManager.getInstance().getButlerUserInfo().cityId + "", materialcost + "", workcost + "", new HttpCallback<BaseHttpBean>() {
                @Override
                public void onSuccess(BaseHttpBean data) {
                    ToastUtils.showText("提交成功");
                    setResult(resultCode);
                    finish();
                }

                @Override
                public void onError(int status, int code, String message) {
                    // On error the screen closes without setting a result, so the caller gets the
                    // default RESULT_CANCELED and FinishOrderActivity stays open.
                    ToastUtils.showText(message);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set here so the back key reports the same value as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(resultCode);
            finish();
        }
        // Keys other than back go straight to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
