/*
 * Connects the library's log-report mechanism to locally stored unlock logs. The provider hands
 * out adapters that store, load and delete DBKeyLogBean rows through KeyLogDao and upload them to
 * the server. The constructor must run before createAdapter, because adapters read the static
 * appContext it sets, shared by all adapters. upload sends a batch as one request with device, key
 * and token fields, treats a non-negative ErrorCode as success, and on success rebroadcasts the
 * reply's Data object to the app.
 */
package com.dorsario.lock.sdk.report;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dorsario.lock.library.DeviceInfo;
import com.dorsario.lock.library.LibConfig;
import com.dorsario.lock.library.db.KeyLogDao;
import com.dorsario.lock.library.domain.DBKeyLogBean;
import com.dorsario.lock.library.report.LogReportAdapter;
import com.dorsario.lock.library.report.LogReportAdapterProvider;
import com.dorsario.lock.sdk.TslConfig;
import com.dorsario.lock.sdk.net.ApiRequest;
import com.dorsario.lock.sdk.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 开锁类型日志
 */
public class LockLogReporter implements LogReportAdapterProvider<DBKeyLogBean> {
    /**
     * Static so the static nested adapter can reach it; each new reporter replaces the value for
     * all adapters.
     */
    private static Context appContext;

    public LockLogReporter(Context context) {
        appContext = context;
    }

    @Override
    public LogReportAdapter<DBKeyLogBean> createAdapter() {
        return new LockLogAdapter();
    }

    private static class LockLogAdapter implements LogReportAdapter<DBKeyLogBean> {

        private KeyLogDao logDao;

        public LockLogAdapter() {
            // Needs appContext, so a reporter must have been constructed first.
            this.logDao = KeyLogDao.getInstance(appContext);
        }

        @Override
        public void add(DBKeyLogBean bean) {
            if (LibConfig.DEBUG_LOG()) {
                Log.i("OpenLockLogReportAdapter", "begin add");
            }
            logDao.insert(bean);
        }

        @Override
        public List<DBKeyLogBean> load(int countLimit) {
            // The limit is passed straight to the DAO, which decides which rows are returned.
            return logDao.load(countLimit);
        }

        @Override
        public List<DBKeyLogBean> loadAll() {
            return logDao.loadAll();
        }

        @Override
        public List<DBKeyLogBean> loadAllImport() {
            List<DBKeyLogBean> list = logDao.loadAllImport();
            if (LibConfig.DEBUG_LOG()) {
                Log.i("OpenLockLogReportAdapter", "loadAllImport size: " + (list == null ? 0 : list.size()));
            }
            return list;
        }

        @Override
        public void delete(List<DBKeyLogBean> list) {
            if (LibConfig.DEBUG_LOG()) {
                Log.i("OpenLockLogReportAdapter", "delete LoginBean size: " + list.size());
            }
            logDao.delete(list);
        }

        @Override
        public boolean upload(List<DBKeyLogBean> toUpload) {
            if (LibConfig.DEBUG_LOG()) {
                Log.i("OpenLockLogReportAdapter", "begin upload lock log count: " + toUpload.size());
            }
            try {
                List<String> items = new ArrayList<>();
                // Only the content field of each log is sent; other columns stay local.
                for (int i = 0; i < toUpload.size(); ++i) {
                    items.add(toUpload.get(i).content);
                }
                String sdkSource = PrefsStore.getAppKey(appContext);
                Map<String, String> params = new HashMap<>();
                params.put("SystemVersion", Build.VERSION.RELEASE);
                params.put("EquipmentModel", Build.MODEL);
                params.put("CountryCode", "86");
                // List.toString joins the contents in brackets with comma and space, so contents a
                // and b become "[a, b]".
                params.put("Items", items.toString());
                params.put("IsUseWuGuan", TslConfig.getInstance(appContext).isEnabled() ? "1" : "0");
                // Falls back to the fixed source tsl_sdk when no app key is stored.
                if(!TextUtils.isEmpty(sdkSource)) {
                    params.put("SDKSource", sdkSource);
                }else {
                    params.put("SDKSource", "tsl_sdk");
                }
                // The token is put into the map as read, so it is null when none has been stored.
                params.put("AccessToken", PrefsStore.getAccessToken(appContext));
                params.put("SDKVersion", "2.2.1");
                String imei = DeviceInfo.getMobileNo(appContext);
                if(!TextUtils.isEmpty(imei)) {
                    params.put("MobileNo", imei);
                }
                params.put("Device", Build.MODEL);
                params.put("SysVersion", Build.VERSION.SDK_INT + "");
                String result = new ApiRequest("/OpenApi/Upload/OpenLog", true).execute(appContext, params);
                // An empty reply skips parsing and falls through to return false.
                if (!TextUtils.isEmpty(result)) {
                    if (LibConfig.DEBUG_LOG()) {
                        Log.d("OpenLockLogReportAdapter", "server response :" + result);
                    }
                    //若服务器未报错，则报告成功，反之则报告失败
                    JSONObject root = new JSONObject(result);
                    // getInt throws when ErrorCode is missing or not numeric, and the catch block
                    // then makes the upload report failure.
                    int resCode = root.getInt("ErrorCode");
                    // Zero and positive codes count as success, so 0 gives true and -1 gives
                    // false.
                    boolean success = (resCode >= 0);
                    if (LibConfig.DEBUG_LOG()) {
                        if (success) {
                            Log.i("OpenLockLogReportAdapter", "upload success size: " + toUpload.size());
                        } else {
                            Log.i("OpenLockLogReportAdapter", "upload lock log fail");
                        }
                    }
                    if (success) {
                        // optJSONObject returns null when Data is absent or not an object, and
                        // then no broadcast is sent.
                        JSONObject respData = root.optJSONObject("Data");
                        if (respData == null) {
                            if (LibConfig.DEBUG_LOG()) {
                                Log.d("OpenLockLogReportAdapter", "no valid data, do not send broadcast");
                            }
                        } else {
                            // Sends the Data object as a JSON string in the data extra to any
                            // receiver of this action.
                            Intent intent = new Intent("com.dorsario.lock.library.report.RESULT");
                            intent.putExtra("data", respData.toString());
                            appContext.sendBroadcast(intent);
                        }
                    }
                    return success;
                }
            } catch (Exception e) {
                if (LibConfig.DEBUG_LOG()) {
                    Log.w("OpenLockLogReportAdapter", "upload lock log fail", e);
                }
            }
            return false;
        }

        @Override
        public boolean isTimeToReport(long time, int type) {
            // Type 1 waits more than 10 minutes (600000 ms) after time, type 4 more than 5 minutes
            // (300000 ms); a time 400000 ms ago gives true for type 4 and false for type 1. Any
            // other type never reports.
            long now = System.currentTimeMillis();
            switch (type) {
                case 1:
                    return now - time > 1000 * 60 * 10;
                case 4:
                    return now - time > 1000 * 60 * 5;
                default:
                    return false;
            }
        }

        @Override
        public boolean isEnabled() {
            // Always enabled; the adapter offers no way to switch it off.
            return true;
        }
    }
}
