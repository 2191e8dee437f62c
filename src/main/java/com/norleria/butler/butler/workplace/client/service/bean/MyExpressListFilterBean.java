/*
 * Query conditions for the my-express list: agency mid, phone, start and end time, page and page
 * size, a status code, and isRefresh, which tells a reload from loading the next page.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

//我的速递列表查询条件实体类
public class MyExpressListFilterBean {

    public String mid;
    public String phone;
    public String startTime;
    public String endTime;
    //YES------刷新数据,NO-----上拉加载更多;
    public boolean isRefresh;
    public int page;
    public int pageSize;
    public int status;

}
