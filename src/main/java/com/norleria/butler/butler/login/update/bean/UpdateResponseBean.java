/*
 * Models an update-check reply: result says whether an upgrade exists and, in upgradeInfo, whether
 * it is forced, plus its content, download URL, size and md5 text.
 */
package com.norleria.butler.butler.login.update.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class UpdateResponseBean extends BaseHttpBean{
    /**
     * Unlike upgradeInfo, this is not created up front and stays null until assigned, so readers
     * should check it.
     */
    public ResultBean result;


    public static class ResultBean extends BaseHttpResultBean {
        public boolean upgrade;
        public UpgradeInfo upgradeInfo = new UpgradeInfo();

        public static class UpgradeInfo {

            public boolean force;
            public String content;
            public String downloadUrl;
            public String size;
            public String md5;
        }
    }
}
