/*
 * Holds one user account returned by a query. The result extends BaseHttpResultBean and carries
 * profile, location, merchant and permission fields. It reuses two nested types of ButlerUserBean
 * and the UserMerchantVoBean list element from the login package, so a change to those classes
 * changes this bean too.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.login.bean.UserMerchantVoBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class QueryUserIdBean extends BaseHttpBean{


    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{


        /**
         * bgUid is a String, while norleriaUid, id and mid are ints.
         */
        public String bgUid;
        public int cityId;
        public String signature;
        public String introduction;
        public List<ButlerUserBean.UserBigPermissionListBean> userBigPermissionList;
        public String departmentName;
        public String mobile;
        public int id;
        public int toggleMode;
        public int sex;
        public int isButler;
        public int provinceId;
        public int status;
        public int areaId;
        public String email;
        public int channelId;
        public int isCertificated;
        public int userType;
        public String updateUser;
        public String userName;
        public int fullTime;
        public String img;
        public String merchantNo;
        public int onlineStatus;
        /**
         * A String here, while the other user beans in this package hold birthdate as a long.
         */
        public String birthdate;
        public int bigUserType;
        public int isGuarantee;
        public String expressId;
        public String departmentId;
        public ButlerUserBean.WorkingKeyVtoBean workingKeyVto;
        public int openStatus;
        public long createAt;
        public int isPhoneValidate;
        public String cityName;
        public int norleriaUid;
        public String token;
        public int mid;
        public long updateAt;
        public String expressName;
        public String fullName;
        public List<UserMerchantVoBean> userMerchantVoList;
        public String password;
        /**
         * Starts at 1 rather than 0 whenever a ResultBean is constructed.
         */
        public int resultStatus = 1;
    }

}
