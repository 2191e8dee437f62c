/*
 * Serves as the process-wide entry point for opening doors and managing keys. init reads the
 * product key from the manifest, sets up Bluetooth, NFC and log reporting, and requests the user's
 * keys if a token is already stored. Most public methods first pass sdkChecker, which needs init
 * and an authorized AuthChecker. Door opening dispatches on a key's auth flags into a local
 * Bluetooth open through TslBluetoothManager, a remote control request through OpenAuthRequests,
 * or both, all reporting to one OpenDoorCallBack. A remote success cancels any pending local open
 * for the same lock.
 */
package com.dorsario.lock.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorsario.lock.library.OpenCallback;
import com.dorsario.lock.library.Response;
import com.dorsario.lock.library.TslBluetoothManager;
import com.dorsario.lock.library.domain.CipherBean;
import com.dorsario.lock.library.domain.DBKeyLogBean;
import com.dorsario.lock.library.report.ReportManager;
import com.dorsario.lock.library.scan.BleScanner;
import com.dorsario.lock.library.scan.ScanDevice;
import com.dorsario.lock.library.util.Utils;
import com.dorsario.lock.sdk.TslConstants.RemoteControlCmd;
import com.dorsario.lock.sdk.check.AuthChecker;
import com.dorsario.lock.sdk.check.AuthException;
import com.dorsario.lock.sdk.db.OpenAuthDatabase;
import com.dorsario.lock.sdk.key.DeviceScanner;
import com.dorsario.lock.sdk.key.ResultCallback;
import com.dorsario.lock.sdk.key.bean.TerminusOpenAuthBean;
import com.dorsario.lock.sdk.key.bean.TslOneTimeAuthorizeResponse;
import com.dorsario.lock.sdk.key.OpenAuthRequests;
import com.dorsario.lock.sdk.key.ScanListener;
import com.dorsario.lock.sdk.nfc.NfcReader;
import com.dorsario.lock.sdk.prefs.PrefsStore;
import com.dorsario.lock.sdk.report.LockLogReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 开放SDK的入口
 */
public class TerminusOpenSDK {

    private static final String TAG = "TerminusOpenSDK";
    private final Context mContext;
    /**
     * Created once by getInstance; the context from the first call is the one kept.
     */
    private static TerminusOpenSDK sInstance;
    private OpenAuthDatabase mKeysDB;
    private BleScanner mBluetoothScanManager;
    private AuthChecker mSdkCheckManager;
    private ReportManager<DBKeyLogBean> mReportManager;
    /**
     * INIT, DEBUG_LOG and ONLINE_SERVER are static, so they hold for the whole process; once INIT
     * is true, sdkChecker stops failing on the init check.
     */
    private static boolean INIT = false;
    private static boolean DEBUG_LOG = true;
    private static boolean ONLINE_SERVER = false;
    private final NfcReader mNfcController;
    private TslBluetoothManager mTslBluetoothManager;

    /**
     * mContext comes from TslConfig, which keeps the application context rather than the one
     * passed in; each manager is taken from its own getInstance.
     */
    private TerminusOpenSDK(Context context) {
        mContext = TslConfig.getInstance(context).getApplicationContext();

        mTslBluetoothManager = TslBluetoothManager.getInstance(context);
        mSdkCheckManager = AuthChecker.getInstance(mContext);
        mNfcController = NfcReader.getInstance();
        mBluetoothScanManager = BleScanner.getInstance(context);
        mKeysDB = OpenAuthDatabase.getInstance(context);
        mReportManager = ReportManager.getInstance(context);
    }


