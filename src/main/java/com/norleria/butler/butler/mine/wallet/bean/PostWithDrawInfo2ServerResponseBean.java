/*
 * Models a reply whose result adds no fields to BaseHttpResultBean, so only the base reply data is
 * read.
 */
package com.norleria.butler.butler.mine.wallet.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class PostWithDrawInfo2ServerResponseBean extends BaseHttpBean{
    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {

    }
}
