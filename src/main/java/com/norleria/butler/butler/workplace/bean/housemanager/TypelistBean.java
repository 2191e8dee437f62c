package com.norleria.butler.butler.workplace.bean.housemanager;

/**
 * Description:订单状态列表数据
 */

public class TypelistBean {

    /**
     * name : 待审批
     * id : 1
     * number : 19
     * isClick : false
     */
    public String name;
    /**
     * A String even though the sample id is 1, so compare it as text.
     */
    public String id;
    public int number;
    public boolean isClick;
}
