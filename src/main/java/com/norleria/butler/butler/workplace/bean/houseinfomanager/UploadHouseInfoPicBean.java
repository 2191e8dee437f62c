/*
 * Describes one house picture: a long gid, a picture URL, the area as text and an int type, plus
 * an isSelect flag that is not among the sample keys.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class UploadHouseInfoPicBean {

    /**
     * gid : 1516845301747
     * picture : http:
     * houseArea : 92.0
     * houseType : 1
     */

    public long gid;
    public String picture;
    public String houseArea;
    public int houseType;
    public boolean isSelect;


}
