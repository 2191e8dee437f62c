/*
 * Checks a name and ID card number, sends them for real-name certification through
 * RealNameAuthHelper, and reacts to the certification reply in onRefresh. A reply with code "000"
 * and a passed certification moves on to the sign agreement screen; any other reply shows a
 * failure toast. The stored view reference is not read anywhere in this class.
 */
package com.evdetra.sdk.presenter.impl;

import android.text.TextUtils;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.ResultIdCertification;
import com.evdetra.sdk.presenter.IMangerRealNameAuthPresenter;
import com.evdetra.sdk.presenter.iview.IMangerRealNameAuthView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

public class MangerRealNameAuthPresenterImpl extends BasePresenterImpl implements IMangerRealNameAuthPresenter {
    private IMangerRealNameAuthView mangerRealNameAuthView;
    private RealNameAuthHelper helper;

    public MangerRealNameAuthPresenterImpl(IMangerRealNameAuthView mangerRealNameAuthView){
        this.mangerRealNameAuthView=mangerRealNameAuthView;
        helper=new RealNameAuthHelper();
    }


    @Override
    public void onRefresh(ClassEvent<BaseModel> data) {
        // Event 26 is the ID certification reply; every other event type is ignored.
        if(data.getType()==DataManager.IdCertification_Result){
            ResultIdCertification resultIdCertification = (ResultIdCertification) data.getData();
            // Moves to screen 1635 only when the code is 000 and certification passed;
            // otherwise the failure toast is shown.
            if("000".equals(resultIdCertification.responseCode)
                    && resultIdCertification.isIdCertification()){
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Sign_Agmt_Fragment_Parm,null);
            }else{
                ToastUtil.show("实名认证失败");
            }
        }
    }

    @Override
    public void onNext(String name,String idcard) {
        // The name is checked first, so when both fields are empty only the name toast appears and
        // no request is sent.
        if(TextUtils.isEmpty(name)){
            ToastUtil.show("姓名不能为空");
            return;
        }
        if(TextUtils.isEmpty(idcard)){
            ToastUtil.show("身份证不能为空");
            return;
        }
        helper.idCertification(name,idcard);
    }

    /**
     * Pass-through subclass whose one override only calls HttpCloseApi.idCertification, giving the
     * presenter a helper to send the request.
     */
    class RealNameAuthHelper extends HttpCloseApi{
        @Override
        public void idCertification(String name, String idCard) {
            super.idCertification(name, idCard);
        }
    }
}
