/*
 * Pairs a picture id with a position_id string for an upload.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class InnerPicUploadParamBean {


    public String pic_id;

    /**
     * 图片类型 + 排序拼接字段
     */
    public String position_id;
}
