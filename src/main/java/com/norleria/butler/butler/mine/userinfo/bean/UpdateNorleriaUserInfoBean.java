package com.norleria.butler.butler.mine.userinfo.bean;

import com.norleria.butler.butler.login.login.bean.NorleriaUserBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;

public class UpdateNorleriaUserInfoBean extends BaseHttpBean{
    /**
     * result is the NorleriaUserBean itself, with no wrapper bean around it.
     */
    public NorleriaUserBean result;
}
