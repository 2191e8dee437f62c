/*
 * Response whose result carries a single String, num.
 * EquipmentInspectionCompleteContract.requestItemRepair delivers it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class SubmitCommonBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean  extends BaseHttpResultBean{

        public String num;

    }

}
