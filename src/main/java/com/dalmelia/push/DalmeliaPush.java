/*
 * Starts and binds the push Service and registers a callback with it. connect stores the context,
 * starts the service with host and log-flag extras, then binds; once binding completes, the
 * connection listener wraps the binder and registers the callback. disconnect reverses these
 * steps. All fields are static, so every caller in the process shares them.
 */
package com.dalmelia.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalmelia.push.service.ISocketService;
import com.dalmelia.push.service.ISocketServiceCallback;
import com.dalmelia.push.service.DalmeliaPushService;

public class DalmeliaPush {
    private static Context mContext = null;
    /**
     * Non-null only after onServiceConnected, until onServiceDisconnected or disconnect clears it.
     */
    private static ISocketService mService = null;
    // Setting butler.push.host, defaulting to the push server's name.
    public static String pushServerIp = System.getProperty("butler.push.host", "push.example");
    public static String testPushServerIp = "test.push.example";

    /**
     * Kept as one static instance because unbindService in disconnect must receive the same
     * ServiceConnection that bindService got in connect.
     */
    private static ServiceConnection conn = new ServiceConnection() {
        /**
         * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 这将返回一个客户端接口 调用ISocketService方法
            mService = ISocketService.Stub.asInterface(service);
            // A failure here is only printed, leaving mService set with no callback registered.
            try {
                // 回调函数的注册
                mService.registerCallback(null, mCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 当与Service之间的连接丢失的时候会调用该方法，这种情况经常发生在Service所在的进程崩溃或者被Kill的时候调用，
         * 此方法不会移除与Service的连接，当服务重新启动的时候仍然会调用 onServiceConnected()。
         * @param name 丢失连接的组件名称
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {

                mService.unregisterCallback(null, mCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mService = null;
        }
    };

    /**
     * Its response method is empty, so every Bundle the service sends through this callback is
     * dropped.
     */
    private static ISocketServiceCallback mCallBack = new ISocketServiceCallback.Stub() {

        @Override
        public void response(Bundle response) {
        }
    };


    /**
     * Extras pass the host and log flag to DalmeliaPushService; the context is kept statically until
     * disconnect.
     */
    public static boolean connect(Context context, String pushServerHost, boolean logEnable) {
        try {
            mContext = context;

            Intent intent = new Intent(mContext, DalmeliaPushService.class);
            Bundle bundle = new Bundle();
            bundle.putString("pushServerHost", pushServerHost);
            bundle.putBoolean("isLogEnable", logEnable);

            intent.putExtras(bundle);

            // Starting before binding keeps the service running after an unbind until stopService
            // is called, which disconnect does.
            mContext.startService(intent);
            // True only means the bind request was accepted; mService is set later, in
            // onServiceConnected.
            return mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);

        } catch (Exception e) {
            return false;
        }
    }

    public static void disconnect(Context context) {
        try {
            if (mContext == null) {
                // Used when connect has not stored a context or a previous disconnect cleared it.
                mContext = context.getApplicationContext();
            }
            if( mService != null ){
                mService.unregisterCallback(null, mCallBack);
                mService = null;
            }

            // Steps run as unregister, unbind, stop; an exception at any step is swallowed and
            // skips the remaining ones, including clearing mContext.
            mContext.unbindService(conn);

            mContext.stopService(new Intent(mContext, DalmeliaPushService.class));
            mContext = null;

        } catch (Exception e) {
        }
    }


}
