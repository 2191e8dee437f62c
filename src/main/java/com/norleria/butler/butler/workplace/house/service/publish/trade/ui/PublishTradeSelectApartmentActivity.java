/*
 * A form for entering a floor, a unit and a room. Every edit sends all three field texts to the
 * presenter's checkInput. The presenter drives the screen through View2 callbacks:
 * enableNextButton and disableNextButton, showNoUnitSelected and clearNoUnitSelection for the
 * no-unit toggle, and finishWithResult after submitApartment. Callers start it for a result with
 * request code 0 and read what finishWithResult returns.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.publish.trade.contract.ApartmentContract;
import com.norleria.butler.butler.workplace.house.service.publish.trade.presenter.PublishTradeApartmentPresenter;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class PublishTradeSelectApartmentActivity extends BaseActivity implements ApartmentContract.View2 {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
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
    @BindView(R.id.btn_ok)
    Button btnNext;
    @BindView(R.id.view)
    View viewLine;

    private ApartmentContract.Presenter presenter;

    /**
     * Request code 0 is what the caller must match to read the result set by finishWithResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PublishTradeSelectApartmentActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_trade_select_apartment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextViewUtils.setText(R.string.publish_trade_select_apartment, titleBarName);
        ViewUtils.initLineView(viewLine);
    }

    @Override
    protected void initData() {
        // The presenter must exist before the watchers are added, because each watcher calls it on
        // every change.
        presenter = new PublishTradeApartmentPresenter(this);
        presenter.onPresenterStart();
        edtFloor.addTextChangedListener(new ApartmentTextWatcher());
        edtRoom.addTextChangedListener(new ApartmentTextWatcher());
        edtUnit.addTextChangedListener(new ApartmentTextWatcher());
        // All three fields share the one keyListener instance declared below.
        edtFloor.setKeyListener(keyListener);
        edtUnit.setKeyListener(keyListener);
        edtRoom.setKeyListener(keyListener);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity's own teardown runs.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no child view consumed, so this hides the
        // keyboard on taps in empty space.
        KeyboardUtils.hideKeyboard(edtRoom, edtFloor, edtUnit);
        return super.onTouchEvent(event);
    }

    @OnClick({2131230869, 2131231995, 2131231458, 2131231372})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(edtRoom, edtFloor, edtUnit);
        // The keyboard is hidden first for every tap. Only the ok button, the no-unit icon and the
        // back arrow act; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                // The raw field texts are passed without trimming; validation is left to the
                // presenter.
                presenter.submitApartment(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
                break;
            case R.id.iv_no_unit:
                presenter.toggleNoUnit();
                break;
            case R.id.title_bar_back_arrow:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finishWithResult(Intent intent, int resultCode) {
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showNoUnitSelected() {
        // This check sees the unit text before the change. The setText below fires the watcher,
        // which runs checkInput again with the no-unit text.
        presenter.checkInput(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        ivNoUnit.setImageResource(R.drawable.check_orther_p);
        // Disabled so the no-unit text cannot be edited while the option is on.
        edtUnit.setEnabled(false);
        TextViewUtils.setText(R.string.publish_trade_select_apartment_no_unit, edtUnit);
    }

    @Override
    public void clearNoUnitSelection() {
        presenter.checkInput(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        ivNoUnit.setImageResource(R.drawable.check_orther_n);
        edtUnit.setEnabled(true);
        // Clearing the text fires the watcher, so checkInput runs again with an empty unit.
        edtUnit.setText("");
    }

    @Override
    public void enableNextButton() {
        // Both states keep white text; only the background and the enabled flag differ.
        btnNext.setBackgroundResource(R.drawable.recentgle_red_filled);
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void disableNextButton() {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.recentgle_gray);
        btnNext.setTextColor(getResources().getColor(R.color.white));
    }


    // 数字和字母键盘
    private TextKeyListener keyListener = new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
        // Reporting TYPE_CLASS_PHONE asks for a phone-style soft keyboard. Key handling stays the
        // plain TextKeyListener with no capitalisation.
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }
    };

    /**
     * An inner class, so each instance reads the activity's fields directly. Three separate
     * instances are added, one for each field.
     */
    class ApartmentTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All three fields are read, not just the one that changed, so the check always sees
            // the whole form.
            presenter.checkInput(edtFloor.getText().toString(), edtUnit.getText().toString(), edtRoom.getText().toString());
        }
    }
}
