/*
 * Holds a response whose result.data is a list of UserMerchantVoBean, the same element type as
 * QueryUserIdBean's userMerchantVoList.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class UserMerchantBean extends BaseHttpBean{
    public UserMerchantResultBean result;

    public static class UserMerchantResultBean extends BaseHttpResultBean{
        public List<UserMerchantVoBean> data;
    }
}
