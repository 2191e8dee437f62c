/*
 * Returns a service-center response built synchronously in memory, with no request made, whose
 * data list holds five entries made with their default constructors.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressManServiceCenterResponseBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressManContract;
import com.norleria.butler.common.http.base.BaseApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递员中心 model实现类
 */
public class ExpressManServiceCenterImpl extends BaseApiHelper implements ExpressManContract.Model {
    @Override
    public ExpressManServiceCenterResponseBean fetchCenters() {
        ExpressManServiceCenterResponseBean bean = new ExpressManServiceCenterResponseBean();
        ExpressManServiceCenterResponseBean.ExpressManServiceCenterResultBean resultBean = new ExpressManServiceCenterResponseBean.ExpressManServiceCenterResultBean();
        List<ExpressManServiceCenterResponseBean.EMSCDataBean> list = new ArrayList<>();
        // The loop bound sets the list size: callers always receive exactly five entries, each
        // with whatever defaults EMSCDataBean's constructor gives.
        for (int i = 0; i < 5; i++) {
            list.add(new ExpressManServiceCenterResponseBean.EMSCDataBean());
        }
        resultBean.data = list;
        bean.result = resultBean;
        return bean;
    }
}
