/*
 * Response whose result is a plain list of strings, with status fields from BaseHttpBean.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ServiceImageWordBean extends BaseHttpBean{

    public List<String> result;
}
