package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/**
 * Description:寄存详情实体类
 */

public class BaggageStorageDetailBean extends BaseHttpResultBean {


    /**
     * depositStatus	int	寄存状态--0:未领取 1:已领取 2:已取消
     */

    public int depositStatus;

    /**
     * pickerDetail	string	领取人信息
     */

    public String pickerDetail;

    /**
     * owner	string	所有人
     */

    public String owner;

    /**
     * updateName	string	登记人
     */

    public String updateName;

    /**
     * depositDate	string	寄存日期
     */

    public String depositDate;

    /**
     * groupName	string	行李分组，同次登记的行李为同一组，该字段用于能够块组展示
     */

    public String groupName;

    /**
     * depositStatusString	string	寄存状态描述
     */

    public String depositStatusString;

    /**
     * remark	string	备注
     */

    public String remark;

    /**
     * depositId	string	寄存行李id
     */

    public String depositId;

    /**
     * depositPlace	string	寄存地点
     */

    public String depositPlace;

    /**
     * depositPic	string	寄存图片
     */

    public String depositPic;
    /*  图片数组 */
    public List<String> depositPicArray;

    /**
     * tenementPhone	string	电话
     */

    public String tenementPhone;

    /**
     * updatePhone	string	登记人电话
     */

    public String updatePhone;

    /**
     * ownerPlace	string	业主地址信息
     */

    public String ownerPlace;


}
