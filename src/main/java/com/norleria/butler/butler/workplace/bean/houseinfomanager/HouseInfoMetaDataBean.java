/*
 * Dictionary data for house forms. result.data holds one list per dictionary key, and every list
 * uses HOUSETYPEBean entries with key, value, name, parent key, sort and extra value. The two
 * string constants equal the names of the HOUSE_EQUIPMENT and HOUSE_RENT_PRE_LABEL fields in
 * DataBean.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * Description: 房源 元数据解析
 */
public class HouseInfoMetaDataBean extends BaseHttpBean {
    public static final String HOUSE_EQUIPMENT = "HOUSE_EQUIPMENT";
    public static final String KEY_HOUSE_RENT_PRE_LABEL = "HOUSE_RENT_PRE_LABEL";
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;
    }

    /**
     * Each list stays null if its key was never filled, so check for null before iterating.
     */
    public static class DataBean {
        public List<HOUSETYPEBean> RENT_CHECKIN_TIME;

        public List<HOUSETYPEBean> HOUSE_DECORATION_TYPE;

        public List<HOUSETYPEBean> HOUSE_TYPE;
        public List<HOUSETYPEBean> HOUSE_PURPOSE;
        public List<HOUSETYPEBean> HOUSE_STATUS;
        public List<HOUSETYPEBean> HOUSE_TYPE_STRUCT;


        // 朝向
        public List<HOUSETYPEBean> HOUSE_ORIENTATION;

        public List<HOUSETYPEBean> HOUSE_PAY_METHOD;
        public List<HOUSETYPEBean> HOUSE_RENT_PRE_LABEL;
        public List<HOUSETYPEBean> HOUSE_PROPERTY_DURATION;


        public List<HOUSETYPEBean> HOUSE_PROPERTY_RIGHTS;
        public List<HOUSETYPEBean> HOUSE_BUILD_TYPE;
        public List<HOUSETYPEBean> HOUSE_TRADE_PROPERTY;


        public List<HOUSETYPEBean> HOUSE_YEARS_LIMIT;


        public List<HOUSETYPEBean> HOUSE_EQUIPMENT;


        public List<HOUSETYPEBean> HOUSE_HEATING_METHOD;


        //是否有电梯
        public List<HOUSETYPEBean> FLOOR_EXIST_EVEVATOR;

        public List<HOUSETYPEBean> RENT_DEPOSIT_WAY;

    }

    public static class HOUSETYPEBean {

        public String ext_value;
        public String describe;

        /**
         * sort is the only numeric field; id, key and value are all strings, so numeric ids need
         * parsing.
         */
        public    int sort;

        public  String parent_key;
        public String id;
        public String key;
        public  String name;
        public String value;

    }
}
