/*
 * Response model for a paged baggage-storage search: result holds the page number, total count and
 * a list of BaggageStorageDetailBean records. BSQDataBean is a separate nested type with search
 * fields such as licence number, owner, mobile and keyword.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class BaggageStorageQueryBean extends BaseHttpBean  {

    public static class BSQDataBean {
        public String id;
        public String licenceNumber;
        public String ownerName;
        public String mobile;
        public String searchWord;
        public String carLocationType;

    }

    public BSQResultBean result;

    public static class BSQResultBean extends BaseHttpResultBean {
        public int page;
        public int totalCount;
        public List<BaggageStorageDetailBean> dataList;

    }
}
