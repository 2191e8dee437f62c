/*
 * Screen where the user enters floor, unit and room numbers, or marks that there is no unit, and
 * then returns a result to the caller. Every text change reports all three current values to
 * SelectApartmentPresenter through clearOption. The presenter drives the view back: showEmpty and
 * dismissPicker enable and disable the confirm button, and showPicker and finishPage turn the
 * no-unit state on and off. Confirm calls selectOption, and the presenter closes the screen
 * through finishWithResult.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.SelectContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.presenter.SelectApartmentPresenter;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;

public class PublishTradeSelectApartmentActivity extends BaseActivity implements SelectContract.SelectView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.view)
    View viewLine;
    @BindView(R.id.edt_floor)
    EditText edtFloor;
    @BindView(R.id.edt_unit)
    EditText edtUnit;
    @BindView(R.id.iv_no_unit)
    ImageView ivNoUnit;
    @BindView(R.id.tv_no_unit)
    TextView tvNoUnit;
    @BindView(R.id.edt_room)
    EditText edtRoom;
    /**
     * Bound to btn_ok; it starts in the non-solid style and is enabled only when the presenter
     * calls showEmpty.
     */
    @BindView(R.id.btn_ok)
    RoundButton btnNext;

    private SelectContract.SelectPresenter presenter;

    /**
     * One listener instance shared by all three fields; reporting TYPE_CLASS_PHONE makes the soft
     * keyboard show a phone-style digit pad.
     */
    private TextKeyListener numberKeyListener = new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PublishTradeSelectApartmentActivity.class);
        // Started for result with request code 0; the result comes from finishWithResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_trade_select_apartment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.publish_trade_select_apartment, titleBarName);
        ViewUtils.hideViews(viewLine);
        ButtonStyleUtils.setSolidStyle(false, btnNext);
    }

    @Override
    protected void initData() {
        presenter = new SelectApartmentPresenter(this);
        presenter.onPresenterStart();

        // Three separate watcher instances, but each one reports all three fields, so any edit
        // re-evaluates the whole input.
        edtFloor.addTextChangedListener(new ApartmentInputWatcher());
        edtRoom.addTextChangedListener(new ApartmentInputWatcher());
        edtUnit.addTextChangedListener(new ApartmentInputWatcher());

        // 数字键盘
        edtFloor.setKeyListener(numberKeyListener);
        edtUnit.setKeyListener(numberKeyListener);
        edtRoom.setKeyListener(numberKeyListener);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity is torn down.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no child view consumed, so taps on inputs do not hide the
        // keyboard here.
        KeyboardUtils.hideKeyboardForTexts(edtRoom, edtFloor, edtUnit);
        return super.onTouchEvent(event);
    }

    /**
     * 跳转回上个页面
     *
     * @param intent
     * @param resultCode
     */
    @Override
    public void finishWithResult(Intent intent, int resultCode) {
        // The presenter supplies both the result code and the data intent.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showPicker() {
        // Reports the current values first, then marks no-unit: checked icon, unit field disabled
        // and filled with the no-unit text.
        presenter.clearOption(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        ivNoUnit.setImageResource(R.drawable.check_orther_p);
        edtUnit.setEnabled(false);
        StringUtils.setTextsFromRes(R.string.publish_trade_select_apartment_no_unit, edtUnit);
    }

    @Override
    public void finishPage() {
        // Clearing the unit text afterwards fires the watcher again, so the presenter also
        // receives the values with an empty unit.
        presenter.clearOption(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        ivNoUnit.setImageResource(R.drawable.check_orther_n);
        edtUnit.setEnabled(true);
        edtUnit.setText("");
    }

    @Override
    public void showEmpty() {
        // Enables the confirm button and gives it the solid style; dismissPicker reverses both.
        ButtonStyleUtils.setSolidStyle(true, btnNext);
        btnNext.setEnabled(true);
    }

    @Override
    public void dismissPicker() {
        btnNext.setEnabled(false);
        ButtonStyleUtils.setSolidStyle(false, btnNext);
    }

    /**
     * Every handled click hides the keyboard first.
     */
    @OnClick({R.id.iv_no_unit, R.id.title_bar_back_arrow, R.id.btn_ok, R.id.ll_content})
    public void onClick(View view) {
        //隐藏键盘
        KeyboardUtils.hideKeyboardForTexts(edtRoom, edtFloor, edtUnit);

        switch (view.getId()) {
            case R.id.ll_content:
                //捕获空白区域点击
                break;
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.iv_no_unit:
                // The presenter decides the toggle and answers with showPicker or finishPage.
                presenter.onPresenterReady();
                break;
            case R.id.btn_ok:
                // Passes the raw, untrimmed texts; the unit may hold the no-unit label while that
                // mode is on.
                presenter.selectOption(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
                break;
        }
    }

    /**
     * Reports all three field values after any edit; it ignores which field changed.
     */
    class ApartmentInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.clearOption(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        }
    }
}
