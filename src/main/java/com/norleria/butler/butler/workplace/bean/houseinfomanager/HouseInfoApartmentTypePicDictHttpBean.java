/*
 * Dictionary of picture kinds as a BaseHttpBean subclass. Its result extends BaseHttpResultBean
 * and adds a list of entries, each pairing a display name with an integer house_type.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description:
 * 1==户型图
 * 2== 楼层图
 * 3== 产权证
 */
public class HouseInfoApartmentTypePicDictHttpBean extends BaseHttpBean {


    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String name;
            public int house_type;
        }
    }
}
