/*
 * Holds a status int and a result with a contact's social account fields. Strings have no
 * defaults, so any field left unset is null.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import java.io.Serializable;

public class SocialInfoEditBean implements Serializable{

    public int apistatus;
    public ResultBean result;

    public static class ResultBean implements Serializable{

        public String carrier;
        public int norleriaUid;
        public String email;
        public long regTime;
        public String mobileOs;
        public String deviceNo;
        public String nickName;
        public String weiboNickname;
        public String weiboUid;
        public String mobile;
        public int id;
    }
}
