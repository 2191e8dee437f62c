/*
 * Lets the user edit a client's basic profile. It reads a ClientInfoBean from the launching
 * intent, fills the address, occupation, date and spinner views from its contact base section, and
 * writes changes back into that same contactBase object. Spinner choices update contactBase as
 * soon as they are made, through their listeners. Text fields and the two dates are copied into it
 * only when the title bar's right text is tapped. Between picking and submitting, the birth and
 * license dates exist only as year-month-day text in their TextViews, so both the date pickers and
 * submitClientInfo parse that text. On a successful save, the server reply is handed back to the
 * caller as the activity result and the page closes.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.enums.EducationLevel;
import com.norleria.butler.butler.mine.userinfo.enums.IncomeRange;
import com.norleria.butler.butler.mine.userinfo.enums.MarriageStatus;
import com.norleria.butler.butler.mine.userinfo.bean.BasicUserInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.EnumUtils;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:客户信息修改页面
 */

public class ClientUserInfoEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * For the address and occupation rows, touching the row layout (the _rl field) moves focus
     * into its EditText. For the two date rows, a click opens a picker; see
     * setupEditTouchListeners and onClick.
     */
    @BindView(R.id.work_add_rl)
    RelativeLayout work_add_rl;

    @BindView(R.id.work_add_ed)
    EditText work_add_ed;

    @BindView(R.id.permanent_address_rl)
    RelativeLayout permanent_address_rl;

    @BindView(R.id.permanent_address_ed)
    EditText permanent_address_ed;

    @BindView(R.id.birth_rl)
    RelativeLayout birth_rl;

    @BindView(R.id.birth_tv)
    TextView birth_tv;

    @BindView(R.id.constellation_tv)
    TextView constellation_tv;

    @BindView(R.id.age_tv)
    TextView age_tv;

    @BindView(R.id.marriage_rl)
    RelativeLayout marriage_rl;

    @BindView(R.id.marriage_spinner)
    Spinner marriage_spinner;

    @BindView(R.id.occupation_rl)
    RelativeLayout occupation_rl;

    @BindView(R.id.occupation_ed)
    EditText occupation_ed;

    @BindView(R.id.education_rl)
    RelativeLayout education_rl;

    @BindView(R.id.education_spinner)
    Spinner education_spinner;

    @BindView(R.id.income_rl)
    RelativeLayout income_rl;

    @BindView(R.id.income_spinner)
    Spinner income_spinner;

    @BindView(R.id.driver_date_rl)
    RelativeLayout driver_date_rl;

    @BindView(R.id.driver_date_tv)
    TextView driver_date_tv;

    @BindView(R.id.driving_age_tv)
    TextView driving_age_tv;

    @BindView(R.id.title_bar_right_txt)
    TextView title_bar_right_txt;

    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    /**
     * Last date chosen in either picker, as unpadded text. It is overwritten on every pick,
     * including picks that are then rejected, and only its text is shown in the TextViews.
     */
    private String selectedDate;
    /**
     * contactBase stays null when the intent carries no "ClientInfoBean" extra or it has no base
     * section, and submitClientInfo then does nothing.
     */
    private ClientInfoBean clientInfo;
    /**
     * The section that is edited in place. The spinner listeners and submitClientInfo both write
     * into this object, and the same object is later serialized and sent.
     */
    public ClientInfoBean.ResultBean.ContactBaseBean contactBase;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_edit_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarName.setText("客户信息");
        // The right-hand title text serves as the save action, routed to submitClientInfo through
        // onClick.
        title_bar_right_txt.setVisibility(View.VISIBLE);
        birth_rl.setOnClickListener(this);
        driver_date_rl.setOnClickListener(this);
        title_bar_right_txt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadClientInfo();
        setupEditTouchListeners();
    }

    /**
     * Copies contactBase into the views. The dates are turned into display text plus derived sign
     * and age labels, and each spinner is preselected from its stored key.
     */
    private void loadClientInfo() {
        clientInfo = (ClientInfoBean) getIntent().getSerializableExtra("ClientInfoBean");
        // An early return leaves every view empty and contactBase null, so a later save tap sends
        // nothing.
        if (clientInfo == null || clientInfo.result.contactBase == null) return;
        contactBase = clientInfo.result.contactBase;
        String timeStr = DateUtils.formatTimestamp(contactBase.birthdate,
                "yyyy-MM-dd");
        if (!"".equals(timeStr) && timeStr != null) {
            this.birth_tv.setText(timeStr);
            // The text month is 1-based, and subtracting 1 gives the zero-based month that
            // DatePicker also hands to getZodiacSign. For example, "1990-03-07" yields month 2 and
            // day 7.
            String sign = DateUtils.getZodiacSign(this, Integer.valueOf(timeStr.split("-")[1]) - 1,
                    Integer.valueOf(timeStr.split("-")[2]));
            this.constellation_tv.setText(sign);
            // Only the first element of the difference is shown, as whole years.
            int date[] = DateUtils.getDateDiffParts(contactBase.birthdate, DateUtils.currentTimeMillis());
            age_tv.setText(date[0] + "年");
        }

        // A license date of zero or less is treated as unset. Its texts stay empty, and
        // showDatePicker then takes the empty text to mean there is no date yet.
        if (contactBase.getLicenseDate > 0) {
            this.driver_date_tv.setText(DateUtils.formatTimestamp(contactBase.getLicenseDate,
                    "yyyy-MM-dd"));
            int years[] = DateUtils.getDateDiffParts(contactBase.getLicenseDate, DateUtils.currentTimeMillis());
            if (years.length > 0)
                this.driving_age_tv.setText(years[0] + "年");
        }

        occupation_ed.setText(contactBase.profession);
        work_add_ed.setText(contactBase.workAddress);
        permanent_address_ed.setText(contactBase.residenceAddress);

        // Empty beans stand in for missing ones so that setupSpinner can read .key and the
        // selection listeners can write key and value without null checks.
        if (contactBase.marriageStatus == null) {
            contactBase.marriageStatus = new ClientInfoBean.ResultBean.ContactBaseBean.MarriageStatusBean();
        }
        if (contactBase.educationLevel == null) {
            contactBase.educationLevel = new ClientInfoBean.ResultBean.ContactBaseBean.EducationLevelBean();
        }
        if (contactBase.annualIncome == null) {
            contactBase.annualIncome = new ClientInfoBean.ResultBean.ContactBaseBean.AnnualIncomeBean();
        }
        // Each array resource id also serves as the switch key inside the spinner's listener,
        // which selects the enum type to map to.
        setupSpinner(marriage_spinner, R.array.marriageStatus, contactBase.marriageStatus.key);
        setupSpinner(education_spinner, R.array.educationLevel, contactBase.educationLevel.key);
        setupSpinner(income_spinner, R.array.annualIncome, contactBase.annualIncome.key);
    }

    /**
     * Each row touch makes its EditText focusable, moves the caret to the end of the existing text
     * and opens the soft keyboard. Returning false lets the touch carry on to the row's normal
     * handling.
     */
    private void setupEditTouchListeners() {
        work_add_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                work_add_ed.setFocusable(true);
                work_add_ed.setFocusableInTouchMode(true);
                work_add_ed.requestFocus();
                work_add_ed.setSelection(work_add_ed.getText().length());
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(work_add_ed, 0);
                return false;
            }
        });

        permanent_address_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                permanent_address_ed.setFocusable(true);
                permanent_address_ed.setFocusableInTouchMode(true);
                permanent_address_ed.requestFocus();
                permanent_address_ed.setSelection(permanent_address_ed.getText().length());
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(permanent_address_ed, 0);
                return false;
            }
        });

        occupation_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                occupation_ed.setFocusable(true);
                occupation_ed.setFocusableInTouchMode(true);
                occupation_ed.requestFocus();
                occupation_ed.setSelection(occupation_ed.getText().length());
                InputMethodManager inputManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(occupation_ed, 0);
                return false;
            }
        });
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    /**
     * The position argument is the stored 1-based key, and 0 means unset, which leaves the adapter
     * on its first item. For example, key 3 selects list index 2.
     */
    public void setupSpinner(Spinner view, final int arrayResId, int position) {
        String[] lines = getResources().getStringArray(arrayResId);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, R.layout.spinner_item_layout, lines);
        adapter.setDropDownViewResource(R.layout.spinner_item_drop_layout);
        view.setAdapter(adapter);
        if (position != 0) {
            view.setSelection(position - 1);
        }
        // The listener is attached after setSelection and writes straight into contactBase. It
        // therefore relies on loadClientInfo having set contactBase and filled in the three
        // sub-beans first.
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (arrayResId) {
                    case R.array.marriageStatus:
                        // The selected row position is used directly as the enum lookup index.
                        // Both the constant's value and its label are stored, so the serialized
                        // bean carries both.
                        MarriageStatus marriageStatus =
                                EnumUtils.getEnumConstant(MarriageStatus.class, position);
                        contactBase.marriageStatus.key = marriageStatus.getValue();
                        contactBase.marriageStatus.value = marriageStatus.getLabel();
                        break;
                    case R.array.educationLevel:
                        EducationLevel educationLevel =
                                EnumUtils.getEnumConstant(EducationLevel.class, position);
                        contactBase.educationLevel.key = educationLevel.getValue();
                        contactBase.educationLevel.value = educationLevel.getLabel();
                        break;
                    case R.array.annualIncome:
                        IncomeRange incomeRange =
                                EnumUtils.getEnumConstant(IncomeRange.class, position);
                        contactBase.annualIncome.key = incomeRange.getValue();
                        contactBase.annualIncome.value = incomeRange.getLabel();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // showDatePicker takes type 1 for the birth date and any other value for the license date;
        // this switch passes 2 for the license date.
        switch (v.getId()) {
            case R.id.birth_rl:
                showDatePicker(1);
                break;
            case R.id.driver_date_rl:
                showDatePicker(2);
                break;
            case R.id.title_bar_right_txt:
                //发送服务器，返回后关闭此页面，刷新上一页面
                submitClientInfo();
                break;
        }
    }

    /**
     * Opens a date dialog for the birth date or the license date. The dialog starts at the date
     * already shown, or at a fixed default when the text is empty. The chosen date is checked and
     * displayed by the listener below.
     */
    @SuppressLint("NewApi")
    public void showDatePicker(final int type) {

        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. No zero padding is
                        // added, so March 7 becomes "-3-7" in the text.
                        selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        if (type == 1) {
                            // Any year equal to or later than the current year is rejected. The
                            // age is the current year minus the picked year, ignoring month and
                            // day: if the current year is Y, picking Y-30 shows 30.
                            if (calendar.get(Calendar.YEAR) <= year) {
                                ToastUtils.showText("请输入您的真实年龄");
                            } else {
                                birth_tv.setText(selectedDate);
                                // The zero-based month goes straight to getZodiacSign, the same
                                // form loadClientInfo produces by subtracting 1.
                                String sign = DateUtils.getZodiacSign(ClientUserInfoEditActivity.this, month, dayOfMonth);
                                constellation_tv.setText(sign);
                                age_tv.setText((calendar.get(Calendar.YEAR) - year) + "年");
                            }
                        } else {
                            if (calendar.get(Calendar.YEAR) <= year) {
                                ToastUtils.showText("请输入正确日期");
                            } else {
                                driver_date_tv.setText(selectedDate);
                                driving_age_tv.setText((calendar.get(Calendar.YEAR) - year) + "年");
                            }
                        }
                    }
                };
        if (type == 1) {
            if (!"".equals(birth_tv.getText().toString())) {
                // The preset date comes from splitting the shown text on "-". This needs three
                // numeric parts, as written by formatTimestamp or by the listener above.
                String[] tempTime = this.birth_tv.getText().toString().split("-");
                DatePickerDialog dialog =
                        new DatePickerDialog(ClientUserInfoEditActivity.this, listener,
                                Integer.valueOf(tempTime[0]), Integer.valueOf(tempTime[1]) - 1,
                                Integer.valueOf(tempTime[2]));
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    // The maximum date is capped at December 31 (month 11) of the previous year,
                    // matching the listener's rejection rule. The calendar is then reset to now
                    // because the listener shares this same calendar. Without the reset, its
                    // current-year check would read last year.
                    calendar.set(calendar.get(Calendar.YEAR) - 1, 11, 31);
                    dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                dialog.show();
            } else {
                // With no existing date, the dialog opens at a fixed default and sets no maximum
                // date, so only the listener's year check applies.
                DatePickerDialog dialog =
                        new DatePickerDialog(ClientUserInfoEditActivity.this, listener, 1985, 0, 1);
                dialog.show();
            }
        } else {
            // The license branch mirrors the birth branch exactly, including the previous-year cap
            // and the calendar reset.
            if (!"".equals(driver_date_tv.getText().toString())) {
                String[] tempTime = this.driver_date_tv.getText().toString().split("-");
                DatePickerDialog dialog = new DatePickerDialog(ClientUserInfoEditActivity.this,
                        listener, Integer.valueOf(tempTime[0]), Integer.valueOf(tempTime[1]) - 1,
                        Integer.valueOf(tempTime[2]));
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    calendar.set(calendar.get(Calendar.YEAR) - 1, 11, 31);
                    dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                dialog.show();
            } else {
                DatePickerDialog dialog =
                        new DatePickerDialog(ClientUserInfoEditActivity.this, listener, 1985, 0, 1);
                dialog.show();
            }
        }
    }

    //提交修改，成功后返回结果并关闭此页面
    private void submitClientInfo() {
        if (contactBase != null) {

            // The display text is parsed back with a padded pattern, although picker text is
            // unpadded, as in "1990-3-7".
            contactBase.birthdate = DateUtils.parseDate("yyyy-MM-dd",
                    birth_tv.getText().toString());
            contactBase.getLicenseDate = DateUtils.parseDate("yyyy-MM-dd",
                    driver_date_tv.getText().toString());
            contactBase.profession = occupation_ed.getText().toString();
            contactBase.workAddress = work_add_ed.getText().toString();
            contactBase.residenceAddress = permanent_address_ed.getText().toString();
            // The record id comes from the outer result, not from the contact section, so the
            // request names the client being edited.
            contactBase.id = clientInfo.result.id;

            // The loading dialog is shown first, and the callback receives mLoadingDialog for the
            // request's lifetime.
            showLoading();
            // Gson serializes the whole contactBase, including the spinner key/value pairs, and
            // the string is re-parsed into a JSONObject because modifyBasicContact takes that
            // type.
            String argument = new Gson().toJson(contactBase);
            JSONObject object = null;
            try {
                object = new JSONObject(argument);
                ContactInfoApi.getInstance()
                        .modifyBasicContact(object, new BaseHttpCallback(mLoadingDialog) {
                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                // The cast assumes the callback delivers a BasicUserInfoEditBean
                                // on success.
                                BasicUserInfoEditBean userInfoBean = (BasicUserInfoEditBean)o;
                                Intent in = new Intent();
                                Bundle bd = new Bundle();
                                bd.putSerializable("BasicUserInfoEditBean",
                                        userInfoBean);
                                in.putExtras(bd);
                                // The caller receives the saved bean under the key
                                // "BasicUserInfoEditBean" along with RESULT_OK.
                                setResult(Activity.RESULT_OK, in);
                                finish();
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
