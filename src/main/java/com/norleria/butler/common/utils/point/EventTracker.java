/*
 * A single shared instance forwards login, logout, page-path and client-event records to the
 * counting SDK. Each record is stamped with the current user id from the account session. After
 * the SDK call, every method logs a line with the caller's tag and the arguments. Client-event
 * parameters arrive as name-value strings and are packed into a JSON object string before sending.
 */
package com.norleria.butler.common.utils.point;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.utils.Logger2;

import matrix.sdk.count.DalmeliaCount;

import org.json.JSONObject;

/**
 * 统计类
 */
public class EventTracker {

    private static final String TAG = "";
    private volatile static EventTracker instance;

    private EventTracker() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static EventTracker getInstance() {

        if (instance == null) {
            synchronized (EventTracker.class) {
                instance = new EventTracker();
            }
        }
        return instance;
    }

    public void recordLogin(String comeFromTag) {
        // Login is reported only when a user id is known; the other methods pass whatever id the
        // session returns.
        if(AccountManager.getInstance().getNorleriaUserId() != null) {
            matrix.sdk.count.DalmeliaCount.getInstance().recordLogin(AccountManager.getInstance().getNorleriaUserId());
        }
        Logger2.infoWithTag(TAG, "recordLogin() called with: comeFromTag = [" + comeFromTag + "]");
    }

    public void recordLogout(String comeFromTag ,boolean isAppChangeStateToBackGround) {
        matrix.sdk.count.DalmeliaCount.getInstance().recordLogout(AccountManager.getInstance().getNorleriaUserId(),isAppChangeStateToBackGround);
        Logger2.infoWithTag(TAG, "recordLogout() called with: comeFromTag = [" + comeFromTag + "], isAppChangeStateToBackGround = [" + isAppChangeStateToBackGround + "]");
    }

    public void recordPagePath(String comeFromTag ,String pagePath) {
        matrix.sdk.count.DalmeliaCount.getInstance().recordPagepath(AccountManager.getInstance().getNorleriaUserId(),
                pagePath);
        Logger2.infoWithTag(TAG, "recordPagePath() called with: comeFromTag = [" + comeFromTag + "], pagePath = [" + pagePath + "]");
    }

    /**
     * params are alternating names and values, which toJsonParams packs into one JSON string.
     */
    public void recordClientEvent(String comeFromTag , String eventId, String... params) {
        matrix.sdk.count.DalmeliaCount.getInstance().recordClientEvent(
                AccountManager.getInstance().getNorleriaUserId(), eventId, toJsonParams(params));
        Logger2.infoWithTag(TAG, "recordClientEvent() called with: comeFromTag = [" + comeFromTag + "], eventid = [" + eventId + "], value = [" +params+ "]");
    }

    public void recordClientEvent3(String comeFromTag,String eventId ,String value) {
        String params = toJsonParams();
        matrix.sdk.count.DalmeliaCount.getInstance().recordClientEvent(
                AccountManager.getInstance().getNorleriaUserId(), eventId, params);
        Logger2.infoWithTag(TAG, "recordClientEvent() called with: comeFromTag = [" + comeFromTag + "], eventid = [" + eventId + ""+value+"]");
    }

    /**
     * 将NameValue形式的参数转成json字符串
     * @return jsonParams 形如 {"item":"value"}
     */
    private String toJsonParams(String... params) {
        JSONObject object = new JSONObject();
        try {
            // Only an even count is read; an odd count, or none, gives {}. Each pass takes a name
            // at i and its value at ++i, so ("page","home","src","push") yields page=home and
            // src=push. A failing put is caught and the pairs added before it are kept.
            if(params.length%2==0){
                for (int i=0;i<params.length;i++){
                    object.put(params[i],params[++i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }


}
