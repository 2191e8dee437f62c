/*
 * Response model for one baggage record's detail, whose result is a BaggageStorageDetailBean.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

//行李查询(详情)

public class BaggageStorageQueryDetailBean extends BaseHttpBean {

    public BaggageStorageDetailBean result;

}
