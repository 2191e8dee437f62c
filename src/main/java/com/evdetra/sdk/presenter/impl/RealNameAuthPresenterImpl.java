/*
 * Runs the real-name identity check. The view either fetches a name on record through
 * queryIdCertification or sends a check through one of two onNext forms, which first store the
 * page source and name in fields that onRefresh reads when the result event arrives. A passed
 * check caches the name and certified flag, then picks the next fragment from page_source and
 * whether a pay password exists. A queried name is shown in the view and kept for the ID-only
 * onNext.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.ResultIdCertification;
import com.evdetra.sdk.model.ResultQueryId;
import com.evdetra.sdk.presenter.IRealNameAuthPresenter;
import com.evdetra.sdk.presenter.iview.IRealNameAuthView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

public class RealNameAuthPresenterImpl extends BasePresenterImpl implements IRealNameAuthPresenter {

    private IRealNameAuthView realNameAuthView;

    /**
     * Inner subclass of HttpCloseApi whose two overrides only call the superclass request methods.
     */
    private RealNameAuthHelper helper;

    /**
     * Code of the screen that opened this check; after success it chooses the destination and is
     * passed on as page_source_param.
     */
    private int page_source;
    private String certName;//输入的认证姓名
    private String queriedCertName;//查询到的认证姓名
    /**
     * Set only by the four-argument onNext, and read only when no pay password is set, where it is
     * forwarded to the verify-status screen.
     */
    private String btn_action;

    public RealNameAuthPresenterImpl(IRealNameAuthView realNameAuthView) {
        this.realNameAuthView = realNameAuthView;
        helper = new RealNameAuthHelper();
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> classEvent) {

        if (classEvent.getType() == DataManager.IdCertification_Result) {
            ResultIdCertification result = (ResultIdCertification) classEvent.getData();
            // A failed check shows only a failure toast and leaves the cached name and
            // certification flag as they were.
            if (result.isIdCertification()) {
                // certName holds the name sent by whichever onNext ran last.
                UserCacheUtil.setAccont_name(certName);
                UserCacheUtil.setIsIdCertification(true);


                if (UserCacheUtil.isSetPayPassword()) {
                    // The real-name fragment and the outside-SDK entry both clear the stack down
                    // to the withdraw fragment after a success toast; only the outside-SDK case
                    // passes a bundle with page_source_param.
                    if (FragmentManagerFactory.RealNameAuth_Fragment_Parm == page_source) {
                        ToastUtil.show("实名认证成功");
                        FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.Withdraw_Fragment_Param, null);
                    } else if (EvdeTraManager.Out_Sdk_Param == page_source) {
                        ToastUtil.show("实名认证成功");
                        Bundle bundle = new Bundle();
                        bundle.putInt("page_source_param", EvdeTraManager.Out_Sdk_Param);
                        FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.Withdraw_Fragment_Param, bundle);
                    } else if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_source || FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_source) {
                        // Password-change and pay-password-input sources go to pay-code
                        // verification tagged as password change, without a toast.
                        Bundle bundle = new Bundle();
                        bundle.putInt("page_source_param", EvdeTraManager.ModifiedPassWord_Frament_Param);
                        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
                    }else if (FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_source||FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_source) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page_source_param", page_source);
                        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
                    } else {
                        // Any other source clears the stack to the fragment whose code is
                        // page_source itself.
                        ToastUtil.show("实名认证成功");
                        FragmentSwitchUtils.clearTopChangeFragment(page_source, null);
                    }


                } else {
                    // Without a pay password, the user goes to the verify-status screen carrying
                    // both page_source and btn_action.
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_source_param",page_source);
                    bundle.putString("btn_action",btn_action);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm, bundle);
                }
            } else {
                ToastUtil.show("实名认证失败");
            }
        } else if (classEvent.getType() == DataManager.QueryIdCertification_Result) {
            ResultQueryId result = (ResultQueryId) classEvent.getData();
            // An empty queried name leaves queriedCertName and the view unchanged.
            if (StringUtils.isNotNullStrings(result.getCertName())) {
                queriedCertName = result.getCertName();
                realNameAuthView.setName(queriedCertName);
            }
        }
    }

    /**
     * Typed-name form: the input name becomes certName, so a success caches what the user entered.
     */
    @Override
    public void onNext(String accountName, String idNumber, int page_source, String btn_action) {
        this.page_source = page_source;
        certName=accountName;
        this.btn_action=btn_action;
        helper.idCertification(accountName, idNumber);
    }

    /**
     * Leaves btn_action as an earlier call set it.
     */
    @Override
    public void onNext(String idNumber, int page_source) {
        this.page_source = page_source;
        // Uses the name from the last type-29 query; queriedCertName stays null until one returns a
        // non-empty name.
        certName = queriedCertName;
        helper.idCertification(queriedCertName, idNumber);
    }

    @Override
    public void queryIdCertification() {
        helper.queryIdCertification();
    }

    class RealNameAuthHelper extends HttpCloseApi {
        @Override
        public void idCertification(String accountName, String idNumber) {
            super.idCertification(accountName, idNumber);
        }

        @Override
        public void queryIdCertification() {
            super.queryIdCertification();
        }
    }
}
