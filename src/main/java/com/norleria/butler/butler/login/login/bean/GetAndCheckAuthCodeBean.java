/*
 * Response wrapper whose result adds no fields, so it carries only what BaseHttpResultBean holds.
 */
package com.norleria.butler.butler.login.login.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class GetAndCheckAuthCodeBean extends BaseHttpBean {

    public GACACResultBean result;

    public static class GACACResultBean extends BaseHttpResultBean {

    }
}
