/*
 * Confirms an offline payment. confirm checks the entered pay time format and, if it is valid,
 * sends amount, time, interact id, short card number and card holder through OfflineHelper.
 * onRefresh opens the offline result screen on an event of type 40 whose response code is exactly
 * "111"; other events are ignored.
 */
package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.presenter.IOfflinePayPresenter;
import com.evdetra.sdk.presenter.iview.IOfflineView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

public class OffLinePayPresenterImpl extends BasePresenterImpl implements IOfflinePayPresenter{

    private IOfflineView view;

    private OfflineHelper helper;

    public OffLinePayPresenterImpl(IOfflineView view){
        this.view = view;
        helper = new OfflineHelper();

    }
    /**
     * Pass-through subclass; its one override only calls super.
     */
    class  OfflineHelper extends HttpCloseApi{
       @Override
       protected void offlinePayResultRecive(String amount, String payTime, String interactId, String shortCardNo, String cardHolder){
            super.offlinePayResultRecive( amount,  payTime,  interactId,  shortCardNo,  cardHolder);
        }
    }

    @Override
    public void confirm(String amount,String payTime,String interactId,String shortCardNo,String cardHolder ) {
        // On a bad format the toast shows the current time, formatted by StringUtils.formatDate,
        // as an example, and nothing is sent.
        if(!StringUtils.valiDateTimeWithLongFormat(payTime)){
            ToastUtil.show("请输入"+ StringUtils.formatDate(System.currentTimeMillis())+"的时间格式");
            return;
        }
        helper.offlinePayResultRecive( amount,  payTime,  interactId,  shortCardNo,  cardHolder);
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> data) {
        if(40==data.getType() && data.getData().responseCode.equals("111")){
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Offline_PayFragment_Result_Fragment_Parm,null);
        }
    }
}
