/*
 * Lazily created singleton for two housekeeper house endpoints; each hands a URL, a body and a
 * response bean class to HttpFacade together with the caller's callback.
 */
package com.norleria.butler.butler.mine.userinfo.presenter;

import com.norleria.butler.butler.mine.userinfo.bean.HousingInfoEditBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import org.json.JSONObject;

public class HousingApi {

    private static HousingApi instance;

    private HousingApi() {
    }

    public static HousingApi getInstance() {
        if (null == instance) {
            instance = new HousingApi();
        }
        return instance;
    }

    public void modifyHouse(JSONObject obj, HttpCallback callback) {
        // The caller supplies the full JSON body, and the response is parsed into
        // HousingInfoEditBean.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/modifyContactHouse", obj, HousingInfoEditBean.class, callback);
    }

    public void removeHouse(long housingId, HttpCallback callback) {
        // The id travels only in the query string, and no body is sent; for example, 15 gives
        // contact/removeHouse?id=15.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "contact/removeHouse?id=" + housingId, (JSONObject) null, BasePostResultBean.class, callback);
    }
}
