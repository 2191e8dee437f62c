/*
 * Android service that owns a DalmeliaPushManager connection, registers itself as its packet
 * listener and rebroadcasts each received PayLoadMessage within the app's own package. onCreate
 * sets up the connectivity receiver, the preferences wrapper and the manager. onStartCommand arms
 * a ten-minute wakeup alarm and then connects through handleCommand, using either the host from
 * the start intent or the one saved in SharedPrefsWrapper. onDestroy cancels that alarm,
 * unregisters the receiver, disconnects and ends the process. Bound clients reach the service
 * through the ISocketService binder, which keeps their callbacks in a RemoteCallbackList.
 */
package com.dalmelia.push.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.SystemClock;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkReceiver;
import com.dalmelia.push.util.PacketListener;
import com.dalmelia.push.util.SharedPrefsWrapper;

public class DalmeliaPushService extends Service implements PacketListener {

	private NetworkReceiver receiver = new NetworkReceiver();

	/**
	 * Static, so every instance method uses the manager created by the latest onCreate;
	 * handleCommand depends on onCreate having set it.
	 */
	private static DalmeliaPushManager wPush;

	private SharedPrefsWrapper sharedPrefsWrapper;

	/**
	 * Built once and then reused, so the alarm cancelled in onDestroy uses the same PendingIntent
	 * that onStartCommand scheduled.
	 */
	PendingIntent restartServicePendingIntent = null;

	AlarmManager alarmService = null;

	@Override
	public void onCreate() {
		Log.w("onCreate");
		super.onCreate();
		// The service enters the foreground only below API 18, using a bare Notification with id
		// 1414.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			startForeground(1414, new Notification());
		}

		// broadcast网络状态
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		intentFilter.setPriority(1000);
		registerReceiver(receiver, intentFilter);

