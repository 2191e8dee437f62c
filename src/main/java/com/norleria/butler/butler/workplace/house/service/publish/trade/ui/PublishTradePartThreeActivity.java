/*
 * Runs the last step of publishing. It takes the partly filled SubmitHouseBean and the type from
 * the launching intent, adds the contact name and phone, and hands the bean to the presenter. A
 * watcher on the phone field keeps phoneValid and the next button's look in step, and nextClick
 * will not submit while phoneValid is false. The presenter answers through showResult. Its
 * dialog's confirm finishes with RESULT_OK for the caller, which started this screen with request
 * code 2, and after a success its cancel reopens the first publish screen.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.publish.trade.contract.PartThreeContract;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.presenter.PartThreePresenterImpl;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.PointReporter;
import com.norleria.butler.common.widget.dialog.CommonDialog;
import com.norleria.butler.common.widget.dialog.OnDialogCancelListener;
import com.norleria.butler.common.widget.dialog.OnDialogConfirmListener;

/**
 * 编辑线索
 */

public class PublishTradePartThreeActivity extends BaseActivity implements PartThreeContract.PartThreeView {
    /**
     * Prefix of the view-point keys reported in onResume.
     */
    private static final String TAG = "PublishTradePartThreeActivity";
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
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.rl_floor)
    RelativeLayout rlFloor;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    private PartThreePresenterImpl presenter;
    private SubmitHouseBean submitHouseBean;
    private int tradeType;
    /**
     * Starts true because the phone field starts empty, and an empty phone counts as valid.
     */
    private boolean phoneValid = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.fitStatusBar(view);

        etContactPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.length();
                // Only an empty field or exactly 11 characters passes: 11 digits make the button
                // red, while 10 make it grey and leave nextClick showing a toast.
                if (length == 0 || length == 11) {
                    phoneValid = true;
                    btnNext.setBackgroundResource(R.drawable.recentgle_red_filled);
                    btnNext.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    phoneValid = false;
                    btnNext.setBackgroundResource(R.drawable.recentgle_gray);
                    btnNext.setTextColor(ResourceUtils.getColor(R.color.color_text_subtitle));
                }
            }
        });
    }

    private void readIntent() {
        // The keys must match those that start puts.
        submitHouseBean = getIntent().getParcelableExtra("SubmitHouseBean");
        tradeType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {

        presenter = new PartThreePresenterImpl(this);
        presenter.onPresenterStart();
        // This runs after onPresenterStart, so tradeType is still 0 while the presenter starts.
        readIntent();

        // 32: sale, otherwise rent
        if (tradeType == 32) {
            titleBarName.setText("出售线索");
        } else {
            titleBarName.setText("出租线索");
        }
    }


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void nextClick() {
        if (phoneValid) {
            // The name and phone are trimmed and written into the received bean before it goes to
            // the presenter; an empty phone is sent as an empty string.
            submitHouseBean.setContact(etContactName.getText().toString().trim());
            submitHouseBean.setMobile(etContactPhone.getText().toString().trim());
            presenter.submitClue(submitHouseBean);
        } else {
            ToastUtils.show("请输入正确的手机号");
        }
    }

    public static void start(Activity context, SubmitHouseBean submitHouseBean, int type) {
        Intent intent = new Intent(context, PublishTradePartThreeActivity.class);
        intent.putExtra("SubmitHouseBean", submitHouseBean);
        intent.putExtra("type", type);
        // Request code 2 comes back to the caller together with the result that showResult's
        // confirm sets.
        context.startActivityForResult(intent, 2);
    }

    @Override
    public int getTradeType() {
        return tradeType;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showResult(final boolean success, String msg) {
        // The labels start as the success set, and a failure swaps all three for the error set.
        String cancelString = getString(R.string.back);
        String titleString = getString(R.string.clue_submit_succeed);
        String okString = getString(R.string.continue_to_publish);
        if (!success) {
            cancelString = getString(R.string.back_main);
            titleString = getString(R.string.clue_submit_error);
            okString = getString(R.string.republish);
        }

        CommonDialog.showTwoButtonDialog(false, titleString, msg, okString, 0, cancelString, 0
                , new OnDialogCancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancel acts only after a success, when it reopens the first publish
                        // screen with the same type; after a failure this listener does nothing.
                        if (success) {
                            PublishTradeActivity.start(PublishTradePartThreeActivity.this, getTradeType());
                        }
                    }
                }, new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm always ends this screen with RESULT_OK, after a success or a
                        // failure alike.
                        PublishTradePartThreeActivity.this.setResult(RESULT_OK);
                        PublishTradePartThreeActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a contact-step view point for type 16 and another for type 32 on every resume;
        // any other type reports nothing.
        if (tradeType != 0 && tradeType == 16) {
            PointReporter.getInstance().report(TAG + "TYPE_RENT", "fbcz_lianxiren");
        }

        if (tradeType != 0 && tradeType == 32) {
            PointReporter.getInstance().report(TAG + "TYPE_SALE", "fbmf_lianxiren");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event before normal dispatch, so any touch hides the keyboard for
        // both contact fields.
        KeyboardUtils.hideSoftInput(etContactName, etContactPhone);
        return super.dispatchTouchEvent(ev);
    }
}
