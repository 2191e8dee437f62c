/*
 * One merchant and department entry of a butler account, with every id held as text.
 */
package com.norleria.butler.butler.login.login.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class UserMerchantVoBean extends BaseHttpBean {

    public String mid;
    public String departmentName;
    public String departmentId;
    public String merchantNo;
}
