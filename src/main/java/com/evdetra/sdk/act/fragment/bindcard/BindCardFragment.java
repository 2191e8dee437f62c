package com.evdetra.sdk.act.fragment.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.KabinResult;
import com.evdetra.sdk.model.ParamsSendBindCode;
import com.evdetra.sdk.model.ResultBindCard;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;
import com.evdetra.sdk.utils.view.EdiTextWithDel;

/**
 * 添加银行卡：校验卡号与手机号，查卡bin，发送绑卡验证码后去验证码页(1617)
 */
public class BindCardFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    protected TextView head_title;
    private RelativeLayout head_back_relative;
    protected EdiTextWithDel et_card_name;
    protected EdiTextWithDel et_card_idcard;
    private EdiTextWithDel et_card_num;
    private EdiTextWithDel et_card_mobile;
    private TextView tv_support_bank;
    private Button btn_bind_next;
    protected int page_Source;
    private ParamsSendBindCode params;
    protected BindCardHelper helper = new BindCardHelper();

    protected class BindCardHelper extends HttpCloseApi {
        @Override
        protected void sendBindCode(String cardNum, String certName, String brandId, String certNumber, String mobile,
                                    String bankCode, String categoryCode, String toolCode) {
            super.sendBindCode(cardNum, certName, brandId, certNumber, mobile, bankCode, categoryCode, toolCode);
        }

        @Override
        protected void sendBindCode(String brandId, String cardNum, String mobile) {
            super.sendBindCode(brandId, cardNum, mobile);
        }
    }

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_bind_card_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    @Override
    public void initView() {
        ll_head = currentView.findViewById(R.id.ll_head);
        head_title = currentView.findViewById(R.id.head_title);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        et_card_name = currentView.findViewById(R.id.et_card_name);
        et_card_idcard = currentView.findViewById(R.id.et_card_idcard);
        et_card_num = currentView.findViewById(R.id.et_card_num);
        et_card_mobile = currentView.findViewById(R.id.et_card_mobile);
        tv_support_bank = currentView.findViewById(R.id.tv_support_bank);
        btn_bind_next = currentView.findViewById(R.id.btn_bind_next);
    }

    @Override
    public void initData() {
        head_title.setText("添加银行卡");
        // 已实名的会员只能绑本人的卡：姓名固定，不再填身份证号
        if (UserCacheUtil.isIdCertification() && UserCacheUtil.getAccont_name() != null) {
            et_card_name.setText(StringUtils.maskcertName(UserCacheUtil.getAccont_name()));
            et_card_name.setDeleIconloss();
            et_card_name.setEnabled(false);
            et_card_idcard.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
        tv_support_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SelectCardType_Frament_Param, null);
            }
        });
        btn_bind_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        ButtonUtils.getInstance().setButtonEnable(btn_bind_next, et_card_num, et_card_mobile);
    }

    private void next() {
        String cardNum = et_card_num.getText().toString().replace(" ", "");
        String mobile = et_card_mobile.getText().toString().trim();
        if (!cardNum.matches("\\d{16,19}")) {
            ToastUtil.show("请输入正确的银行卡号");
            return;
        }
        if (!mobile.matches("1\\d{10}")) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        String name = UserCacheUtil.getAccont_name();
        String idNumber = null;
        if (et_card_idcard.getVisibility() == View.VISIBLE) {
            name = et_card_name.getText().toString().trim();
            idNumber = et_card_idcard.getText().toString().trim();
            if (StringUtils.isNullString(name)) {
                ToastUtil.show("请输入持卡人姓名");
                return;
            }
            if (!StringUtils.verifyidCardNum(idNumber)) {
                ToastUtil.show("请输入正确的身份证号");
                return;
            }
        }
        params = new ParamsSendBindCode(cardNum, name, idNumber, mobile, null, null, null, null);
        helper.querKabin(cardNum);
    }

    /** 卡bin查到后发送绑卡验证码 */
    protected void sendBindCode(ParamsSendBindCode p) {
        helper.sendBindCode(p.getCardNum(), p.getCertName(), p.getBrandId(), p.getCertNumber(), p.getMobile(),
                p.getBankCode(), p.getCategoryCode(), p.getToolCode());
    }

    protected int verifyPageSource() {
        return page_Source;
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Query_Kabin_Result && params != null) {
            KabinResult kabin = (KabinResult) event.getData();
            if ("000".equals(kabin.responseCode)) {
                params = new ParamsSendBindCode(params.getCardNum(), params.getCertName(), params.getCertNumber(),
                        params.getMobile(), kabin.getBrandId(), kabin.getBankCode(), kabin.getCategoryCode(), kabin.getToolCode());
                sendBindCode(params);
            }
        } else if (event.getType() == DataManager.Send_Bind_Code_Data && params != null) {
            ResultBindCard result = (ResultBindCard) event.getData();
            if ("000".equals(result.responseCode)) {
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", verifyPageSource());
                bundle.putInt("BindVerify_BankId_Param", result.getCardId());
                bundle.putParcelable("send_bind_code_param", params);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
            }
        }
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            page_Source = bundle.getInt("page_source_param", -1);
        }
    }
}