    /**
     * Double-checked creation: only the first caller's context reaches the constructor, and later
     * contexts are ignored.
     */
    public static TerminusOpenSDK getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TerminusOpenSDK.class) {
                if (sInstance == null) {
                    sInstance = new TerminusOpenSDK(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Only the first call that gets past parseAppKey does the setup. Later calls return at once,
     * so the debug and server flags cannot be changed afterwards.
     */
    public void init(boolean debug, boolean onlineServer) {
        if (!INIT) {
            // Runs before INIT is set, so a missing product key throws here and leaves the SDK
            // uninitialised; a later init call tries again.
            parseAppKey();
            // INIT must already be true for isLoggedIn below, because isLoggedIn goes through
            // sdkChecker.
            INIT = true;
            DEBUG_LOG = debug;
            ONLINE_SERVER = onlineServer;
            mTslBluetoothManager.init(debug, onlineServer);
            mNfcController.init(mContext, debug, mKeysDB);
            mReportManager.register(DBKeyLogBean.class, new LockLogReporter(mContext));
            mSdkCheckManager.setProductMode(true);
            TslConfig.getInstance(mContext).setEnabled(false);
            try {
                // A token stored in an earlier session triggers a key request with no callback. If
                // the checker does not authorize, the AuthException is only printed.
                if (isLoggedIn()) {
                    OpenAuthRequests.getUserAuth(mContext, null);
                }
            } catch (AuthException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the product key from the app's manifest meta-data and stores it in PrefsStore. If the
     * meta-data bundle is absent, the lookup throws, the exception is printed and key stays empty.
     * The empty check then turns every failure into the same RuntimeException.
     */
    private void parseAppKey() {
        String key = "";
        try {
            Bundle metaData = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            key = metaData.getString("TERMINUS_PRODCUTKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("do not add TERMINUS_PRODCUTKEY in manifests");
        }
        PrefsStore.setAppKey(mContext, key);
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * get appKey
     *
     * @return
     * @throws AuthException
     */
    public String getAppKey() throws AuthException {
        // Returns the key written by parseAppKey or setAppKey, read back through TslConfig from
        // the same PrefsStore entry.
        sdkChecker();
        return TslConfig.getInstance(mContext).getAppKey();
    }

    /**
     * 设置AppKey
     *
     * @param appKey
     */
    public void setAppKey(String appKey) {
        // No sdkChecker here, so this works before init; surrounding whitespace is removed before
        // storing.
        PrefsStore.setAppKey(mContext, appKey.trim());
    }

    /**
     * @return 是否打印日志
     */
    public boolean DEBUG_LOG() {
        return DEBUG_LOG;
    }

    /**
     * @return 是否使用线上服务器
     */
    public boolean ONLINE_SERVER() {
        return ONLINE_SERVER;
    }

    /**
     * 是否已经登录
     *
     * @return
     * @throws AuthException
     */
    public boolean isLoggedIn() throws AuthException {
        sdkChecker();
        // Logged in means a non-empty stored token; logout writes an empty string, which reads as
        // logged out.
        return !TextUtils.isEmpty(PrefsStore.getAccessToken(mContext));
    }

    /**
     * @throws AuthException
     */
    private void sdkChecker() throws AuthException {
        // Fails with a message before init, and with a bare AuthException when the AuthChecker
        // does not authorize the app.
        if (!INIT) {
            throw new AuthException("please INIT first");
        }
        if (!mSdkCheckManager.isAuthorized()) {
            throw new AuthException();
        }
    }

    /**
     * 登录
     *
     * @param accessToken
     * @throws AuthException
     */
    public void login(String accessToken) throws AuthException {
        sdkChecker();
        // Stores the token, then requests the user's keys with no callback, so the result is not
        // reported to the caller.
        PrefsStore.setAccessToken(mContext, accessToken);
        OpenAuthRequests.getUserAuth(mContext, null);
    }

    /**
     * 登出
     *
     * @throws AuthException
     */
    public void logout() throws AuthException {
        sdkChecker();
        // Clears both the token and the local key database used by getAllKeys.
        PrefsStore.setAccessToken(mContext, "");
        mKeysDB.clearKeys();
    }

    /**
     * SDK版本号查询
     *
     * @return
     */
    public String getSdkVersion() {
        return TslConfig.getInstance(mContext).getSdkVersion();
    }

    /**
     * 获取当前 AccessToken
     *
     * @return
     * @throws AuthException
     */
    public String getAccessToken() throws AuthException {
        sdkChecker();
        // Reads the same PrefsStore entry that login writes.
        return TslConfig.getInstance(mContext).getAccessToken();
    }

    /**
     * 是否正在蓝牙扫描
     */
    public boolean isScanning() throws AuthException {
        sdkChecker();
        return mBluetoothScanManager.isScanning();
    }

    /**
     * 开启蓝牙扫描
     *
     * @throws AuthException
     */
    public void startScan() throws AuthException {
        sdkChecker();
        mBluetoothScanManager.startScan();
    }

    /**
     * 停止蓝牙扫描
     *
     * @throws AuthException
     */
    public void stopScan() throws AuthException {
        sdkChecker();
        mBluetoothScanManager.stopScan();
    }

    /**
     * 获取蓝牙扫描结果集合
     *
     * @return 蓝牙扫描结果集合
     */
    public List<ScanDevice> getScanDevices() throws AuthException {
        sdkChecker();
        return mBluetoothScanManager.getDevices();
    }

    /**
     * 移除超时设备
     *
     * @param address 蓝牙地址
     */
    public void removeTimeOutDevice(String address) throws AuthException {
        // The address is checked before sdkChecker, so an empty address fails even when the SDK is
        // not initialised.
        if (TextUtils.isEmpty(address)) {
            throw new AuthException("address is empty");
        }
        sdkChecker();
        mBluetoothScanManager.removeDevice(address);
    }

    /**
     * 获取所有开门凭证
     *
     * @param callback
     * @throws AuthException
     */
    public void fetchKeys(ResultCallback<ArrayList<TerminusOpenAuthBean>> callback) throws AuthException {
        sdkChecker();
        // isLoggedIn repeats sdkChecker. A missing token fails here before any request is made.
        if (!isLoggedIn()) {
            throw new AuthException("please login first");
        }
        OpenAuthRequests.getUserAuth(mContext, callback);
    }

    /**
     * 智能开门
     * 完成条件后释放开门命令
     *
     * @param bean     凭证
     * @param callback 回调
     * @throws AuthException
     */
    public void openDoor(final TerminusOpenAuthBean bean, final OpenDoorCallBack callback) throws AuthException {
        // Opens without scanning. Remote-only keys fail with 1000001, time-limited keys open
        // locally only inside a valid window, and plain keys open locally. A null bean or an empty
        // deviceInfo.mac is rejected.
        sdkChecker();
        if (bean == null || TextUtils.isEmpty(bean.deviceInfo.mac)) {
            throw new AuthException("The authBean's cipher is empty");
        }
        TslOpenHelper.dispatchByAuthType(bean, new TslOpenHelper.OpenHelperCall() {
            /**
             * 仅远程开
             */
            @Override
            public void onRemoteOnly() {
                if (callback != null) {
                    callback.onFail(1000001);
                }
            }

            @Override
            public void onTimeLimited() {
                // Seconds since the epoch, the unit passed to checkAuthTime.
                long nowTime = System.currentTimeMillis() / 1000;
                int result = TslOpenHelper.checkAuthTime(bean, nowTime);
                // A non-zero code, such as 2000001 before every window or 2000002 after all of
                // them, goes to the callback unchanged, and nothing is opened.
                if (result != 0) {
                    if (callback != null) {
                        callback.onFail(result);
                    }
                } else {
                    try {
                        openLocalLock(bean, callback);
                    } catch (AuthException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 默认仅本地开
             */
            @Override
            public void onLocalOnly() {
                try {
                    openLocalLock(bean, callback);
                } catch (AuthException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 智能开门
     * 完成条件后释放开门命令
     *
     * @param bean     凭证
     * @param listener 回调
     * @throws AuthException
     */
    public void openDoor(final TerminusOpenAuthBean bean, boolean scan, long waitTime, final OpenDoorCallBack listener) throws AuthException {
        // With scan false, the key is dispatched at once. With scan true, the lock address is
        // parsed from the cipher in deviceInfo.mac, and DeviceScanner looks for it for waitTime
        // before dispatching.
        sdkChecker();
        if (bean == null) {
            throw new AuthException("The authBean is empty");
        }
        if (TextUtils.isEmpty(bean.deviceInfo.mac)) {
            throw new AuthException("The authBean's cipher is empty");
        }

        // One random id is shared by every remote request this call may send.
        final int requestId = new Random().nextInt();
        if (!scan) {
            openDoorByCombination(bean, requestId, listener);
        } else {
            CipherBean cipherBean = Utils.parseCipher(bean.deviceInfo.mac);
            // A cipher that cannot be parsed or has no value gives no scan address, so the call
            // fails before scanning starts.
            if (cipherBean == null || TextUtils.isEmpty(cipherBean.getValue())) {
                throw new AuthException("The authBean's data error");
            }
            String address = cipherBean.getValue();

            DeviceScanner.getInstance(mContext).startScan(waitTime, address, new ScanListener() {
                @Override
                public void onDeviceFound(ScanDevice device) {
                    openDoorByCombination(bean, requestId, listener);
                }

                @Override
                public void onScanTimeout() {
                    if (listener != null) {
                        // 110003 marks a scan that ended without finding the address, the same
                        // code OpenDoorScanListener uses.
                        listener.onFail(110003);
                    }
                }
            });
        }
    }

    /**
     * Remote-only keys get a remote control request here instead of failing. Local and
     * time-limited keys get a local Bluetooth open followed by a remote request. Both paths report
     * to the same callback, so it can receive two results. If openLocalLock throws, the remote
     * request is skipped and the callback gets onFail(-1).
     */
    private void openDoorByCombination(final TerminusOpenAuthBean authBean, final int requestId, final OpenDoorCallBack callback) {
        TslOpenHelper.dispatchByAuthType(authBean, new TslOpenHelper.OpenHelperCall() {
            /**
             * 仅远程开
             */
            @Override
            public void onRemoteOnly() {
                try {
                    openRemoteDoor(authBean, RemoteControlCmd.CMD_OPEN_REMOTE, null, requestId, callback);
                } catch (AuthException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-1);
                    }
                }
            }


            @Override
            public void onTimeLimited() {
                long nowTime = System.currentTimeMillis() / 1000;
                // A window failure stops both paths; only a 0 result lets the local and remote
                // opens run.
                int result = TslOpenHelper.checkAuthTime(authBean, nowTime);
                if (result != 0) {
                    if (callback != null) {
                        callback.onFail(result);
                    }
                } else {
                    try {
                        openLocalLock(authBean, callback);
                        openRemoteDoor(authBean, RemoteControlCmd.CMD_OPEN_REMOTE, null, requestId, callback);
                    } catch (AuthException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFail(-1);
                        }
                    }
                }
            }

            /**
             * 默认仅本地开
             */
            @Override
            public void onLocalOnly() {
                try {
                    openLocalLock(authBean, callback);
                    openRemoteDoor(authBean, RemoteControlCmd.CMD_OPEN_REMOTE, null, requestId, callback);
                } catch (AuthException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-1);
                    }
                }
            }
        });
    }

    /**
     * 远程控制开门
     *
     * @param bean     凭证
     * @param cmd      控制命令
     * @param cmdParam 命令参数
     * @param listener 回调
     * @throws AuthException
     */
    public void openDoor(final TerminusOpenAuthBean bean, RemoteControlCmd cmd, String cmdParam, final OpenDoorCallBack listener)
            throws AuthException {
        // sdkChecker runs inside openRemoteDoor. A fresh random request id is drawn for each call.
        openRemoteDoor(bean, cmd, cmdParam, new Random().nextInt(), listener);
    }

    /**
     * Hands the whole deviceInfo.mac cipher string and the stored user phone to
     * TslBluetoothManager. Its success and error code are forwarded unchanged.
     */
    private void openLocalLock(TerminusOpenAuthBean bean, final OpenDoorCallBack callback) throws AuthException {
        sdkChecker();
        if (bean == null) {
            throw new AuthException("The authBean is empty");
        }
        String phone = PrefsStore.getUserPhone(mContext);
        mTslBluetoothManager.openLock(bean.deviceInfo.mac, phone, new OpenCallback() {

            @Override
            public void onSuccess(Response response) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int errorCode) {
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /**
     * Sends cmd and cmdParam for the key through OpenAuthRequests with reqId. On success, the
     * caller is told first, and then any local Bluetooth open for the same lock is cancelled.
     */
    private void openRemoteDoor(final TerminusOpenAuthBean bean, RemoteControlCmd cmd, String cmdParam, int reqId, final OpenDoorCallBack callback)
            throws AuthException {
        sdkChecker();
        if (bean == null) {
            throw new AuthException("The authBean is empty");
        }
        OpenAuthRequests.sendRemoteControl(mContext, bean, cmd, cmdParam, reqId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast to Integer; its value is not used.
                handleSuccess((Integer) o);
            }

            public void handleSuccess(Integer integer) {
                if (callback != null) {
                    callback.onSuccess();
                }
                try {
                    // A failure to cancel is only printed, since the callback has already reported
                    // success.
                    cancelOpenDoor(bean);
                } catch (AuthException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (callback != null) {
                    // The request's error code is passed on unchanged; errorMsg is dropped.
                    callback.onFail(errorCode);
                }
            }
        });
    }

    /*===================分享================================*/

    /**
     * 获取一次性凭证密码
     *
     * @param authBean
     * @param callback
     * @throws AuthException
     */
    public void shareOneOffWithKey(TerminusOpenAuthBean authBean, ResultCallback<TslOneTimeAuthorizeResponse> callback) throws AuthException {
        // Requests a one-time password for the key; the result comes back only through callback.
        sdkChecker();
        if (authBean == null) {
            throw new AuthException("The cipher is empty");
        }
        OpenAuthRequests.getOncePassword(mContext, authBean, callback);
    }

    /**
     * 分享时段凭证
     *
     * @param bean     凭证
     * @param phone    手机号码
     * @param start    开始时间
     * @param end      结束时间
     * @param callBack 返回值
     * @throws AuthException
     */
    public void shareTimeQuantumWithKey(final TerminusOpenAuthBean bean, String phone, long start,
                                        long end, final ResultCallback<String> callBack) throws AuthException {
        sdkChecker();
        if (bean == null) {
            throw new AuthException("The authBean is empty");
        }
        if (TextUtils.isEmpty(phone)) {
            throw new AuthException("The phone is empty");
        }
        // end must be strictly after start: start 1000 with end 1000 is rejected as well.
        if (end <= start) {
            throw new AuthException("The end time must be greater than the start time.");
        }
        OpenAuthRequests.requestSecondAuth(mContext, bean, phone, start, end, callBack);
    }

    /**
     * 分享长期凭证
     *
     * @param authBean 凭证
     * @param phone    手机号码
     * @param callBack 返回值
     * @throws AuthException
     */
    public void sharePerpetualWithKey(final TerminusOpenAuthBean authBean, String phone, ResultCallback<String> callBack) throws AuthException {
        // Same checks as the time-window share, but without a time range.
        sdkChecker();
        if (authBean == null) {
            throw new AuthException("The authBean is empty");
        }
        if (TextUtils.isEmpty(phone)) {
            throw new AuthException("The phone is empty");
        }
        OpenAuthRequests.resetSecondAuth(mContext, authBean, phone, callBack);
    }

    /**
     * @return 是否正在开门
     */
    public boolean isOpening(TerminusOpenAuthBean authBean) throws AuthException {
        sdkChecker();
        // The cipher is parsed to get the Bluetooth address the manager tracks; an unparsable
        // cipher counts as not opening.
        if (TextUtils.isEmpty(authBean.deviceInfo.mac)) {
            throw new AuthException("The authBean is empty");
        }
        CipherBean cipherBean = Utils.parseCipher(authBean.deviceInfo.mac);
        if (cipherBean != null) {
            String address = cipherBean.getValue();
            return mTslBluetoothManager.isOpening(address);
        }
        return false;
    }

    /**
     * Stops a pending Bluetooth open for the key's lock, and does nothing when the cipher cannot
     * be parsed. openRemoteDoor calls this after a remote success.
     */
    public void cancelOpenDoor(TerminusOpenAuthBean authBean) throws AuthException {
        sdkChecker();
        if (TextUtils.isEmpty(authBean.deviceInfo.mac)) {
            throw new AuthException("The authBean is empty");
        }
        CipherBean cipherBean = Utils.parseCipher(authBean.deviceInfo.mac);
        if (cipherBean != null) {
            String address = cipherBean.getValue();
            mTslBluetoothManager.cancelLock(address);
        }
    }

    public List<TerminusOpenAuthBean> getAllKeys() throws AuthException {
        // The failure is printed and rethrown unchanged. Keys are read from the local database,
        // not requested again.
        try {
            sdkChecker();
        } catch (AuthException e) {
            e.printStackTrace();
            throw e;
        }
        return mKeysDB.getOpenAuths();
    }

    /**
     * 删除开门凭证
     *
     * @param authBean
     * @throws AuthException
     */
    public void deleteKey(TerminusOpenAuthBean authBean) throws AuthException {
        // The null check comes before sdkChecker, so a null bean fails even before init. Only the
        // local database entry is removed.
        if (authBean == null) {
            throw new AuthException("keyId is empty");
        }
        sdkChecker();
        mKeysDB.deleteOpenAuth(authBean);
    }
}
