/*
 * Edits one housing record of a client and submits it. Intent extras supply an optional
 * ClientInfoBean, an optional existing ContactHouseListBean and a userId. When no house is passed
 * a fresh bean is created, and contactHouse is then the one object that the spinner listeners, the
 * date field, the community result and the building/unit/room picker all write into. Picking a
 * community (request code 5) stores cityId and communityName, which drive the sub-community query
 * that fills the three-level picker. Saving needs both the community line and the address line
 * filled, sends contactHouse through HousingInfoNavigator and, on apistatus 1, returns
 * resultCodeSaved and finishes.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.enums.HouseOwnership;
import com.norleria.butler.butler.mine.userinfo.enums.LoanStatus;
import com.norleria.butler.butler.mine.userinfo.enums.ResidenceDuration;
import com.norleria.butler.butler.mine.userinfo.enums.ResidenceType;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.bean.HousingInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.SubCommuntiyBean;
import com.norleria.butler.butler.mine.userinfo.helper.HousingInfoNavigator;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.activity.SelectCommunityActivity;
import com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.bean.CommunityBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.EnumUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 房屋信息编辑页面
 */

public class HousingInfoEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result code set only after a successful save; HousingInfoListActivity compares against it to
     * decide whether to reload.
     */
    public static int resultCodeSaved = 68;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView title_bar_right_txt;
    @BindView(R.id.quarters_rl)
    RelativeLayout quarters_rl;
    @BindView(R.id.quarters_name_tv)
    TextView quarters_name_tv;
    @BindView(R.id.quarters_add_rl)
    RelativeLayout quarters_add_rl;
    @BindView(R.id.quarters_add_tv)
    TextView quarters_add_tv;
    @BindView(R.id.decoration_time_rl)
    RelativeLayout decoration_time_rl;
    @BindView(R.id.decoration_time_tv)
    TextView decoration_time_tv;
    @BindView(R.id.loan_rl)
    RelativeLayout loan_rl;
    @BindView(R.id.loan_spinner)
    Spinner loan_spinner;
    @BindView(R.id.residence_time_rl)
    RelativeLayout residence_time_rl;
    @BindView(R.id.residence_time_spinner)
    Spinner residence_time_spinner;
    @BindView(R.id.living_condition_rl)
    RelativeLayout living_condition_rl;
    @BindView(R.id.living_condition_spinner)
    Spinner living_condition_spinner;
    @BindView(R.id.house_ownership_rl)
    RelativeLayout house_ownership_rl;
    @BindView(R.id.house_ownership_spinner)
    Spinner house_ownership_spinner;
    /**
     * Intent extra "userId", 0 when absent; becomes the contactId of a newly created record unless
     * clientInfo supplies an id at save time.
     */
    private long userId;
    private ClientInfoBean clientInfo;
    /**
     * The record being edited and later submitted; it is non-null after setupContent, since a new
     * bean is created when the intent carries none.
     */
    private ClientInfoBean.ResultBean.ContactHouseListBean contactHouse;
    /**
     * Stays 0 until a house with a house object is shown or a community is picked; together with a
     * non-null communityName it gates the address picker.
     */
    private long cityId;
    private String communityName;
    /**
     * Held in a field so the cancel and finish buttons built inside the dialog layout can reach
     * the picker that contains them.
     */
    private OptionsPickerView optionsPicker;
    private String cityName;
    /**
     * Last date chosen in the dialog, in unpadded year-month-day form such as 2018-6-5.
     */
    private String selectedDate;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loadIntentData must run first, because setupContent branches on contactHouse, which is
        // only read from the intent there.
        loadIntentData();
        setupContent();

    }

    private void loadIntentData() {
        clientInfo = (ClientInfoBean) getIntent().getSerializableExtra("ClientInfoBean");
        contactHouse = (ClientInfoBean.ResultBean.ContactHouseListBean) getIntent().getSerializableExtra("ContactHouseListBean");
        titleBarName.setText("房屋信息");
        title_bar_right_txt.setVisibility(View.VISIBLE);
    }

    private void setupContent() {
        userId = getIntent().getLongExtra("userId", 0);
        decoration_time_rl.setOnClickListener(this);
        title_bar_right_txt.setOnClickListener(this);
        quarters_add_rl.setOnClickListener(this);
        quarters_rl.setOnClickListener(this);
        // An existing record fills the views from its values; otherwise a new bean is linked to
        // userId and every spinner starts on its first entry (position 1 maps to index 0).
        if (contactHouse != null) {
            showHouseInfo(contactHouse);
        } else {
            contactHouse = new ClientInfoBean.ResultBean.ContactHouseListBean();
            // Copies whatever houseOwnership default a freshly built bean holds.
            contactHouse.houseOwnership = new ClientInfoBean.ResultBean.ContactHouseListBean().houseOwnership;
            contactHouse.contactId = userId;
            setupSpinner(residence_time_spinner, R.array.residenceDate, 1);
            setupSpinner(living_condition_spinner, R.array.residenceStatus, 1);
            setupSpinner(house_ownership_spinner, R.array.houseOwnership, 1);
            setupSpinner(loan_spinner, R.array.loanStatus, 1);
        }
    }

    private void showHouseInfo(ClientInfoBean.ResultBean.ContactHouseListBean contactHose) {
        // The community and address lines, cityId and communityName are restored only when the
        // record has a house object; without it they stay empty and the address picker stays
        // blocked until a community is chosen.
        if (contactHose.house != null) {
            quarters_add_tv.setText(emptyIfNull(contactHose.address));
            quarters_name_tv.setText(emptyIfNull(contactHose.house.cityName) + "  " + emptyIfNull(contactHose.house.communityName));
            cityId = contactHose.house.cityId;
            communityName = contactHose.house.communityName;
        }
        //当服务器返回数据为null时,给spinner设置默认值
        if (contactHose.residenceDate == null || contactHose.residenceStatus == null || contactHose.houseOwnership == null) {
            setupSpinner(residence_time_spinner, R.array.residenceDate, 1);
            setupSpinner(living_condition_spinner, R.array.residenceStatus, 1);
            setupSpinner(house_ownership_spinner, R.array.houseOwnership, 1);
        } else {
            setupSpinner(residence_time_spinner, R.array.residenceDate, contactHose.residenceDate.key);
            setupSpinner(living_condition_spinner, R.array.residenceStatus, contactHose.residenceStatus.key);
            setupSpinner(house_ownership_spinner, R.array.houseOwnership, contactHose.houseOwnership.key);
        }

        // isLoan is used directly as the 1-based position of the loan spinner.
        setupSpinner(loan_spinner, R.array.loanStatus, contactHose.isLoan);
        // Same yyyy-MM-dd pattern that showDatePicker splits and the save path parses back.
        decoration_time_tv.setText(DateUtils.formatTimestamp(contactHose.lastDecorationDate, "yyyy-MM-dd"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housinginfo_edit_layout;
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.decoration_time_rl://装修时间
                showDatePicker(1);
                break;
            case R.id.title_bar_right_txt:
                // The community line is only filled by showHouseInfo or onCommunitySelected, and
                // the address line by the building picker or showHouseInfo, so these checks make
                // sure both steps happened before sending.
                if (quarters_name_tv.getText().toString().equals("")) {
                    ToastUtils.showText("请选择城市和小区");
                    return;
                }

                if (quarters_add_tv.getText().toString().equals("")) {
                    ToastUtils.showText("请选中具体地址");
                    return;
                }

                contactHouse.address = quarters_add_tv.getText().toString();
                // Read back from the text view with the same pattern used when it was displayed.
                contactHouse.lastDecorationDate = DateUtils.parseDate("yyyy-MM-dd", decoration_time_tv.getText().toString());//时间
                // When a client bean was passed, its id replaces the userId-based contactId.
                if (clientInfo != null) {
                    contactHouse.contactId = clientInfo.result.id;
                }
                //保存房屋
                HousingInfoNavigator.getInstance().saveHousing(contactHouse, new BaseHttpCallback<HousingInfoEditBean>() {
                    @Override
                    public void onSuccess(HousingInfoEditBean housingInfoEditBean) {
                        // Only apistatus 1 counts as success; anything else keeps the screen open
                        // with a toast so the user can retry.
                        if (housingInfoEditBean.apistatus == 1) {
                            setResult(resultCodeSaved);
                            finish();
                        } else {
                            ToastUtils.showText("修改数据失败");
                        }
                    }
                });
                break;
            case R.id.quarters_rl:
                Intent toSearchIntent = new Intent(this, SelectCommunityActivity.class);
                // Request code 5 is the one onActivityResult handles for the community choice.
                startActivityForResult(toSearchIntent, 5);
                break;
            case R.id.quarters_add_rl: //具体地址,点击加载小区信息
                // The sub-community query needs both a city id and a community name, set by
                // showHouseInfo or onCommunitySelected.
                if (cityId != 0 && communityName != null) {
                    loadSubCommunities();
                } else {
                    ToastUtils.showText("请选择城市和小区");
                }
                break;
        }
    }

    /**
     * selectedPosition is 1-based: 1 selects index 0. The listener is keyed on arrayResId, so each
     * spinner updates only its own field of contactHouse; the selected index goes to
     * EnumUtils.getEnumConstant and the constant's getValue and getLabel become the stored key and
     * value. The nested residenceDate, residenceStatus and houseOwnership beans are created on
     * first use, since a new or incomplete record can hold null there.
     */
    public void setupSpinner(Spinner spinner, final int arrayResId, int selectedPosition) {
        String[] spinnerOptions = this.getResources().getStringArray(arrayResId); //获取spinner选项的options数组
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, spinnerOptions);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_drop_layout);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setSelection(selectedPosition - 1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (arrayResId) {
                    case R.array.residenceDate:
                        ResidenceDuration duration = EnumUtils.getEnumConstant(ResidenceDuration.class, position);
                        if (contactHouse.residenceDate == null) {
                            contactHouse.residenceDate = new ClientInfoBean.ResultBean.ContactHouseListBean.ResidenceDateBean();
                        }
                        contactHouse.residenceDate.key = duration.getValue();
                        contactHouse.residenceDate.value = duration.getLabel();
                        break;
                    case R.array.loanStatus:
                        // Loan status is stored as a plain value in isLoan instead of a key/value
                        // bean.
                        LoanStatus loanStatus = EnumUtils.getEnumConstant(LoanStatus.class, position);
                        contactHouse.isLoan = loanStatus.getValue();
                        break;
                    case R.array.residenceStatus:
                        ResidenceType residenceStatus = EnumUtils.getEnumConstant(ResidenceType.class, position);
                        if (contactHouse.residenceStatus == null) {
                            contactHouse.residenceStatus = new ClientInfoBean.ResultBean.ContactHouseListBean.ResidenceStatusBean();
                        }
                        contactHouse.residenceStatus.key = residenceStatus.getValue();
                        contactHouse.residenceStatus.value = residenceStatus.getLabel();
                        break;
                    case R.array.houseOwnership:
                        HouseOwnership houseOwnership = EnumUtils.getEnumConstant(HouseOwnership.class, position);
                        if (contactHouse.houseOwnership == null) {
                            contactHouse.houseOwnership = new ClientInfoBean.ResultBean.ContactHouseListBean.HouseOwnershipBean();
                        }
                        contactHouse.houseOwnership.key = houseOwnership.getValue();
                        contactHouse.houseOwnership.value = houseOwnership.getLabel();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("NewApi")
    public void showDatePicker(final int dateType) {
        //使用自带日期选择器DatePicker。
        final Calendar calendar = Calendar.getInstance();
        //系统获取时间
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence +1; there is no zero padding, so 5 June
                // 2018 becomes 2018-6-5.
                selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                if (dateType == 1) {
                    // Only the year is compared: any date in the current year or later is rejected
                    // with a toast and the text view keeps its old value.
                    if (calendar.get(Calendar.YEAR) <= year) {
                        ToastUtils.showText("请输入您的真实年龄");
                        return;
                    } else {
                        decoration_time_tv.setText(selectedDate);
                    }
                } else {
                    if (calendar.get(Calendar.YEAR) <= year) {
                        ToastUtils.showText("请输入正确日期");
                        return;
                    }
                }

            }
        };
        // 初始化DatePickerDialog。
        if (dateType == 1) {
            if (!decoration_time_tv.getText().toString().equals("")) {
                // Expects the year-month-day text written by showHouseInfo or onDateSet; e.g.
                // "2018-06-15" opens at 2018, month index 5, day 15.
                String[] split = decoration_time_tv.getText().toString().split("-");
                DatePickerDialog datePickerdialog = new DatePickerDialog(this, listener, Integer.valueOf(split[0]).intValue(), Integer.valueOf(split[1]).intValue() - 1, Integer.valueOf(split[2]).intValue());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// 如果在3.0以上版本
                    // Month 11 is December, so the latest selectable day is 31 December of last
                    // year, in line with the year check in onDateSet.
                    calendar.set(calendar.get(Calendar.YEAR) - 1, 11, 31); // 最大可选日期为去年12月31日
                    long minDate = calendar.getTimeInMillis();
                    datePickerdialog.getDatePicker().setMaxDate(minDate);
                    // The listener reads the year from this same calendar, so it must be reset to
                    // now; otherwise the check would compare against last year.
                    calendar.setTimeInMillis(System.currentTimeMillis()); // 设置日期为当前日期

                }
                datePickerdialog.show();
            } else {
                // With no stored date the dialog opens on 1 January 1985 (month 0) and no max date
                // is set.
                new DatePickerDialog(this, listener, 1985, 0, 1).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // data is read only on RESULT_OK; the chosen community arrives as a CommunityBean
                // parcelable under INTENT_CHOOSE_COMMUNITY_RESULT.
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras(); //data为回传的Intent
                    Parcelable parcelable = b.getParcelable("INTENT_CHOOSE_COMMUNITY_RESULT");
                    CommunityBean communityBean = (CommunityBean) parcelable;
                    if (communityBean != null) {
                        onCommunitySelected(communityBean.name, communityBean.address, communityBean.id);
                    }
                }
                break;
        }

    }

    /**
     * 加载小区
     */
    public void loadSubCommunities() {
        // The loading indicator is hidden only inside onSuccess.
        showLoading();
        //查询下一级小区列表
        ContactInfoApi.getInstance().querySubCommunities(cityId, communityName, new BaseHttpCallback() {
            @Override
            public void onSuccess(Object subCommuntiyBeen) {
                super.onSuccess(subCommuntiyBeen);
                hideLoading();
                SubCommuntiyBean bean = (SubCommuntiyBean) subCommuntiyBeen;
                // Any missing level of the response, or an empty list, ends with a toast and no
                // picker.
                if (bean == null || bean.result == null || bean.result.data == null || bean.result.data.size() == 0) {
                    ToastUtils.showShortText("暂无数据"); //小区下没有下级
                    return;
                }
                // Parallel option lists for the picker: building names, then per building its unit
                // names, then per building and unit its room names. Every building is appended
                // even without units, with empty inner lists, so picker indices line up with
                // bean.result.data.
                List<String> options1Items = new ArrayList<String>(); //一级选项: 弄楼号
                List<List<String>> options2Items = new ArrayList<List<String>>();  //二级选项: 单元号
                List<List<List<String>>> options3Items = new ArrayList<List<List<String>>>();//三级选项: 房间号
                List<List<List<String>>> options3Options = new ArrayList<List<List<String>>>();
                //遍历小区
                for (SubCommuntiyBean.ResultBean.DataBean building : bean.result.data) {
                    List<String> options2group = new ArrayList<String>(); //一级选项下的二级选项name,即单元名
                    List<List<String>> options3group = new ArrayList<List<String>>(); //一级选项下的三级选项集合 ,包括房号
                    if (building.nextLevel != null && building.nextLevel.size() > 0) {
                        //二级选项下的房间集合
                        for (SubCommuntiyBean.ResultBean.DataBean.NextLevelBeanX unit : building.nextLevel) {
                            options2group.add(unit.name);
                            List<String> options3item = new ArrayList<String>();
                            if (unit.nextLevel != null && unit.nextLevel.size() > 0) {
                                for (SubCommuntiyBean.ResultBean.DataBean.NextLevelBeanX.NextLevelBean room : unit.nextLevel) {
                                    options3item.add(room.name);
                                }
                            }

                            // A unit without rooms still adds an empty room list so unit and room
                            // indices stay aligned.
                            options3group.add(options3item);
                        }
                    }
                    options1Items.add(building.name);
                    options2Items.add(options2group);
                    options3Items.add(options3group);
                }

                optionsPicker = new OptionsPickerBuilder(HousingInfoEditActivity.this, (options1, option2, options3, v) -> {
                    String buildingName = "", unitName = "", roomName = "";
                    int houseId = 0;
                    // The picked indices are mapped back into the response data instead of the
                    // string lists, so the room id can be read as well as the names.
                    SubCommuntiyBean.ResultBean.DataBean building = bean.result.data.get(options1);
                    if (building != null) {
                        buildingName = building.name;
                        if (building.nextLevel != null && building.nextLevel.size() > 0) {
                            SubCommuntiyBean.ResultBean.DataBean.NextLevelBeanX unit = building.nextLevel.get(option2);
                            if (unit != null) {
                                unitName = unit.name;
                                if (unit.nextLevel != null && unit.nextLevel.size() > 0) {
                                    SubCommuntiyBean.ResultBean.DataBean.NextLevelBeanX.NextLevelBean room = unit.nextLevel.get(options3);
                                    if (room != null) {
                                        roomName = room.name;
                                        houseId = room.id;
                                    }
                                }
                            }
                        }
                    }

                    // Missing levels leave blanks: building "3", unit "2", room "101" gives "3 2
                    // 101", while a building with no units gives "3" followed by two spaces.
                    String address = buildingName + " " + unitName + " " + roomName;
                    quarters_add_tv.setText(address);
                    // houseId stays 0 when no room was reached.
                    contactHouse.houseId = houseId;

                })
                        .setCancelable(true)
                        .setLayoutRes(R.layout.housing_edit_dialog, new OnDialogViewListener() {
                            @Override
                            public void bindView(View v) {
                                TextView cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
                                TextView finishTv = (TextView) v.findViewById(R.id.finish_tv);
                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (optionsPicker != null) {
                                            optionsPicker.dismiss();
                                        }
                                    }
                                });
                                finishTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (optionsPicker != null) {
                                            // returnData is called before dismiss, while the
                                            // picker still holds the selection.
                                            optionsPicker.returnData();
                                            optionsPicker.dismiss();
                                        }
                                    }
                                });
                            }

                        })
                        .setOutSideCancelable(true)
                        .build();
                // The three lists have matching lengths at each level, which the loop above
                // ensures.
                optionsPicker.setPicker(options1Items, options2Items, options3Items);//三级选择器
                optionsPicker.show();

            }
        });
    }


    /**
     * 地址选中
     *
     * @param communityName
     * @param address
     * @param cityId
     */
    private void onCommunitySelected(String communityName, String address, long cityId) {
        // Mapping as written: the community's name fills cityName, its address fills communityName
        // and its id fills cityId; these feed both the displayed line and the sub-community query
        // started right away.
        cityName = communityName;
        this.communityName = address;
        this.cityId = cityId;
        quarters_name_tv.setText(emptyIfNull(cityName) + "  " + emptyIfNull(this.communityName));
        loadSubCommunities();
    }

    /**
     * Returns "" for null so the concatenated community line never shows "null".
     */
    public String emptyIfNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
