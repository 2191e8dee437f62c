/*
 * Opens doors for KeyBean keys through the package-private openLocalLock and openRemoteDoor, which
 * OpenDoorScanListener calls. The local path hands the key's cipher to TslBluetoothManager, and
 * the remote path goes through RemoteOpenRequest. All three door methods first pass sdkChecker,
 * which reads this class's own static INIT flag, separate from the one in TerminusOpenSDK.
 */
package com.dorsario.lock.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.dorsario.lock.library.Response;
import com.dorsario.lock.library.OpenCallback;
import com.dorsario.lock.library.TslBluetoothManager;
import com.dorsario.lock.library.domain.CipherBean;
import com.dorsario.lock.library.util.Utils;
import com.dorsario.lock.sdk.check.AuthException;
import com.dorsario.lock.sdk.check.AuthChecker;
import com.dorsario.lock.sdk.key.RemoteOpenRequest;
import com.dorsario.lock.sdk.key.ResultCallback;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.prefs.PrefsStore;

public class TerminusSDK {

    private Context mContext;
    private static boolean DEBUG_LOG = true;
    private static boolean ONLINE_SERVER = false;
    private static boolean INIT = false;
    private AuthChecker mSdkCheckManager;
    private TslBluetoothManager mTslBluetoothManager;

    private void sdkChecker() throws AuthException {
        if (!INIT) {
            throw new AuthException("please INIT first");
        }
        if (!mSdkCheckManager.isAuthorized()) {
            throw new AuthException();
        }
    }


    /**
     * 取消正在进行的开门
     *
     * @param keyBean 凭证
     */
    public void cancelOpenDoor(KeyBean keyBean) throws AuthException {
        sdkChecker();
        // An empty cipher fails; one that cannot be parsed does nothing.
        if (TextUtils.isEmpty(keyBean.cipher)) {
            throw new AuthException("cipher is empty");
        }
        CipherBean cipherBean = Utils.parseCipher(keyBean.cipher);
        if (cipherBean != null) {
            String address = cipherBean.getValue();
            mTslBluetoothManager.cancelLock(address);
        }
    }

    final void openLocalLock(KeyBean keyBean, final OpenDoorCallBack callback) throws AuthException {
        sdkChecker();
        if (keyBean == null) {
            throw new AuthException("The keyBean is empty");
        }
        String phone = PrefsStore.getUserPhone(mContext);
        // The cipher and the stored user phone go to the Bluetooth manager, whose result is
        // forwarded to callback unchanged.
        mTslBluetoothManager.openLock(keyBean.cipher, phone, new OpenCallback() {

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

    final void openRemoteDoor(final KeyBean keyBean, int reqId, final OpenDoorCallBack callback) throws AuthException {
        sdkChecker();
        if (keyBean == null) {
            throw new AuthException("The keyBean is empty");
        }
        // On success, any local Bluetooth open for the same lock is cancelled before the caller is
        // told, the reverse of the order in TerminusOpenSDK. The result is cast to String and
        // otherwise unused.
        RemoteOpenRequest.openRemote(mContext, keyBean, reqId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((String) o);
            }

            public void handleSuccess(String result) {
                try {
                    cancelOpenDoor(keyBean);
                } catch (AuthException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFail(errorCode);
                }
            }
        });
    }
}
