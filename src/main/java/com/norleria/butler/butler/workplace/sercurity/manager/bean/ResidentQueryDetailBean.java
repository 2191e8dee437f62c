/*
 * Carries one resident record in result; the nested class declares no members beyond its parent.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class ResidentQueryDetailBean extends BaseHttpBean {

    public ResidentDetailBean result;

    public static class RQDResultBean extends BaseHttpResultBean {
    }
}
