/*
 * Second step of publishing a rent or sale lead. start passes in a SubmitHouseBean and building,
 * unit and room ids. This screen collects layout, area, viewing time and a remark, writes them
 * into that bean, and hands it to step three. LookHousePresenter loads the area list and the
 * viewing-time options and answers through showAreas and showLookTimes. initData must create the
 * presenter before reading the extras, because reading them can already trigger loadAreas. When a
 * later step reports RESULT_OK for request code 2, this screen passes RESULT_OK back to its own
 * caller and closes.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;
import com.norleria.butler.butler.workplace.house.service.DecimalInputWatcher;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HouseAreaContract;
import com.norleria.butler.butler.workplace.house.service.clue.publish.presenter.LookHousePresenter;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.PickerFactory;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;
import com.norleria.butler.common.widget.picker.listener.OnRoomStyleSelectListener;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 出租、出售-第二步
 */
public class PublishTradePartTwoActivity extends BaseActivity implements HouseAreaContract.HouseAreaView {
    /**
     * Prefix for the page-path keys recorded in onResume, so rent and sale visits get different
     * keys.
     */
    private static final String TAG = PublishTradePartTwoActivity.class.getSimpleName();

    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    /**
     * Hidden in initView and not used otherwise.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_house_style)
    TextView tvHouseStyle;
    @BindView(R.id.rl_house_style)
    RelativeLayout rlHouseStyle;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;
    @BindView(R.id.rl_look_time)
    RelativeLayout rlLookTime;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    //如果类型为出租：TYPE_RENT=16，出售：TYPE_SALE=32
    private int houseType;
    /**
     * Building and room must both be non-empty before areas are requested; roomId is later matched
     * against each area id.
     */
    private String buildingId;
    private String unitId;
    private String roomId;

    private HouseAreaContract.HouseAreaPresenter presenter;
    /**
     * Shared bean that the picker callbacks and nextClick write into without a null check, so
     * callers must supply it through start.
     */
    private SubmitHouseBean submitHouseBean;

