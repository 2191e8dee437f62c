/*
 * Carries one vehicle record in result, like the permanent-park wrapper.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class VehicleTempParkDetailBean extends BaseHttpBean {

    public VehicleDetailBean result;

}
