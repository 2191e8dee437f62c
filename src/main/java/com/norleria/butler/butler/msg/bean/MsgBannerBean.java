/*
 * Holds a banner reply whose result adds to BaseHttpResultBean a list of banners, each with an
 * ident, a title, a link target, a data text and a picture id.
 */
package com.norleria.butler.butler.msg.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class MsgBannerBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean {
        public List<BannerBean> data;

        public static class BannerBean {

            public String ident;
            public String title;
            public String linkTarget;
            /**
             * A String per banner, not to be confused with the ResultBean.data list that holds the
             * banners.
             */
            public String data;
            public String picId;
        }
    }
}