    /**
     * The bean goes under its class simple name and the ids go under fixed keys that
     * readIntentExtras reads back. The activity is started for result with request code 1, so the
     * caller receives whatever result this screen sets before finishing.
     */
    public static void start(Activity activity, SubmitHouseBean submitHouseBean, int type, String buildingId, String unitId,
                             String roomId) {
        Intent intent = new Intent(activity, PublishTradePartTwoActivity.class);
        intent.putExtra(SubmitHouseBean.class.getSimpleName(), submitHouseBean);
        intent.putExtra("type", type);
        intent.putExtra("mBuildingId", buildingId);
        intent.putExtra("mUnitId", unitId);
        intent.putExtra("mRoomId", roomId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_house2;
    }

    @Override
    protected void initView(Bundle arguments) {
        // Starts the remark counter at "0" with the same format resource the remark watcher
        // updates later.
        StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100), tvWordCount, "0");
        ViewUtils.hideViews(view);
    }

    @Override
    protected void initData() {
        // Must run before readIntentExtras, which may call presenter.loadAreas.
        presenter = new LookHousePresenter(this);
        presenter.onPresenterStart();

        readIntentExtras();

        // 标题名称
        if (houseType == 32) {
            titleBarName.setText("出售线索");
        } else {
            titleBarName.setText("出租线索");
        }

        bindListeners();
    }

    private void readIntentExtras() {
        submitHouseBean = getIntent().getParcelableExtra(SubmitHouseBean.class.getSimpleName());
        // Defaults to 0 when the extra is absent, in which case onResume records no page path.
        houseType = getIntent().getIntExtra("type", 0);
        buildingId = getIntent().getStringExtra("mBuildingId");
        unitId = getIntent().getStringExtra("mUnitId");
        roomId = getIntent().getStringExtra("mRoomId");
        // unitId may be empty here. This guard also ensures roomId is non-null by the time
        // showAreas compares it.
        if (StringUtils.isNotEmpty(buildingId) && StringUtils.isNotEmpty(roomId)) {
            presenter.loadAreas(buildingId, unitId);
        }
    }

    @OnClick(R.id.rl_look_time)
    public void selectLookTime() {
        // The presenter replies asynchronously through showLookTimes, which builds and shows the
        // picker.
        presenter.loadLookTimes();
    }

    @OnClick(R.id.rl_house_style)
    public void getHouseStyleClick() {
        // The callback stores the three counts in the bean and shows them joined, e.g. room 2,
        // hall 1, toilet 1 becomes "2室1厅1卫".
        PickerFactory.createRoomCountPicker(this, new OnRoomStyleSelectListener() {

            @Override
            public void onRoomStyleSelect(String room, String hall, String toilet) {
                submitHouseBean.setRoom_num(room);
                submitHouseBean.setHall_num(hall);
                submitHouseBean.setToilet_num(toilet);
                tvHouseStyle.setText(room + "室" + hall + "厅" + toilet + "卫");
            }
        }).show();
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void nextClick() {
        // Area and remark are read only here and are trimmed; an empty field stores an empty
        // string. Layout and check time were already stored by the pickers, and nothing is
        // validated before moving on.
        submitHouseBean.setArea(etArea.getText().toString().trim());
        submitHouseBean.setRemark(edtRemark.getText().toString().trim());
        PublishTradePartThreeActivity.start(this, submitHouseBean, houseType);
    }

    private void bindListeners() {
        edtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.length();
                // Shows the remark's current length after every edit, e.g. 12 characters typed
                // shows 12 in the 100-word format.
                StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100), tvWordCount, ParseUtils.intToString(length));
            }
        });

        etArea.addTextChangedListener(new DecimalInputWatcher(etArea));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 16 records the rent path key and 32 the sale key; any other type records nothing.
        if (houseType != 0) {
            if (houseType == 16) {
                EventTracker.getInstance().recordPagePath(TAG + "TYPE_RENT", "fbcz_buchong");
            }
        }
        if (houseType != 0) {
            if (houseType == 32) {
                EventTracker.getInstance().recordPagePath(TAG + "TYPE_SALE", "fbmf_buchong");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with OK means the flow finished further on, so this screen also returns
        // OK and closes, unwinding the chain back to its caller.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 展示看房时间
     */
    @Override
    public void showLookTimes(final LookHouseTimesBean result) {
        // days and slotTitles are built in the same order as result.result.times. This lets the
        // picker's option1 index straight back into that list.
        List<String> days = new ArrayList<>();
        List<List<String>> slotTitles = new ArrayList<>();

        // Each day adds exactly one entry to days and one title list to slotTitles; a day with no
        // subitems gets an empty list.
        for (LookHouseTimesBean.ResultBean.TimesBean times : result.result.times) {
            days.add(times.day);

            List<String> subitems = new ArrayList<>();
            for (LookHouseTimesBean.ResultBean.TimesBean.SubitemBean subitem : times.subitem) {
                subitems.add(subitem.title);
            }
            slotTitles.add(subitems);
        }

        OptionsPickerView pv = new OptionsPickerBuilder(PublishTradePartTwoActivity.this, new OnOptionsConfirmListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // option1 indexes times directly because of the ordering above.
                LookHouseTimesBean.ResultBean.TimesBean times = result.result.times.get(option1);
                // Fallback used when the chosen day has no slots, so option2 is ignored; its
                // default title and value then feed the text and the check time.
                LookHouseTimesBean.ResultBean.TimesBean.SubitemBean subitem = new LookHouseTimesBean.ResultBean.TimesBean.SubitemBean();
                if (!times.subitem.isEmpty()) {
                    subitem = times.subitem.get(option2);
                }
                // A day equal to the "any time" string shows alone; other days show the day, a
                // space and the slot title.
                if (times.day.equals(ResourceHelper.getString(R.string.house_info_add_owner_any_time))) {
                    tvLookTime.setText(times.day);
                } else {
                    tvLookTime.setText(times.day + " " + subitem.title);
                }
                // Appending "" stores the slot value as text whatever its type.
                submitHouseBean.setCheck_time(subitem.value + "");
            }
        }).setTitleText(ResourceHelper.getString(R.string.house_info_add_look_up_hint)).setOutSideCancelable(true).build();
        pv.setPicker(days, slotTitles);
        pv.show();
    }

    /**
     * 加载面积
     * @param mAreas
     */
    @Override
    public void showAreas(List<HouseAreaBean.ResultBean> mAreas) {
        // Linear search: the first area whose id, as a string, equals roomId fills the area field
        // and ends the loop. No match or an empty list leaves the field as typed.
        for (HouseAreaBean.ResultBean houseAreaBean : mAreas) {
            if (roomId.equals(houseAreaBean.id + "")) {
                etArea.setText(houseAreaBean.spaceArea + "");
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the window hides the keyboard for both inputs before normal dispatch
        // continues.
        KeyboardUtils.hideKeyboardForTexts(etArea, edtRemark);
        return super.dispatchTouchEvent(ev);
    }
}
