/*
 * This is step two of publishing a rent or sale lead. It receives a SubmitHouseBean and a type
 * code through its intent. It writes the house type, viewing time, area and remark into that bean,
 * then hands the bean and type on to PublishTradePartThreeActivity. Viewing times come from the
 * presenter, which answers through showLookTimeDialog. A RESULT_OK for request code 2 finishes
 * this screen with RESULT_OK as well, passing success back to whoever started it with request code
 * 1.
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
import com.norleria.butler.butler.workplace.house.service.AreaInputWatcher;
import com.norleria.butler.butler.workplace.house.service.publish.trade.contract.PublishTradeContract;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.publish.trade.presenter.PublishTradePartTwoPresenter;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishHouseTypeDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.view.SelectPublishLookHouseTimeDialog;
import com.norleria.butler.common.utils.CountFormatUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceUtils;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.PointReporter;

/**
 * 发布出售/出租线索第二步：户型、面积、看房时间和备注
 */

public class PublishTradePartTwoActivity extends BaseActivity implements PublishTradeContract.View2 {

    /**
     * Also used as the prefix of the event names reported in onResume.
     */
    private static final String TAG = "PublishTradePartTwoActivity";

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
    @BindView(R.id.tv_house_style)
    TextView tvHouseStyle;
    @BindView(R.id.iv_right_arrow1)
    ImageView ivRightArrow1;
    @BindView(R.id.rl_house_style)
    RelativeLayout rlHouseStyle;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;
    @BindView(R.id.iv_right_arrow2)
    ImageView ivRightArrow2;
    @BindView(R.id.rl_look_time)
    RelativeLayout rlLookTime;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.btn_next)
    Button btnNext;

    private PublishTradeContract.Presenter presenter;
    /**
     * Read from the intent and changed in place by each picker callback and by nextClick. There is
     * no null check, so the extra must be present.
     */
    private SubmitHouseBean submitBean;
    // 16 出租，32 出售
    private int publishType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the counter with "0" before any remark text exists; the watcher in
        // bindTextWatchers updates it after that.
        TextViewUtils.setFormatText(ResourceUtils.getString(R.string.format_word_100), tvWordCount, "0");
        ViewUtils.initLineView(view);
    }

    @Override
    protected void initData() {
        presenter = new PublishTradePartTwoPresenter(this);
        presenter.onPresenterStart();
        // Must run before the title choice below, which depends on publishType read here.
        readIntentExtras();
        // Only 32 selects the sale title; 16, and the default 0 for a missing extra, both show the
        // rent title.
        if (publishType == 32) {
            titleBarName.setText("出售线索");
        } else {
            titleBarName.setText("出租线索");
        }
        bindTextWatchers();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        submitBean = intent.getParcelableExtra("SubmitHouseBean");
        publishType = intent.getIntExtra("type", 0);
    }

    @OnClick(R.id.rl_look_time)
    public void selectLookTime() {
        presenter.loadLookHouseTimes();
    }

    @OnClick(R.id.rl_house_style)
    public void getHouseStyleClick() {
        // The callback writes the three counts into the bean and the label at once. For example,
        // room "3", hall "2", toilet "1" is shown as "3室2厅1卫".
        SelectPublishHouseTypeDialog dialog = new SelectPublishHouseTypeDialog(this, this, new SelectPublishHouseTypeDialog.RoomTypeSelectListener() {
            @Override
            public void onRoomTypeSelected(String room, String hall, String toilet) {
                submitBean.setRoom_num(room);
                submitBean.setHall_num(hall);
                submitBean.setToilet_num(toilet);
                tvHouseStyle.setText(room + "室" + hall + "厅" + toilet + "卫");
            }
        });
        dialog.showDialog();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void nextClick() {
        // Area and remark are copied into the bean only here, trimmed and not checked. House type
        // and viewing time were stored when they were picked.
        submitBean.setArea(etArea.getText().toString().trim());
        submitBean.setRemark(edtRemark.getText().toString().trim());
        PublishTradePartThreeActivity.start(this, submitBean, publishType);
    }

    private void bindTextWatchers() {
        edtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The length counts characters, so it includes spaces and line breaks;
                // CountFormatUtils turns the number into the text shown in the counter.
                int remarkCount = s.length();
                TextViewUtils.setFormatText(ResourceUtils.getString(R.string.format_word_100),
                        tvWordCount, CountFormatUtils.formatCount(remarkCount));
            }
        });
        etArea.addTextChangedListener(new AreaInputWatcher(etArea));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Type 0 reports nothing; only 16 (rent) and 32 (sale) each report their own event.
        if (publishType != 0) {
            if (publishType == 16) {
                PointReporter.getInstance().onEvent(TAG + "TYPE_RENT", "fbcz_buchong");
            }
            if (publishType == 32) {
                PointReporter.getInstance().onEvent(TAG + "TYPE_SALE", "fbmf_buchong");
            }
        }

    }

    public static void start(Activity activity, SubmitHouseBean submitHouseBean, int type) {
        Intent starter = new Intent(activity, PublishTradePartTwoActivity.class);
        starter.putExtra("SubmitHouseBean", submitHouseBean);
        starter.putExtra("type", type);
        // Request code 1 is what the caller must match in its own onActivityResult to see this
        // screen's RESULT_OK.
        activity.startActivityForResult(starter, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as the user backing out of step three, leaves
        // this screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLookTimeDialog(
            LookHouseTimesBean result) {
        SelectPublishLookHouseTimeDialog dialog = new SelectPublishLookHouseTimeDialog(this, this, new SelectPublishLookHouseTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(LookHouseTimesBean.ResultBean.TimesBean times, LookHouseTimesBean.ResultBean.TimesBean.SubitemBean time) {
                // The "随时" option shows only its day text. Any other choice shows the day, a space
                // and the sub-item title, for example day "D" with title "T" shows "D T".
                if (times.day.equals("随时"))
                    tvLookTime.setText(times.day);
                else
                    tvLookTime.setText(times.day + " " + time.title);

                // The sub-item's value is stored as a string through concatenation, in both
                // branches above.
                submitBean.setCheck_time("" + time.value);
            }
        }, result.result);
        dialog.showDialog();
    }

    /**
     * 点击edittext以外的位置 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch in the window before it is dispatched, including touches on the two
        // fields; the event then goes on unchanged.
        KeyboardUtils.hideKeyboard(etArea,edtRemark);
        return super.dispatchTouchEvent(ev);
    }
}
