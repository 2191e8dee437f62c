/*
 * Response model for the code check: the nested result carries the phone number and several user
 * identifiers and types, and AuthCodePresenter hands it to the view.
 */
package com.norleria.butler.common.mobile.auth.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class CheckModifyPwdAuthCodeBean extends BaseHttpBean {
    public static class CMPACResultBean extends BaseHttpResultBean {

        public String mobile;
        public String id;
        public String userType;
        public String bigUserType;
        public String norleriaUid;
        public String bgUid;
    }

    public CMPACResultBean result;
}
