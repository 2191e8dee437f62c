/*
 * Holds the parsed answer of the butler user lookup. result carries the account's profile,
 * merchant and department data, login token, permission groups and a working-key block.
 * LoginPresenter reads token and mobile to request authorization and saves the whole result as
 * JSON. After login it branches on isPhoneValidate, bigUserType, userType, isButler and
 * norleriaUid.
 */
package com.norleria.butler.butler.login.login.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ButlerUserBean extends BaseHttpBean {
    public static final int USER_TYPE_WAITER = 20;
    /**
     * LoginPresenter compares this with bigUserType; the value 1 marks the normal big-user type
     * that isNormalButler requires.
     */
    public static final int BIG_USER_TYPE_NORMAL = 1;

    public ButlerResultBean result;

    public static class ButlerResultBean extends BaseHttpResultBean{

        public String fullName;
        public String expressId;
        public long createAt;
        public String merchantNo;
        public String departmentName;
        public String mobile;
        public String userName;
        public String password;
        public int status;
        public String img;
        public String signature;
        public int bigUserType;
        public String cityName;
        /**
         * When this is empty, login stops with a token-empty message; otherwise it is sent with
         * mobile to requestAuth.
         */
        public String token;
        public int isCertificated;
        public String cityId;
        public long updateAt;
        public int isGuarantee;
        public String updateUser;
        public int mid;
        public String id;
        public String expressName;
        public String email;
        public String introduction;
        public boolean isShowOperatingPointer;
        public String birthdate;
        /**
         * Starts at 1, so a result whose payload leaves this field out keeps 1 instead of the int
         * default 0.
         */
        public int resultStatus = 1;
        public int isButler;
        public String channelId;
        public int userType;
        public String departmentId;
        /**
         * Used after login as the event collector's uid and inside the Login-B event.
         */
        public int norleriaUid;
        /**
         * Elements are the top-level UserMerchantVoBean, whose mid is a String; LoginPresenter
         * joins those mids with commas.
         */
        public List<UserMerchantVoBean> userMerchantVoList;
        public int isPhoneValidate;
        public int sex;
        public int fullTime;
        public int onlineStatus;
        public List<UserBigPermissionListBean> userBigPermissionList;
        public WorkingKeyVtoBean workingKeyVto;


        public int areaId;
        public int provinceId;
        public String bgUid;
        public int openStatus;
        public int toggleMode;

    }

    public static class UserBigPermissionListBean{
        public String bigClassName;

        public int bigClass;
        public List<PermissionListBean> permissionList;

    }

    public static class PermissionListBean {
        public String rescUrl;
        public String rescName;
        public int rescId;
        public String rescImgUrl;
        public int num;
    }

    public static class WorkingKeyVtoBean{

        public String cipherKey;
        public String token;
        public String signatureKey;
        public String sdkUrl;
        public String partnerId;
    }

    public static class UserMerchantVoListBean{
        public int mid;
        public int departmentId;
        public String departmentName;
        public String merchantNo;
    }
}
