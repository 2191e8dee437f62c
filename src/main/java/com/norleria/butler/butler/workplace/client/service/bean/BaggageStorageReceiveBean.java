/*
 * Response model for the baggage receive request, whose result holds only an isSuccess flag.
 */
package com.norleria.butler.butler.workplace.client.service.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public class BaggageStorageReceiveBean extends BaseHttpBean {

    public BSRBean result;

    public static class BSRBean {
        public boolean isSuccess;
    }
}
