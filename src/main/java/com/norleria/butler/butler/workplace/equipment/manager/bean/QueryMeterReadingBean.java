/*
 * Meter-reading query response: result names one tenement through tenementId and tenementName and
 * lists fee entries in listResponseVOs. MeterReadingContract's queryMeterReading delivers it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.bean;

import android.annotation.SuppressLint;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

@SuppressLint("ParcelCreator")
public class QueryMeterReadingBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        public int tenementId;
        public String tenementName;
        public List<ListResponseVOsBean> listResponseVOs;

        /**
         * feeId is the field this entry shares with SaveMetterReadingBean.ListRequestVOsBean.
         * reading is a String, while status and thresholds are ints that stay 0 unless set.
         */
        public static class ListResponseVOsBean {
            public int feeId;
            public String feeName;
            public String reading;
            public int status;
            public int thresholds;
        }

    }

}
