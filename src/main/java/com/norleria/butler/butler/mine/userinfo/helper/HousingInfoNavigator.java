/*
 * Routes a client's housing records. It starts the housing list and edit screens for a result and
 * forwards save and delete requests to HousingApi. Both screens receive the client bean under
 * "ClientInfoBean", and the edit screen also gets the house record under "ContactHouseListBean".
 */
package com.norleria.butler.butler.mine.userinfo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.norleria.butler.butler.mine.userinfo.bean.ClientInfoBean;
import com.norleria.butler.butler.mine.userinfo.presenter.HousingApi;
import com.norleria.butler.butler.mine.userinfo.ui.HousingInfoEditActivity;
import com.norleria.butler.butler.mine.userinfo.ui.HousingInfoListActivity;
import com.norleria.butler.common.http.core.HttpCallback;

import org.json.JSONObject;

public class HousingInfoNavigator {

    /**
     * Created on the first getInstance call and then shared; no other state is kept.
     */
    private static HousingInfoNavigator instance;

    private HousingInfoNavigator() {
    }

    public static HousingInfoNavigator getInstance() {
        if (instance == null) {
            instance = new HousingInfoNavigator();
        }
        return instance;
    }


    public void openHousingList(final Activity context, final int requestCode, ClientInfoBean clientInfoBean) {
        Intent intent = new Intent(context, HousingInfoListActivity.class);
        intent.putExtra("ClientInfoBean", clientInfoBean);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * context must be an Activity, since it is cast to start the edit screen for a result under
     * requestCode.
     */
    public void openHousingEdit(ClientInfoBean.ResultBean.ContactHouseListBean housingInfo, Context context, final int requestCode, ClientInfoBean clientInfoBean) {
        Intent info = new Intent(context, HousingInfoEditActivity.class);
        info.putExtra("ClientInfoBean", clientInfoBean);
        info.putExtra("ContactHouseListBean", housingInfo);
        ((Activity) context).startActivityForResult(info, requestCode);
    }

    public void saveHousing(ClientInfoBean.ResultBean.ContactHouseListBean housingInfo, HttpCallback callback) {
        Gson gson = new Gson();
        // The bean is serialized with Gson and reparsed into a JSONObject for modifyHouse. If
        // parsing throws, the stack trace is printed and callback is never called.
        String json = gson.toJson(housingInfo);
        try {
            JSONObject jsonObject = new JSONObject(json);
            HousingApi.getInstance().modifyHouse(jsonObject, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeHousing(long houseId, HttpCallback callback) {
        HousingApi.getInstance().removeHouse(houseId, callback);
    }

}
