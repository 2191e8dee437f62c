/*
 * Response model for the express company list, where each company is a SortableItem carrying
 * sortLetters, an id, a name and an icon.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.utils.indexbar.IndexBar.IndexItem.SortableItem;

import java.util.List;

/**
 * Description: 管家服务-获取快递公司数据；
 */
public class ExpressCompanyBean extends BaseHttpBean {


    public List<ResultBean> result;

    public static class ResultBean extends SortableItem {
        public String sortLetters;
        public int id;
        public String name;
        public String icon;


        /**
         * getTarget gives the SortableItem base the company name, so the company's place in the
         * index comes from its name.
         */
        @Override
        public String getTarget() {
            return name;
        }
    }
}
