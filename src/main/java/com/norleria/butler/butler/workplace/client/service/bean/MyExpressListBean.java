package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

/*我的速递列表数据实体类*/
public class MyExpressListBean extends BaseHttpBean {

    /**
     *  result (result字段内属性):
    total	int	总数
    size	int	每页数目
    result	Array	数据数组
     */
    public MyExpressResultBean result;

    /**
     * total and size describe paging. For example, total 45 with size 20 spans 3 pages.
     */
    public static class MyExpressResultBean extends BaseHttpResultBean{
        public int total;
        public int size;
        public List<MyExpressDataBean> result;
    }

    public static class MyExpressDataBean {
        /*        'status_name': '待提取', // 状态
        'express_sn': '77787888', // 快递单号
        'express_name': '圆通', // 快递公司名称
        'position_number': 'A2-DP4-3F-52', // 货位码
        'send_msg_time': '5:30 (5分钟前) ', // 一次发送时间
        'package_position': 'A栋收发室/2单元/3楼', // 包裹放置位置
        'msg_btn': 0, // 非零为有效  0为无效
        'taken_btn': true, // false不显示,*/

        public String status_name;
        public String express_sn;
        public String express_name;
        public String position_number;
        public String send_msg_time;

        public String package_position;
        /**
         * A non-zero value gives the SMS reminder its active look in MyExpressListAdapter and is
         * also shown as the button's count.
         */
        public int msg_btn;
        /**
         * false hides the client-has-taken button in the list row.
         */
        public boolean taken_btn;

        /**
         * single_id, mid and phone are not bound to any view by MyExpressListAdapter.
         */
        public String single_id;
        public String mid;
        public String phone;

    }



}
