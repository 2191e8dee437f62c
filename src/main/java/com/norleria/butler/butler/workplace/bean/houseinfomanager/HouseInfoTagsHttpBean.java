package com.norleria.butler.butler.workplace.bean.houseinfomanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

/**
 * 房屋信息 室内图标签bean
 */
public class HouseInfoTagsHttpBean extends BaseHttpBean {
}
