/*
 * Opens the client or butler info screen for a user. It either uses a known user type or first
 * asks ContactInfoApi what kind of user a norleriaUid belongs to. queryUserId reports a bean on
 * success or null on failure, and openInfoByQuery picks the screen from that result.
 */
package com.norleria.butler.butler.mine.userinfo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.mine.userinfo.ButlerInfoActivity;
import com.norleria.butler.butler.mine.userinfo.ClientInfoActivity;
import com.norleria.butler.butler.mine.userinfo.bean.QueryUserIdBean;
import com.norleria.butler.butler.mine.userinfo.listener.QueryUserIdListener;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.widget.dialog.Dialogs;

public class InfoNavigator {

    /**
     * Created on the first getInstance call and then shared; holds no other state.
     */
    private static InfoNavigator instance;


    private InfoNavigator() {}

    public static InfoNavigator getInstance() {
        if (instance == null) {
            instance = new InfoNavigator();
        }
        return instance;
    }


    /**
     * A userType of 1 opens the client screen with merchantUid as "userId". Any other value opens
     * the butler screen with merchantUid as "contactId" plus norleriaUid. The context is cast to
     * Activity, so passing any other Context throws ClassCastException.
     */
    public void openInfo(Context context, int merchantUid, int norleriaUid, int userType) {
        Intent intent = null;
        if (userType == 1) {
            intent = new Intent(context, ClientInfoActivity.class);
            intent.putExtra("userId", merchantUid);
        } else {
            intent = new Intent(context, ButlerInfoActivity.class);
            intent.putExtra("contactId", merchantUid);
            intent.putExtra("norleriaUid", norleriaUid);
        }
        ((Activity) context).startActivity(intent);
    }

    /**
     * An apistatus of 0 opens ClientInfoActivity and any other status opens ButlerInfoActivity,
     * both with "norleriaUid" as the only extra. A null result, which queryUserId passes on
     * request failure, opens nothing. tag and requestCode are passed straight through to
     * queryUserId.
     */
    public void openInfoByQuery(String tag, int requestCode, final Context context, final int norleriaUid) {
        queryUserId(tag, requestCode, norleriaUid, new QueryUserIdListener() {
            @Override
            public void onUserIdQueried(QueryUserIdBean queryUserIdBean) {
                if (queryUserIdBean != null && queryUserIdBean.apistatus == 0) {
                    Intent intent = new Intent(context, ClientInfoActivity.class);
                    intent.putExtra("norleriaUid", norleriaUid);
                    context.startActivity(intent);
                } else if (queryUserIdBean != null) {
                    Intent intent = new Intent(context, ButlerInfoActivity.class);
                    intent.putExtra("norleriaUid", norleriaUid);
                    context.startActivity(intent);
                }
            }
        });


    }


    public void queryUserId(String tag, int requestCode, long norleriaUid, final QueryUserIdListener listener) {
        // The loading dialog cannot be cancelled. It is dismissed after the listener has handled
        // the result, which is null when the request fails.
        final BaseDialog dialog = Dialogs.showLoading(false);

        final ContactInfoApi contactInfoApi = ContactInfoApi.getInstance();
        // tag and requestCode reach ContactInfoApi.queryUserId unchanged, together with the id.
        contactInfoApi.queryUserId(tag, requestCode, norleriaUid, new HttpCallback<QueryUserIdBean>() {
            @Override
            public void onSuccess(QueryUserIdBean result) {
                listener.onUserIdQueried(result);
                dialog.dismiss();
            }

            @Override
            public void onError(int status, int code, String message) {
                listener.onUserIdQueried(null);
                dialog.dismiss();
            }
        });
    }

}
