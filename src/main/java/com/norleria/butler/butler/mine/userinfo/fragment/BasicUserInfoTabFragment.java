/*
 * Shows a client's basic profile in a fixed set of text views and opens an edit screen for it,
 * reading the record from the serialized ClientInfoBean argument. On lazy load, showBasicInfo
 * fills the views from the contactBase section, and then setListeners hooks up the edit row. A
 * click passes clientInfo to ClientUserInfoEditActivity under request code 152. When that screen
 * returns RESULT_OK, onActivityResult copies the edited fields from the returned
 * BasicUserInfoEditBean into contactBase and runs showBasicInfo again. contactBase is the state
 * these steps share, and the copy step writes into the one that showBasicInfo set.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.mine.userinfo.bean.BasicUserInfoEditBean;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.ui.ClientUserInfoEditActivity;
import com.norleria.butler.common.utils.DateUtils;

public class BasicUserInfoTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Clickable row that starts the edit screen; setListeners attaches its listener.
     */
    @BindView(R.id.edit_lin)
    LinearLayout edit_lin;

    //基本信息
    @BindView(R.id.birth_data_tv)
    TextView birth_data_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.marriage_tv)
    TextView marriage_tv;
    @BindView(R.id.driver_data_tv)
    TextView driver_data_tv;
    @BindView(R.id.driver_year)
    TextView driver_year;
    @BindView(R.id.occupation_tv)
    TextView occupation_tv;
    @BindView(R.id.education_tv)
    TextView education_tv;
    @BindView(R.id.income_tv)
    TextView income_tv;
    @BindView(R.id.work_address_tv)
    TextView work_address_tv;
    @BindView(R.id.permanent_address_tv)
    TextView permanent_address_tv;

    /**
     * Base-info section of the current client. showBasicInfo sets it, and onActivityResult updates
     * it field by field.
     */
    public ClientInfoBean.ResultBean.ContactBaseBean contactBase;

    /**
     * Whole client record from the arguments, handed on as it is to the edit screen.
     */
    ClientInfoBean clientInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_userinfo_tab_layout;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        showBasicInfo();
        setListeners();
    }

    /**
     * Runs on first load and again after each edit. A missing argument or base section returns
     * early and leaves the layout's default text in place.
     */
    private void showBasicInfo() {
        clientInfo = (ClientInfoBean) getArguments().getSerializable("ClientInfoBean");
       if (clientInfo==null || clientInfo.result.contactBase==null){
           return;
       }
        contactBase = clientInfo.result.contactBase;
        // The month and day used for the zodiac sign below are split out of this same yyyy-MM-dd
        // string.
        String birthData = DateUtils.formatTimestamp(contactBase.birthdate,"yyyy-MM-dd");
        // A blank or null result skips the birth date, zodiac and age views together.
        if (!"".equals(birthData)&&birthData!=null){
            birth_data_tv.setText(birthData);
            // For 1990-07-15 the split gives 1990, 07 and 15, so getZodiacSign receives month
            // 7-1=6 and day 15; the month is always shifted down by one before the call.
            constellation_tv.setText(DateUtils.getZodiacSign(getActivity(),Integer.valueOf(birthData.split("-")[1])-1,Integer.valueOf(birthData.split("-")[2])));
            int[] dateToUpdateParts = DateUtils.getDateDiffParts(contactBase.birthdate, DateUtils.currentTimeMillis());
            // Element 0 of the difference parts is shown as the age, followed by the year suffix.
            age_tv.setText(dateToUpdateParts[0] + "年");
        }
        if (contactBase.marriageStatus!=null) {
            marriage_tv.setText(contactBase.marriageStatus.value);
        }
        // A licence date of zero or less counts as unset and leaves both licence views untouched.
        if (contactBase.getLicenseDate>0){
            String driverData = DateUtils.formatTimestamp(contactBase.getLicenseDate,"yyyy-MM-dd");
            driver_data_tv.setText(driverData);
            int[] driverYear = DateUtils.getDateDiffParts(contactBase.getLicenseDate, DateUtils.currentTimeMillis());
            // The length check guards the read of element 0, which is shown as years of driving.
            if (driverYear.length>0){
                driver_year.setText(driverYear[0] + "年");
            }
        }
        // Plain text fields are set even when null, while the three coded fields are shown by
        // their value only when present.
        occupation_tv.setText(contactBase.profession);
        if (contactBase.educationLevel!=null) {
            education_tv.setText(contactBase.educationLevel.value);
        }
        if (contactBase.annualIncome!=null) {
            income_tv.setText(contactBase.annualIncome.value);
        }
        work_address_tv.setText(contactBase.workAddress);
        permanent_address_tv.setText(contactBase.residenceAddress);
    }

    private void setListeners(){
        edit_lin.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_lin:
                startEdit(clientInfo);
                break;
        }
    }

    private void startEdit(ClientInfoBean result) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClientUserInfoEditActivity.class);
        intent.putExtra("ClientInfoBean",result);
        // 152 is the request code that onActivityResult checks for.
        startActivityForResult(intent,152);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any edit that does not return RESULT_OK, changes nothing.
        if (requestCode == 152 && resultCode == Activity.RESULT_OK){//基本信息编辑完成
            BasicUserInfoEditBean basicInfo =(BasicUserInfoEditBean)data.getExtras().getSerializable("BasicUserInfoEditBean");
            contactBase.id = basicInfo.result.id;
            contactBase.birthdate = basicInfo.result.birthdate;
            // A coded field missing from the result keeps its old entry; when the client has no
            // entry yet, one is created before its key and value are copied.
            if (basicInfo.result.annualIncome != null) {
                if (contactBase.annualIncome == null)
                    contactBase.annualIncome = new ClientInfoBean.ResultBean.ContactBaseBean.AnnualIncomeBean();
                contactBase.annualIncome.key = basicInfo.result.annualIncome.key;
                contactBase.annualIncome.value = basicInfo.result.annualIncome.value;
            }
            if (basicInfo.result.educationLevel != null) {
                if (contactBase.educationLevel == null)
                    contactBase.educationLevel = new ClientInfoBean.ResultBean.ContactBaseBean.EducationLevelBean();
                contactBase.educationLevel.key = basicInfo.result.educationLevel.key;
                contactBase.educationLevel.value = basicInfo.result.educationLevel.value;
            }
            if (basicInfo.result.marriageStatus != null) {
                if (contactBase.marriageStatus == null)
                    contactBase.marriageStatus = new ClientInfoBean.ResultBean.ContactBaseBean.MarriageStatusBean();
                contactBase.marriageStatus.key = basicInfo.result.marriageStatus.key;
                contactBase.marriageStatus.value = basicInfo.result.marriageStatus.value;
            }
            // Plain fields take the returned values as they are, null included.
            contactBase.getLicenseDate = basicInfo.result.getLicenseDate;
            contactBase.mobile = basicInfo.result.mobile;
            contactBase.name = basicInfo.result.name;
            contactBase.profession = basicInfo.result.profession;
            contactBase.residenceAddress = basicInfo.result.residenceAddress;
            contactBase.sex = basicInfo.result.sex;
            contactBase.workAddress = basicInfo.result.workAddress;
            // Shows the updated record by running the same fill as the first load.
            showBasicInfo();
        }
    }
}
