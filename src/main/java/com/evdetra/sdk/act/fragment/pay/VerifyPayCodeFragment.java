/*
 * Drives one SMS verification-code screen whose behaviour is chosen entirely by page_Source, which
 * updateIntent reads from the arguments bundle. initData uses that source to pick a title, tip
 * text and button label, and then either asks the presenter to send a code at once or starts the
 * 60-second countdown. The resend link and the confirm button branch on the same value to call the
 * matching presenter send or check method. The presenter answers through the view callbacks, which
 * replace the tip, record the bound card id, start the countdown or show result dialogs, and
 * events reaching onRefreshEvent are forwarded to that same presenter.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.dialog.BindFailDialog;
import com.evdetra.sdk.dialog.BindSuccessDialog;
import com.evdetra.sdk.model.ParamsSendBindCode;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.presenter.impl.VerifyPayCodePresenterImpl;
import com.evdetra.sdk.presenter.iview.IVerifyPayCodeView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.TimeCount;
import com.evdetra.sdk.utils.event.ClassEvent;

/**
 * 获取并校验短信验证码，具体流程由页面标识 page_Source 决定
 */
public class VerifyPayCodeFragment extends BaseFragment<VerifyPayCodePresenterImpl> implements IVerifyPayCodeView {
    private ResultQuickPay resultQuickPay;
    private String amount;
    private int cardId;
    /**
     * Public and static, so the value updateIntent reads is shared by every instance of this
     * fragment and can be read without a reference to one.
     */
    public static int orderId;
    private String serviceId;
    /**
     * Public and static like orderId: the latest bundle read sets it for all instances, and it is
     * -1 when the bundle lacks the key.
     */
    public static int page_Source;
    private String payPassword;//支付密码
    /**
     * Card id used by the default confirm branch; it comes from the bundle and can be replaced
     * later through setBindCardId.
     */
    private int bindcardId;
    /**
     * Only the resend and default branches read this, so those page sources need
     * send_bind_code_param in the bundle.
     */
    private ParamsSendBindCode params;//发送绑卡验证码的参数
    /**
     * Compared with the literal forget_Pwd to split the Input_PayPsw source between password
     * recovery and card payment.
     */
    private String forgetPwd;
    /**
     * Created in onCreateBefore; setPresenter and every handler below use this one instance.
     */
    VerifyPayCodePresenterImpl verifyPayCodePresenter;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        // setPresenter just returns this field, so it yields null if called before this line runs.
        verifyPayCodePresenter = new VerifyPayCodePresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return verifyPayCodePresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_verify_pay_code_fragment;
    }


    private LinearLayout ll_head;


    //标题
    private TextView head_title;

    private RelativeLayout head_back_relative;

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    private TextView tv_verify_code_tip;
    private TextView tv_get_verify_code;
    private EditText et_get_verify_code;
    private Button btn_verify_finish;
    private TimeCount timeCount;

    @Override
    public void initView() {
        // Looks up views in currentView, so the layout from setContentViewId must already be
        // inflated; every later method relies on these references.
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        //输入验证码提示
        tv_verify_code_tip = (TextView) currentView.findViewById(R.id.tv_verify_code_tip);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);
        //确认按钮
        btn_verify_finish = (Button) currentView.findViewById(R.id.btn_verify_finish);
        tv_get_verify_code = (TextView) currentView.findViewById(R.id.tv_get_verify_code);
        //验证码输入框
        et_get_verify_code = (EditText) currentView.findViewById(R.id.et_get_verify_code);
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        // The base class handles the event first, then the presenter receives the same event.
        verifyPayCodePresenter.onRefresh(event);
    }

    @Override
    public void initData() {
        // A 60000 ms total with 1000 ms steps gives 60 ticks, tied to the get-code text view; only
        // the branches below or setTimePiece start it.
        timeCount = new TimeCount(60000L, 1000L, tv_get_verify_code, getContext());
        if (resultQuickPay != null) {
            // The prefix string is followed by the mobile number as formatted by StringUtils;
            // several branches below overwrite this text.
            tv_verify_code_tip.setText(EvdeTraManager.currentActivity.getResources().getString(R.string.eju_verify_phonemun_txt) + StringUtils.formatPhoneNumber(resultQuickPay.getMobile()));
        }
        // Both click handlers below branch on page_Source as well, so a new page source needs a
        // case in each of the three chains, and the first matching constant wins.
        if (FragmentManagerFactory.VerifyPay_Fragment_Param == page_Source) {
            // 6006-银行卡支付验证码
            head_title.setText("银行卡支付");
            /**
             * 快捷支付的后续接口
             */
            verifyPayCodePresenter.quickPayAfer("" + resultQuickPay.getInteractId());
        } else if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_Source || FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_Source) {
            //1005 1631
            head_title.setText("身份验证");
            tv_verify_code_tip.setText("短信找回密码");
            btn_verify_finish.setText("确认");
            // The code request goes out as soon as the screen loads, and no countdown starts here;
            // setTimePiece is the callback that can start it.
            verifyPayCodePresenter.retrievePayPwd4SMS();

        } else if (FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_Source) {
            // 7007-找回支付密码
            head_title.setText("身份验证");
            tv_verify_code_tip.setText("短信找回密码");
            btn_verify_finish.setText("确认");
            // Same setup and request as the branch above, reached from a different source
            // constant.
            verifyPayCodePresenter.retrievePayPwd4SMS();
        } else if (FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_Source) {
            // 1626
            if (StringUtils.isNotNullString(forgetPwd) && "forget_Pwd".equals(forgetPwd)) {
                //找回支付密码-发送验证码
                head_title.setText("身份验证");
                tv_verify_code_tip.setText("短信找回密码");
                btn_verify_finish.setText("确认");
                // In the recovery case the title, tip and request match those of the password
                // sources above.
                verifyPayCodePresenter.retrievePayPwd4SMS();
            } else {
                head_title.setText("银行卡支付");
                // The payment case sends no request on load, so the first quick-pay follow-up call
                // only happens when the resend link is tapped.
                timeCount.start();//页面一加载进来就开始验证码时间
            }
        } else if (FragmentManagerFactory.New_SelectPay_Fragment_Parm == page_Source) {
            // 1624-重新发送绑卡验证码
            head_title.setText("身份验证");
            // The tip is blanked here; the presenter can fill it later through verifyPayCodeTip.
            tv_verify_code_tip.setText("");
            btn_verify_finish.setText("确认");
            // cardId is -1 here when the bundle carried none.
            verifyPayCodePresenter.reSendBindCode(cardId);
        } else if (EvdeTraManager.SelectPay_Fragment_Param == page_Source) {
            //绑定输入验证码页面-重新发送短信验证码
            head_title.setText("身份验证");
            tv_verify_code_tip.setText("");
            btn_verify_finish.setText("确认");
            verifyPayCodePresenter.reSendBindCode(cardId);
        } else {
            // Fallback for every other source, including -1 from a missing key; it reads params,
            // so send_bind_code_param must have been supplied.
            head_title.setText("身份验证");
            // 短信接收手机号
            tv_verify_code_tip.setText(getActivity().getString(R.string.eju_bind_card_verify_phonemun_txt) + StringUtils.formatPhoneNumber(params.getMobile()) + "," + getActivity().getString(R.string.eju_bind_card_verify_phonemun_txt_2));
            btn_verify_finish.setText("确认");
            timeCount.start();//页面一加载进来就开始计时
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //监听返回按钮
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });

        /**
         * 获取短信
         */
        tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike initData, resend also handles the withdraw and select-card sources, which
                // send the three-argument bind-code request built from params.
                if (FragmentManagerFactory.VerifyPay_Fragment_Param == page_Source) {
                    /**
                     * 快捷支付的后续接口
                     */
                    verifyPayCodePresenter.quickPayAfer("" + resultQuickPay.getInteractId());
                } else if (FragmentManagerFactory.WithDraw_BindCard_Fragment_Parm == page_Source
                        || FragmentManagerFactory.SelectCard_Fragment_Param == page_Source) {
                    /**
                     * 重新发送短信
                     */
                    verifyPayCodePresenter.sendBindCode(params.getBrandId(), params.getCardNum(), params.getMobile());
                } else if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_Source || FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_Source) {
                    //发送短信
                    verifyPayCodePresenter.retrievePayPwd4SMS();
                } else if (FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_Source) {
                    // 1626
                    if (StringUtils.isNotNullString(forgetPwd) && "forget_Pwd".equals(forgetPwd)) {
                        //找回支付密码-发送验证码
                        verifyPayCodePresenter.retrievePayPwd4SMS();
                    } else {
                        // The payment resend repeats the quick-pay follow-up call, passing the
                        // interaction id as a string.
                        verifyPayCodePresenter.quickPayAfer("" + resultQuickPay.getInteractId());
                    }
                } else if (FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_Source) {
                    /**
                     * 发送短信
                     */
                    verifyPayCodePresenter.retrievePayPwd4SMS();
                } else if (FragmentManagerFactory.New_SelectPay_Fragment_Parm == page_Source) {
                    // 1624-重新发送绑卡验证码
                    verifyPayCodePresenter.reSendBindCode(cardId);
                } else if (EvdeTraManager.SelectPay_Fragment_Param == page_Source) {
                    //绑定输入验证码页面-重新发送短信验证码
                    verifyPayCodePresenter.reSendBindCode(cardId);
                } else {
                    //重新发送短信
                    verifyPayCodePresenter.sendBindCode(params.getCardNum(), params.getCertName(), params.getBrandId(), params.getCertNumber(), params.getMobile(), params.getBankCode(), params.getCategoryCode(), params.getToolCode());
                }
            }
        });

        /**
         * 完成，校验验证码
         */
        btn_verify_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment branches trim the typed code before checking it, while the other
                // branches send the text exactly as typed.
                if (FragmentManagerFactory.VerifyPay_Fragment_Param == page_Source) {
                    // 6006-银行卡支付验证码
                    /** 支付交易接口 */
                    verifyPayCodePresenter.checkRechargeCode("" + resultQuickPay.getPaymentId(), et_get_verify_code.getText().toString().trim());
                } else if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_Source || FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_Source) {
                    //1005 1631
                    /**
                     * 验证短信
                     */
                    verifyPayCodePresenter.verifyPayPwd4SMS(et_get_verify_code.getText().toString());
                } else if (FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_Source) {
                    // 1626
                    if (StringUtils.isNotNullString(forgetPwd) && "forget_Pwd".equals(forgetPwd)) {
                        //找回支付密码-校验验证码
                        verifyPayCodePresenter.verifyPayPwd4SMS(et_get_verify_code.getText().toString());
                    } else {
                        /** 支付交易接口 */
                        verifyPayCodePresenter.checkRechargeCode("" + resultQuickPay.getPaymentId(), et_get_verify_code.getText().toString().trim());
                    }
                } else if (FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_Source) {

                    /**
                     * 验证短信
                     */
                    verifyPayCodePresenter.verifyPayPwd4SMS(et_get_verify_code.getText().toString());
                } else if (FragmentManagerFactory.New_SelectPay_Fragment_Parm == page_Source) {
                    // 1624-校验绑卡验证码
                    verifyPayCodePresenter.checkBindCode("" + cardId, et_get_verify_code.getText().toString());
                } else if (EvdeTraManager.SelectPay_Fragment_Param == page_Source) {
                    //绑定输入验证码页面
                    verifyPayCodePresenter.checkBindCode("" + cardId, et_get_verify_code.getText().toString());
                } else {
                    // The default branch uses bindcardId rather than cardId, holding either the
                    // bundle value or the one last set through setBindCardId.
                    verifyPayCodePresenter.checkBindCode("" + bindcardId, et_get_verify_code.getText().toString());
                }
            }
        });

        ButtonUtils.getInstance().setButtonEnable(btn_verify_finish, et_get_verify_code);
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        // A null bundle leaves every field at its previous value.
        if (bundle != null) {
            resultQuickPay = bundle.getParcelable("resultQuickPay");
            amount = bundle.getString("payAmount");
            cardId = bundle.getInt("cardId", -1);
            orderId = bundle.getInt("orderId", -1);
            serviceId = bundle.getString("service");
            // This writes the static field, so the newest bundle decides the page source for every
            // instance.
            page_Source = bundle.getInt("page_source_param", -1);
            payPassword = bundle.getString("payPassword");
            params = bundle.getParcelable("send_bind_code_param");
            // Unlike the ints above, this key has no default, so a missing key yields 0.
            bindcardId = bundle.getInt("BindVerify_BankId_Param");
            forgetPwd = bundle.getString("forget_Pwd");
        }
    }

    @Override
    public void showFailDialog(BaseModel model) {
        // Hands the failure model and the current page_Source to the dialog singleton.
        BindFailDialog.getInstance().setBindCard(model).setPageSource(page_Source).showDialog();
    }

    @Override
    public void showSuccessDialog() {
        // Passes the BindCard source constant rather than page_Source, whatever flow this screen
        // is in.
        BindSuccessDialog.getInstance().setPageSource(FragmentManagerFactory.BindCard_Fragment_Param).showDialog();
    }

    @Override
    public int getCurrentPageType() {
        // Exposes the static page_Source through the view interface.
        return page_Source;
    }

    @Override
    public void verifyPayCodeTip(String mobileNumber) {
        // Replaces the whole tip text with the given string.
        tv_verify_code_tip.setText(mobileNumber);
    }

    @Override
    public void setBindCardId(int bindcardId) {
        this.bindcardId = bindcardId;
    }

    @Override
    public void setResultQuickPay(ResultQuickPay resultQuickPay) {

    }

    @Override
    public void setTimePiece() {
        // Needs initData to have run first, since timeCount is created there.
        timeCount.start();
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before initData has created the countdown.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