		// The wrapper must exist before handleCommand runs, because that method reads or writes
		// the saved host and log flag.
		sharedPrefsWrapper = new SharedPrefsWrapper(this);
		// 实例化推送管理类
		wPush = new DalmeliaPushManager(this);
		// 添加接受推送结点回调
		wPush.addPacketListener(this);
	}

	// 处理服务器推送结点
	@Override
	public void processPacket(PayLoadMessage packet) {
		// Called for each decoded push payload; it logs the alert and broadcasts the whole
		// message.
		Log.e(packet.alert);
		String appId = packet.appId;
		// A missing, empty or hyphenated appId falls back to "1". For example, appId "a-b" goes
		// out on action me.dalmelia.push.action.1, while "7" goes out on
		// me.dalmelia.push.action.7.
		if (appId == null || appId.equals("") || appId.contains("-")) {
			appId = "1";
		}
		Intent intent = new Intent("me.dalmelia.push.action." + appId);
		// setPackage limits delivery to receivers in this app's own package.
		intent.setPackage(getPackageName());
		Bundle b = new Bundle();
		// The message travels as a Serializable extra under the key "payload", and receivers must
		// read it back by that key.
		b.putSerializable("payload", packet);

		intent.putExtras(b);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		Log.w("onDestroy");
		// Mirrors onCreate: foreground state is dropped only on the same older API levels that
		// entered it.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			stopForeground(true);
		}

		try {
			// If onStartCommand never ran, an equivalent PendingIntent (same action, package and
			// request code 0) is built here so that the cancel still matches any pending alarm.
			if (restartServicePendingIntent == null) {
				Intent restartServiceIntent = new Intent("me.dalmelia.PushService.BIND");
				restartServiceIntent.setPackage(this.getPackageName());

				Bundle b = new Bundle();
				b.putBoolean("ALARM_RESTART_SERVICE", true);
				restartServiceIntent.putExtras(b);
				restartServicePendingIntent = PendingIntent.getService(this.getApplicationContext(), 0, restartServiceIntent, 0);
			}
			if (alarmService == null) {
				alarmService = (AlarmManager) this.getApplicationContext().getSystemService(ALARM_SERVICE);
			}
			// Cancelling the wakeup alarm stops the ten-minute restart from bringing the service
			// back after this destroy.
			alarmService.cancel(restartServicePendingIntent);
		} catch (Exception e) {
		}

		// 释放关联
		try {
			if (receiver != null) {
				// The receiver is unregistered through DalmeliaPushManager's static context rather
				// than through this service; any exception is swallowed.
				DalmeliaPushManager.context.unregisterReceiver(receiver);
			}

		} catch (Exception e) {

		}
		// The push connection is closed before the process ends.
		wPush.disconnect();
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.w("onBind");
		// Only an intent whose action equals this class's fully qualified name receives the
		// binder; any other bind request gets null.
		if (DalmeliaPushService.class.getName().equals(intent.getAction())) {
			return mBinder;
		}
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.w("onStartCommand");

		// Each start command moves the wakeup alarm to 10*60*1000 = 600000 ms of elapsed realtime
		// from now, because set replaces an alarm with a matching PendingIntent. If the service is
		// not started again before then, the alarm starts it with ALARM_RESTART_SERVICE.
		try {
			// 告诉系统，如果service进程被杀，10分钟后重启这个服务
			if (restartServicePendingIntent == null) {
				Intent restartServiceIntent = new Intent("me.dalmelia.PushService.BIND");
				restartServiceIntent.setPackage(this.getPackageName());
				Bundle b = new Bundle();
				b.putBoolean("ALARM_RESTART_SERVICE", true);
				restartServiceIntent.putExtras(b);
				restartServicePendingIntent = PendingIntent.getService(this.getApplicationContext(), 0, restartServiceIntent, 0);
			}
			if (alarmService == null) {
				alarmService = (AlarmManager) this.getApplicationContext().getSystemService(ALARM_SERVICE);
			}
			alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10*60*1000, restartServicePendingIntent);
		} catch (Exception e) {
		}
		handleCommand(intent);
		// START_STICKY asks the system to recreate the service after it is killed and to call
		// onStartCommand with a null intent, which handleCommand treats as a restart.
		return START_STICKY;
	}

	private void handleCommand(Intent intent) {
		// There are three cases. Extras holding pushServerHost are a first start from a client,
		// and their values are saved. Extras holding ALARM_RESTART_SERVICE come from the alarm and
		// reuse the saved values. A null intent, or one without extras, also reuses the saved
		// values. Extras with neither key do nothing.
		Log.v("handleCommand() pid:" + android.os.Process.myPid() + " tid:" + android.os.Process.myTid());
		if (null != intent && null != intent.getExtras()) // 客户端Service第一次启动
		{
			Bundle extras = intent.getExtras();
			if (extras.containsKey("pushServerHost")) {
				String pushServerHost = extras.getString("pushServerHost");
				boolean isLogEnable = extras.getBoolean("isLogEnable");
				// The host is connected first and saved afterwards, so a later alarm or system
				// restart reconnects to this same host.
				wPush.connect(pushServerHost);
				Log.logFlag = isLogEnable;
				// 保存
				sharedPrefsWrapper.setPushServerHost(pushServerHost);
				sharedPrefsWrapper.setLogEnable(isLogEnable);

			} else if (extras.containsKey("ALARM_RESTART_SERVICE")) { // 系统alrm重启service
				String pushServerHost = sharedPrefsWrapper.getPushServerHost();
				boolean isLogEnable = sharedPrefsWrapper.getLogEnable();
				wPush.connect(pushServerHost);
				Log.logFlag = isLogEnable;
			}
		} else { // 系统重启service, intent不存在

			String pushServerHost = sharedPrefsWrapper.getPushServerHost();
			boolean isLogEnable = sharedPrefsWrapper.getLogEnable();
			wPush.connect(pushServerHost);
			Log.logFlag = isLogEnable;
		}

	}

	/**
	 * Holds the callbacks that bound clients register through mBinder; RemoteCallbackList drops an
	 * entry when its client's process dies.
	 */
	private final ClientCallbackList<ISocketServiceCallback> mCallbacks = new ClientCallbackList<ISocketServiceCallback>();

	/**
	 * Subclassed only to log when a registered client dies, before delegating to the default
	 * handling.
	 */
	private class ClientCallbackList<E extends IInterface> extends RemoteCallbackList<E> {
		public ClientCallbackList() {
			super();
		}

		@Override
		public void onCallbackDied(E callback) {
			Log.v("CusRemoteCallbackList onCallbackDied 1");
			super.onCallbackDied(callback);
		}

		@Override
		public void onCallbackDied(E callback, Object cookie) {
			Log.v("CusRemoteCallbackList onCallbackDied 2");
			super.onCallbackDied(callback, cookie);
		}
	}

	private ISocketService.Stub mBinder = new ISocketService.Stub() {

		@Override
		public int request(Bundle params) {
			byte[] data = params.getByteArray("data");
			return 0;
		}

		@Override
		public void registerCallback(Bundle params, ISocketServiceCallback cb) {
			// Null callbacks are ignored. register returns false when the callback is already
			// present or the list has been killed, and that result is what gets logged.
			if (cb != null) {
				Log.v("registerCallback isRegistered" + mCallbacks.register(cb));
			}
		}

		@Override
		public void unregisterCallback(Bundle params, ISocketServiceCallback cb) {
			if (cb != null) {
				Log.v("registerCallback isUnregistered" + mCallbacks.unregister(cb));
			}
		}

	};
}
