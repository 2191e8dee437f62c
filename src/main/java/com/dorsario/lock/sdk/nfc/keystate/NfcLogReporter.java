/*
 * Saves the outcome of an NFC key use as a local log entry. report acts only when keyBean is
 * non-null and verified is true. In that case buildKeyLog fills an entry from the key repository
 * or the key's own cipher, adding timing, transport, manifest and device details, and then report
 * sets c and saves the entry.
 */
package com.dorsario.lock.sdk.nfc.keystate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorsario.lock.library.DeviceInfo;
import com.dorsario.lock.library.domain.CipherInfo;
import com.dorsario.lock.library.domain.DBKeyLogBean;
import com.dorsario.lock.library.domain.KeyLogBean;
import com.dorsario.lock.library.key.LockKey;
import com.dorsario.lock.library.report.KeyLogStore;
import com.dorsario.lock.library.store.KeyRepository;
import com.dorsario.lock.library.util.Utils;
import com.dorsario.lock.library.util.GsonProvider;
import com.dorsario.lock.sdk.log.LogUtil;
import com.dorsario.lock.sdk.key.bean.KeyBean;

/**
 * 钥匙使用结果上报
 */

public class NfcLogReporter {

    public static void report(Context context, KeyBean keyBean, boolean verified) {


        if (keyBean != null) {
            TextUtils.isEmpty(keyBean.nfcState.message);
            if(verified) {
                KeyLogBean keyLog = buildKeyLog(keyBean, context);
                // c is 2003 when nfcState.verified is set and 4001 otherwise; the verified
                // parameter only decides whether anything is saved.
                keyLog.c = keyBean.nfcState.verified ? 2003 : 4001;
                try {
                    // l and c are passed separately next to the whole entry as JSON; a save
                    // failure is logged and not rethrown.
                    KeyLogStore.getInstance(context).save(new DBKeyLogBean(keyLog.l, keyLog.c, GsonProvider.get().toJson(keyLog)));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.error("NfcLibrary", "report error", e);
                }
            }
        }
    }

    private static KeyLogBean buildKeyLog(final KeyBean key, final Context context) {
        KeyLogBean keyLog = new KeyLogBean();
        keyLog.q = key.mac;
        // e is 0 for a stored key, 1 otherwise; a stored key's a, b and d come from the repository
        // looked up by mac, others from the bean and its parsed cipher.
        keyLog.e = key.isStoredKey ? 0 : 1;
        if(key.isStoredKey){
            LockKey keyObject = KeyRepository.getInstance(context).getKey(key.mac);
            keyLog.a = keyObject.getKeyId();
            keyLog.b = keyObject.getCipherType();
            keyLog.d = keyObject.isAdmin() ? 1 : 0;
        }else{
            CipherInfo dkc = Utils.parseCipher(key.cipher);
            keyLog.a = key.keyId;
            // The cipher type must parse as an integer, or NumberFormatException leaves report,
            // whose try covers only the save.
            keyLog.b = Integer.parseInt(dkc.getCipherType());
            keyLog.d = 0;
        }
        keyLog.m = "0";
        // Example: beginTime 1000 and endTime 1350 give f = 350; after a state reset both are -1,
        // giving 0.
        keyLog.f = key.nfcState.endTime - key.nfcState.beginTime;
        keyLog.l = System.currentTimeMillis() / 1000;
        final boolean supportL = Utils.supportsBle(context, keyLog.q);
        keyLog.i_3 = supportL ? "4.0" : "3.0";
        keyLog.h_3 = supportL ? "BLE" : "SPP";
        keyLog.t = 0;
        keyLog.k = "NFC";
        try {
            // j comes from a manifest meta-data entry, with a fixed default when it is absent or
            // empty; if the package is not found, j stays unset.
            final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            final String productKey = appInfo.metaData != null
                    ? appInfo.metaData.getString("TERMINUS_PRODCUTKEY") : null;
            if (!TextUtils.isEmpty(productKey)) {
                keyLog.j = productKey;
            } else {
                keyLog.j = "tsl_official";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        keyLog.r = DeviceInfo.getDeviceModel(context);
        keyLog.s = DeviceInfo.getSystemVersion(context);
        keyLog.p = DeviceInfo.getAppVersion(context);
        keyLog.o = DeviceInfo.getDeviceId(context);

        // Colons are stripped only after supportsBle has used q, so that check sees the value as
        // given; "AA:BB:CC" becomes "AABBCC".
        if (!TextUtils.isEmpty(keyLog.q)) {
            keyLog.q = keyLog.q.replaceAll(":", "");
        }

        return keyLog;
    }

}
