/*
 * Request body for registering new stored baggage: owner, user, building, space, unit and group
 * fields, place, remark, phone and creator name. Pictures and picture names are each packed into
 * one comma-separated string.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

public class PostNewBaggageStorageInfoBean {
    public int userId;
    public String mid;
    public String owner;
    public int buildingId;
    public String buildingName;
    public int spaceId;
    public String spaceName;
    public String unit;
    public int groupId;
    public String groupName;
    public String depositPic;/*图片集合,以","分割*/
    public String depositRes;/*图片名称,也以","分割*/
    public String depositPlace;/*存放地点*/
    public String remark;/*备注信息*/
    public String tenementPhone;/*手机号*/
    public String createName;/*录入人姓名*/
}
