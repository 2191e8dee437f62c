/*
 * Response type for these pictures: its result, a BaseHttpResultBean subclass, adds only a list of
 * UploadHouseInfoPicBean items.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description:户型图 跟 楼层图数据结构相同
 */
public class HouseInfoApartmentTypePicHttpBean extends BaseHttpBean {
    public HIATPResult result;

    public static class HIATPResult extends BaseHttpResultBean{

        public List<UploadHouseInfoPicBean> data;
    }
}
