/*
 * Plain data holder for one department member record, the element type of the list under the
 * "data" key in DepartmentUserInfoBean's result; every field is public and there is no logic.
 */
package com.norleria.butler.butler.mine.workplan.bean;

public class DepartmentUserBean{

    public String cityName;
    public int areaId;
    /**
     * Fields typed Object take whatever value shape the parser produces, so a reader must check
     * the runtime type before casting.
     */
    public Object birthdate;
    public int channelId;
    public int cityId;
    public long createAt;
    public int departmentId;
    public String departmentName;
    public String email;
    public String fullName;
    public int fullTime;
    public int id;
    public int img;
    public String introduction;
    public int isCertificated;
    public int isGuarantee;
    public Object merchantNo;
    public int mid;
    public String mobile;
    public Object openStatus;
    public Object password;
    public int provinceId;
    public int sex;
    public int norleriaUid;
    public Object signature;
    public int status;
    public Object toggleMode;
    public long updateAt;
    public Object updateUser;
    public String userName;
    public int userType;
    public Object workingKeyVto;
}
