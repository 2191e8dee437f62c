/*
 * Serializable set of community preview form values. Only gid and the two coordinates are numeric,
 * and the counts, rates and times are all strings.
 */
package com.norleria.butler.butler.workplace.bean.community;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommunityPreviewParamBean implements Serializable {

    public int gid;

    /**
     * 所属行政区
     */
    public String districtName;

    /**
     * 开发商/代理机构
     */
    public String developers;
    /**
     * 售楼处地址
     */
    public String address;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 小区类型
     */
    public String communityType;
    /**
     * 物业服务标准
     */
    public String content;
    /**
     * 物业费
     */
    public String propertyCosts;

    /**
     * 总户数
     */
    public String totalHouses;
    /**
     * 绿化率
     */
    public String greeningRate;
    /**
     * 停车位
     */
    public String parkingSpace;

    /**
     * 开盘时间
     */
    public String completionTime;

    /**
     * 物业公司
     */
    public String propertyCompany;
    /**
     * 标题
     */
    public String title;

    /**
     * The pics map declared below starts out non-null, so callers can add to it without a null
     * check. Because it is a LinkedHashMap, iteration follows the order in which keys were
     * inserted, not the key values.
     */
    public String coverPic;
    /**
     * 点击上一步传递数据
     */
    public Map<Integer, List<CommunityPicBean>> pics = new LinkedHashMap<>();

    /**
     * 价格
     */
    public String price;
}
