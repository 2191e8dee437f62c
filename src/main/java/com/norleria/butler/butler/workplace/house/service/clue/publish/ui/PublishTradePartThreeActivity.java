/*
 * Runs the contact step of publishing a clue. It takes the SubmitHouseBean built so far and the
 * trade type from its intent, adds the contact name and phone, and passes the bean to
 * SubmitHousePresenter. A phone watcher keeps phoneValid current and mirrors it in the next
 * button's style, and nextClick will not submit while phoneValid is false. The presenter reports
 * back through onSubmitResult. That shows a dialog which can restart the flow at
 * PublishTradeActivity or return RESULT_OK to the screen that started this one for result.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.SubmitHouseContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.presenter.SubmitHousePresenter;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

/**
 * 功能：发布房源线索步骤3（联系人）
 */

public class PublishTradePartThreeActivity extends BaseActivity implements SubmitHouseContract.SubmitHouseView {
    /**
     * Used as the prefix of the page names recorded in onResume.
     */
    private static final String TAG = "PublishTradePartThreeActivity";

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.btn_next)
    RoundButton btnNext;

    /**
     * Comes from the intent rather than being created here; nextClick adds the contact and mobile
     * before submitting.
     */
    private SubmitHouseBean submitHouse;
    private int tradeType;
    private SubmitHousePresenter presenter;

    /**
     * True while the phone field is empty or exactly 11 characters long. It starts true because
     * the field starts empty.
     */
    private boolean phoneValid = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewUtils.hideViews(view);
        etContactPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // For example, 10 characters sets false and a non-solid button; clearing the field
                // or reaching 11 characters sets it true again.
                int length = s.length();
                // 手机号可不填，填写时须为11位
                if (length == 0 || length == 11) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                ButtonStyleUtils.setSolidStyle(phoneValid, btnNext);
            }
        });


    }


    private void readIntent() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the caller passed no bean.
        submitHouse = intent.getParcelableExtra("SubmitHouseBean");
        tradeType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        presenter = new SubmitHousePresenter(this);
        presenter.onPresenterStart();
        readIntent();

        // Only 32 gets the sale title; any other type, including a missing one, shows the rent
        // title.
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
            // Both values are trimmed and the name may be empty. An empty phone is accepted
            // because length 0 counts as valid.
            submitHouse.setContact(etContactName.getText().toString().trim());
            submitHouse.setMobile(etContactPhone.getText().toString().trim());
            presenter.submitHouse(submitHouse);
        } else {
            ToastUtils.showShortText("请输入正确的手机号");
        }

    }


    public static void start(Activity activity, SubmitHouseBean submitHouse, int type) {
        Intent intent = new Intent(activity, PublishTradePartThreeActivity.class);
        intent.putExtra("SubmitHouseBean", submitHouse);
        intent.putExtra("type", type);
        // Started for result with request code 2. RESULT_OK is set only through the confirm
        // listener in onSubmitResult.
        activity.startActivityForResult(intent, 2);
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
    public void onSubmitResult(final boolean success, String res) {

        // Success uses the succeed title with continue-to-publish and back labels. Failure swaps
        // in the error title, republish and back-to-main labels. In both cases res is the message.
        String back = getString(R.string.back);
        String title = getString(R.string.clue_submit_succeed);
        String cancel = getString(R.string.continue_to_publish);
        if (!success) {
            back = getString(R.string.back_main);
            title = getString(R.string.clue_submit_error);
            cancel = getString(R.string.republish);
        }
        // The action listener reopens step 1 with the same type only after a successful submit.
        // The confirm listener sets RESULT_OK and finishes in both cases.
        Dialogs.showWhiteConfirmDialog(false, title, res, cancel, 0, back, 0, new ActionListener() {
            @Override
            public void onAction() {
                if (success) {
                    PublishTradeActivity.start(PublishTradePartThreeActivity.this, getTradeType());
                }
            }
        }, new ConfirmListener() {
            @Override
            public void onConfirm() {
                setResult(RESULT_OK);
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        //发布房源-联系人
        if (tradeType != 0) {
            if (tradeType == 16) {
                EventTracker.getInstance().recordPagePath(TAG + "TYPE_RENT",
                        "fbcz_lianxiren");

            } else if (tradeType == 32) {
                EventTracker.getInstance().recordPagePath(TAG + "TYPE_SALE",
                        "fbmf_lianxiren");
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the keyboard for both contact fields before normal dispatch.
        KeyboardUtils.hideKeyboardForTexts(etContactName, etContactPhone);
        return super.dispatchTouchEvent(ev);
    }
}
