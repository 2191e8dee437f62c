/*
 * Runs a form on which a butler records a customer lead and submits it through a
 * ClientClueContract presenter. The presenter is created and started in initData and stopped in
 * onDestroy. It feeds service centers into showServiceCenters, which picks the first center's
 * first community as the default. Text watchers and the rent/trade buttons keep the submit
 * button's style in step with the form, validateInput checks the form on demand, and getClueData
 * packs the fields and the logged-in user's info into a ClientClueDataInfo. After a submit, a
 * result dialog either resets the form for another entry or closes the screen.
 */
package com.norleria.butler.butler.workplace.house.service.clue.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.bean.clue.ClientClueDataInfo;
import com.norleria.butler.butler.workplace.common.dialog.ApartmentSelectDialog;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.community.dialog.SelectCommunityNewDialog;
import com.norleria.butler.common.utils.ButtonStyleUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.dialog.ActionListener;
import com.norleria.butler.common.widget.dialog.ConfirmListener;
import com.norleria.butler.common.widget.dialog.Dialogs;

import java.util.List;

/**
 * 【管家】【房】【新增客户线索】
 */
public class ClientClueActivity extends BaseActivity implements ClientClueContract.View2 {

    private ClientClueContract.Presenter presenter;

    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.edt_connect_name)
    EditText edtConnectName;
    @BindView(R.id.edt_connect_mobile)
    EditText edtConnectMobile;
    @BindView(R.id.edt_budget_start)
    EditText edtBudgetStart;
    @BindView(R.id.edt_budget_end)
    EditText edtBudgetEnd;
    @BindView(R.id.tv_budget_unit)
    TextView tvBudgetUnit;
    @BindView(R.id.tv_apartment_type)
    TextView tvApartmentType;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_confirm_btn)
    RoundButton tvConfirmBtn;

    @BindView(R.id.tv_type_rent_house)
    RoundButton tvTypeRentHouse;  //租房
    @BindView(R.id.tv_type_trade_house)
    RoundButton tvTypeTradeHouse;  //售房
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    //顶部线条
    @BindView(R.id.view)
    View viewTopLine;

    //小区id
    private String communityId;
    /**
     * Comes from the mid of the default service center, or from the first argument of the
     * community-picker callback, and is sent as service_center_id.
     */
    private String serviceCenterId;
    //是否有小区
    private boolean hasCommunities = false;
    //线索类型
    private int clueType = 0;
    /**
     * Shown in tvApartmentType and handed back to ApartmentSelectDialog each time the dialog is
     * reopened.
     */
    private String apartmentName;
    //选择了户型
    private boolean apartmentSelected = false;
    /**
     * Service centers last passed to showServiceCenters, reused by the community picker and by
     * resetForm.
     */
    private List<ServiceCenterListBean.SCLDataBean> communities;
    /**
     * Position picked in the apartment dialog, -1 while none is picked; getClueData sends it plus
     * one, so an unpicked type goes out as 0.
     */
    private int houseTypeIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_clue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置备注只能输入100个字符
        edtRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        //设置标题
        StringUtils.setTexts("客户线索",titleBarName);
        //隐藏
        ViewUtils.hideViews(viewTopLine);
        // The counter starts at 0 until the remark watcher updates it.
        StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100), tvWordCount,"0");

        // Both lead-type buttons start in the unselected stroke style, which matches clueType 0.
        ButtonStyleUtils.setStrokeStyle(false,tvTypeRentHouse,tvTypeTradeHouse);
    }

    @Override
    protected void initData() {
        //初始化presenter
        initPresenter();
        // Watchers are bound before the first updateSubmitButton call so that later edits keep the
        // button current. On first run the button is disabled because clueType is still 0.
        bindTextWatchers();

        updateSubmitButton();
    }

    private void initPresenter() {
        // Keeps an existing presenter instead of replacing it.
        if (presenter == null) {
            presenter = new ClientCluePresenter(this);
        }
        presenter.onPresenterStart();
    }

    //绑定文本监听器
    private void bindTextWatchers() {
        edtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The count follows the current length, which the filter set in initView caps at
                // 100.
                int wordCount = s.length();
                StringUtils.setTextFormatted(ResourceHelper.getString(R.string.format_word_100),
                        tvWordCount, ParseUtils.intToString(wordCount));
            }
        });

        edtConnectMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The mobile field is the only edit text that updateSubmitButton reads, so it is
                // the only one that needs to refresh the button.
                updateSubmitButton();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere on the screen first hides the soft keyboard for the five input
        // fields and is then dispatched normally.
        KeyboardUtils.hideKeyboardForTexts(edtConnectMobile,
                edtConnectName, edtRemark, edtBudgetEnd, edtBudgetStart);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter only if one was created.
        if (presenter != null) {
            presenter.onPresenterStop();
        }
    }

    //显示小区
    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> result) {
        // A null or empty list clears hasCommunities, which keeps submit disabled and makes
        // checkCommunity fail.
        this.hasCommunities = result != null && result.size() > 0;
        this.communities = result;
        if (hasCommunities) {
            // Only the first center and its first group become the default. For example, with
            // centers [A{g1,g2}, B] the form shows g1 and stores A's mid.
            ServiceCenterListBean.SCLDataBean center = result.get(0);
            if (center != null && center.groups != null &&
                    center.groups.size() > 0) {
                ServiceCenterListBean.SCLGroupsBean community = center.groups.get(0);
                StringUtils.setTexts(community.groupName, tvCommunityName);
                communityId = community.gid;
                serviceCenterId = center.mid;
            } else {
                // A first center with no groups leaves no default community, so the error dialog
                // is shown.
                resetCommunity();
            }
        } else {
            resetCommunity();
        }
    }

    //小区信息获取错误提示
    @Override
    public void resetCommunity() {
        // The close action finishes the screen. The retry action asks the presenter to load
        // service centers again, and the result comes back through showServiceCenters.
        Dialogs.showImageConfirmDialog(false,
                R.drawable.close_write_icon,"小区信息获取错误",
                "关闭",0,
                "重试",0,
                new ActionListener() {
            @Override
            public void onAction() {
                ClientClueActivity.this.finish();
            }
        }, new ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.loadServiceCenters();
            }
        });
    }


    //客户线索提交结果
    @Override
    public void showSubmitResult(boolean success, String message) {
        showResultDialog(success, message);
    }

    private void showResultDialog(final boolean success, String message) {
        String cancel = getString(R.string.back);
        String title = getString(R.string.clue_submit_succeed);
        String confirm = getString(R.string.continue_to_publish);
        // A failed submit swaps all three texts for the back-to-main, error and republish strings.
        if (!success) {
            cancel = getString(R.string.back_main);
            title = getString(R.string.clue_submit_error);
            confirm = getString(R.string.republish);
        }
        Dialogs.showWhiteConfirmDialog(false,title,
                message, confirm, 0, cancel, 0, new ActionListener() {
                    @Override
                    public void onAction() {
                        // The form is reset only after a success; after a failure this action
                        // leaves the entered data as it is.
                        if (success) {
                          resetForm();
                        }
                    }
                }, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This action finishes the screen whether the submit succeeded or failed.
                        ClientClueActivity.this.finish();
                    }
                });
    }

    public void chooseCommunity() {
        // Without communities the picker is not opened, and the error dialog with retry is shown
        // instead.
        if (hasCommunities) {
            SelectCommunityNewDialog selectCommunityDialog =
                    new SelectCommunityNewDialog(this, this,
                            new SelectCommunityNewDialog.CommunitySelectListener() {
                @Override
                public void onCommunitySelected(String cname, ServiceCenterListBean.SCLGroupsBean community) {
                    ClientClueActivity.this.communityId = community.gid;
                    // The callback's first argument is stored as serviceCenterId and is later sent
                    // with the lead.
                    ClientClueActivity.this.serviceCenterId = cname;
                    StringUtils.setTexts(community.groupName,tvCommunityName);
                    updateSubmitButton();
                }
            }, communities);
            // The current center and community ids are handed to the dialog before toggle is
            // called.
            selectCommunityDialog.selectCommunity(serviceCenterId, communityId);
            selectCommunityDialog.toggle();

        } else {
           resetCommunity();
        }
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void updateSubmitButton() {
        // The button is enabled only when the trimmed mobile text is exactly 11 characters,
        // communities were loaded and a lead type is chosen. This only restyles the button; a
        // click still reaches presenter.submitClue.
        boolean enabled = StringUtils.getTrimmedText(edtConnectMobile).length() == 11
              && hasCommunities && clueType != 0;

        ButtonStyleUtils.setSolidStyle(enabled,tvConfirmBtn);
    }

    //校验数据
    @Override
    public boolean validateInput(boolean showMsg) {
        // Checks run in this order and stop at the first failure, so with showMsg true at most one
        // message appears; for example, a missing phone hides a budget error.
        return checkCommunity(showMsg) && checkPhone(showMsg)
                && checkClueType(showMsg)  &&checkBudget(showMsg);//验证预算
    }

    //验证预算
    private boolean checkBudget(boolean showMsg) {
        // Both budget bounds are optional, and leaving both empty passes.
        if (StringUtils.isTextEmpty(edtBudgetStart) && StringUtils.isTextEmpty(edtBudgetEnd)) {
            return true;
        }
        if (StringUtils.isTextNotEmpty(edtBudgetStart)) {
            int start = ParseUtils.parseInt(StringUtils.getTrimmedText(edtBudgetStart));
            if (start >= 0) {
                if (StringUtils.isTextNotEmpty(edtBudgetEnd)) {
                    int end = ParseUtils.parseInt(StringUtils.getTrimmedText(edtBudgetEnd));
                    // The upper bound must be strictly greater than the lower: 100 to 100 fails,
                    // while 100 to 200 passes.
                    if (start < end) {
                        return true;
                    } else {
                        if (showMsg) {
                            showMsg("预算上限不能小于等于下限");
                        }
                        return false;
                    }
                } else {
                    // A lower bound given without an upper bound is rejected.
                    if (showMsg) {
                        showMsg("预算上限不能为空");
                    }
                    return false;
                }
            } else {
                if (showMsg) {
                    showMsg("预算不能为负数据");
                }
                return false;
            }
        } else {
            if (StringUtils.isTextNotEmpty(edtBudgetEnd)) {
                int end = ParseUtils.parseInt(StringUtils.getTrimmedText(edtBudgetEnd));
                // An upper bound given alone passes when it is 0 or more.
                if (end >= 0) {
                    return true;
                } else {
                    if (showMsg) {
                        showMsg("预算上限不能小于0");
                    }
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    //验证线索类型
    private boolean checkClueType(boolean showMsg) {
        // Only the two button values count, so the 0 set at start or by a reset fails.
        boolean result = clueType == 2 || clueType == 1;
        if (!result && showMsg) {
            showMsg("请选择线索类型");
        }
        return result;
    }

    //验证小区
    private boolean checkCommunity(boolean showMsg) {
        boolean result = hasCommunities;
        if (!result && showMsg) {
            showMsg("小区数据获取错误");
        }
        return result;
    }


    //验证手机号
    private boolean checkPhone(boolean showMsg) {
        // Only the length of the trimmed text is checked.
        boolean pass = StringUtils.getTrimmedText(edtConnectMobile).length() == 11;
        if (!pass && showMsg) {
            showMsg("请输入正确的手机号码");
        }
        return pass;
    }

    //构造提交客户线索对象
    @Override
    public ClientClueDataInfo getClueData() {
        ClientClueDataInfo clientClueDataInfo = new ClientClueDataInfo();
        clientClueDataInfo.service_center_id = serviceCenterId;
        clientClueDataInfo.customer_phone = StringUtils.getTrimmedText(edtConnectMobile);
        clientClueDataInfo.customer_name = StringUtils.getTrimmedText(edtConnectName);
        clientClueDataInfo.remark = StringUtils.getTrimmedText(edtRemark);
        clientClueDataInfo.community_id = communityId;
        // Every lead from this screen is sent with source 30 and the current user's city, full
        // name and id.
        clientClueDataInfo.source = 30;
        clientClueDataInfo.type = clueType;
        clientClueDataInfo.city_id = AccountManager.getInstance().getButlerUserInfo().cityId;
        clientClueDataInfo.admin_name = AccountManager.getInstance().getButlerUserInfo().fullName;
        // Empty budget fields are sent as "0" instead of as empty text.
        clientClueDataInfo.price_min = StringUtils.isTextNotEmpty(edtBudgetStart) ? StringUtils.getTrimmedText(edtBudgetStart) : "0";
        clientClueDataInfo.price_max = StringUtils.isTextNotEmpty(edtBudgetEnd) ? StringUtils.getTrimmedText(edtBudgetEnd) : "0";
        // For example, index 2 is sent as 3, and -1 (none picked) is sent as 0.
        clientClueDataInfo.house_type = houseTypeIndex + 1;
        clientClueDataInfo.admin_id = AccountManager.getInstance().getButlerUserId();
        // The whole payload is logged as JSON before it is returned.
        Logger2.debugWithTag("客户线索上传数据",JsonUtils.toJson(clientClueDataInfo));
        return clientClueDataInfo;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ClientClueActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_type_rent_house, R.id.tv_type_trade_house,
            R.id.tv_confirm_btn,R.id.ll_apartment_type_select,
            R.id.ll_community_select,R.id.title_bar_back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:     // 返回
                finish();
                break;
            case R.id.ll_community_select:    // 选择小区
                chooseCommunity();
                break;
            case R.id.ll_apartment_type_select: //选择户型
                chooseApartmentType();
                break;
            case R.id.tv_type_rent_house:

                // Rent leads use type 2 and the money_unit_yuan label; trade leads use type 1 and
                // the money_unit_wanyuan label.
                setClueType(2);
                updateSubmitButton();
                StringUtils.setTexts(ResourceHelper.getString(R.string.money_unit_yuan),tvBudgetUnit);

                break;
            case R.id.tv_type_trade_house:

                setClueType(1);
                StringUtils.setTexts(ResourceHelper.getString(R.string.money_unit_wanyuan),tvBudgetUnit);
                updateSubmitButton();

                break;
            case R.id.tv_confirm_btn:           // 提交按钮
                // Calls the presenter even when the button is styled as disabled.
                presenter.submitClue();
                break;
        }
    }

    private void setClueType(int type) {
        // 0 clears the choice, 2 marks rent and 1 marks trade; each button gets the selected
        // stroke style only when its value matches.
        clueType = type;
        ButtonStyleUtils.setStrokeStyle(clueType == 2,tvTypeRentHouse);
        ButtonStyleUtils.setStrokeStyle(clueType == 1,tvTypeTradeHouse);
      }

    public void chooseApartmentType() {
        // The selection callback stores the picked name and index and shows the name in
        // tvApartmentType.
        new ApartmentSelectDialog(ClientClueActivity.this, apartmentName, new ApartmentSelectDialog.OnApartmentSelectedListener() {
            @Override
            public void onApartmentSelected(String apartmentName, int houseTypeIndex) {
                apartmentSelected = true;
                ClientClueActivity.this.apartmentName = apartmentName;
                ClientClueActivity.this.houseTypeIndex = houseTypeIndex;
                StringUtils.setTexts(ClientClueActivity.this.apartmentName,tvApartmentType);
            }
        }).toggle();
    }




    /**
     * Clears the form for a new lead but keeps the loaded communities. The last call re-runs
     * showServiceCenters, so the default community is picked again, or the error dialog reappears
     * if none were loaded.
     */
    public void resetForm(){
        StringUtils.setTexts("",edtConnectName);
        StringUtils.setTexts("",edtConnectMobile);
        StringUtils.setTexts("", edtBudgetStart);
        StringUtils.setTexts("", edtBudgetEnd);
        StringUtils.setTexts("", tvBudgetUnit);
        StringUtils.setTexts("",tvApartmentType);
        apartmentSelected = false;
        apartmentName = null;
        houseTypeIndex = -1;
        StringUtils.setTexts("",tvWordCount);
        StringUtils.setTexts("",edtRemark);
        // setClueType(0) removes the highlight from both type buttons, so the updateSubmitButton
        // call that follows disables submit.
        setClueType(0);
        updateSubmitButton();
        showServiceCenters(communities);
    }
}
