/*
 * Collects analytics events (client start, register, login, logout, page transitions, custom
 * events) as string maps and passes each to EventUploader through recordEvent; a daemon Timer
 * calls uploadEvents every timeCell seconds. init must run first: it builds the per-type
 * EventConfig map and starts a background request whose reply can change frequencies, the upload
 * interval and offsetTime, the server-minus-device clock gap added to each "time" value. Session
 * state is shared across calls: logins and client events set lastTime_, recordPagepath tracks the
 * open page in vcA and timeA, and logout sends the session length and per-type counts, then resets
 * them. An async logout waits 30 s and is dropped if a login follows within that window.
 */
package matrix.sdk.count;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DalmeliaCount {
	private static final String ERROR_INIT_CONFIG_WITH_NULL = "DalmeliaCount configuration can not be initialized with null";
	/**
	 * Static and keyed by the six EventType values put in init; getConfigFromServer rewrites their
	 * frequency in place.
	 */
	private static Map<EventType, EventConfig> eventCofiger;
	private static EventUploader eventRecordManager;
	private Timer timer;
	/**
	 * Milliseconds to add to System.currentTimeMillis() to get server time; stays 0 until a reply
	 * carries a timestamp, so events recorded before then have the same time and timeClient.
	 */
	private static long offsetTime;

	/**
	 * Upload period in seconds; 60 unless the server sends a non-zero "time". It is read only when
	 * the upload timer is rescheduled.
	 */
	private int timeCell = 60;
	/**
	 * Logout instants captured by recordLogout; the delayed logout task and recordPagepath("END")
	 * read these fields instead of the current clock.
	 */
	private long logoutServertime = 0;
	private static String timeA = "";
	private static String timeClientA = "";
	private static String timeClientB = "";
	private static String vcA = "";
	/**
	 * 0 means no logout is waiting; recordLogin measures the gap from this value.
	 */
	private long logoutClienttime = 0;

	/**
	 * Device time in ms where the session span starts, set by recordLogin and recordClientEvent;
	 * unsentSessionLength_ holds the ms logout adds and is zeroed after each logout.
	 */
	private double lastTime_;
	private double unsentSessionLength_;
	// Configurations
	private DalmeliaCountConfiguration configuration;
	/**
	 * Allows exactly one retry of the config request when the reply has no timestamp.
	 */
	private boolean isSecondGetServer = true;

	/**
	 * Per-type counts since the last logout, reported in event_count and then zeroed; atomic
	 * because recording and the delayed logout run on different threads.
	 */
	private AtomicInteger countClientStart = new AtomicInteger();
	private AtomicInteger countRegister = new AtomicInteger();
	private AtomicInteger countLogin = new AtomicInteger();
	private AtomicInteger countLogout = new AtomicInteger();
	private AtomicInteger countPagepath = new AtomicInteger();
	private AtomicInteger countClientEvent = new AtomicInteger();

	/**
	 * Replaced by each async logout; volatile so recordLogin on another thread sees the newest
	 * timer to cancel.
	 */
	private volatile Timer logoutTimer;
	private DalmeliaCount() {
		eventCofiger = new HashMap<EventType, EventConfig>();
		logoutTimer = new Timer();
	}

	/**
	 * The holder class is initialized on the first call, which the JVM does once and
	 * thread-safely, so one instance exists per process.
	 */
	public static DalmeliaCount getInstance() {
		return InstanceHolder.instance;
	}

	private static class InstanceHolder {
		private static final DalmeliaCount instance = new DalmeliaCount();
	}

	/**
	 * Initializes DalmeliaCount sdk configurations.
	 * 
	 * @param configuration
	 *            The init configuration for DalmeliaCount.
	 * @throws IllegalStateException
	 *             if the argument is null.
	 */
	public synchronized void init(
			DalmeliaCountConfiguration configuration) {
		if (configuration == null) {
			throw new IllegalStateException(ERROR_INIT_CONFIG_WITH_NULL);
		}
		// The uploader is obtained before the map is filled because each EventConfig's limit comes
		// from its stored count.
		eventRecordManager = EventUploader.getInstance(configuration);
		this.configuration = configuration;

		// Frequencies default to 1 for login, logout, client_start and register and to 10 for
		// pagepath and client_event until the server reply overrides them.
		eventCofiger.put(EventType.login,
				new EventConfig(EventType.login, eventRecordManager
						.getEventCount(EventType.login), 1));
		eventCofiger.put(EventType.logout,
				new EventConfig(EventType.logout, eventRecordManager
						.getEventCount(EventType.logout), 1));
		eventCofiger.put(EventType.client_start, new EventConfig(
				EventType.client_start, eventRecordManager
						.getEventCount(EventType.client_start), 1));
		eventCofiger.put(EventType.register,
				new EventConfig(EventType.register, eventRecordManager
						.getEventCount(EventType.register), 1));
		eventCofiger.put(EventType.pagepath,
				new EventConfig(EventType.pagepath, eventRecordManager
						.getEventCount(EventType.pagepath), 10));

		eventCofiger.put(EventType.client_event, new EventConfig(
				EventType.client_event, eventRecordManager
						.getEventCount(EventType.client_event), 10));

		// Runs asynchronously: init returns before the reply, and the upload timer starts only
		// when that request thread finishes.
		getConfigFromServer();
	}

	/**
	 * Each public record method returns silently until init has set configuration.
	 */
	private boolean isInstanciated() {
		return configuration != null;
	}

    long getOffsetTime(){
        return offsetTime;
    }

	/** get config from server on sdk start **/
	private void getConfigFromServer() {
		// Network work runs off the caller's thread; any exception is printed and the finally
		// block still schedules uploads.
		Thread snsThread = new Thread() {
			public void run() {
				JSONObject jObject;
				DefaultHttpClient httpClient = null;
				try {
					jObject = new JSONObject();
					jObject.put("api", "getReportFreq");
					jObject.put("appid", configuration.appid);

					httpClient = new DefaultHttpClient();
					HttpPost request = new HttpPost(
							Util.server() + "/getApi");
					StringEntity se = new StringEntity(jObject.toString());
					request.setEntity(se);
					HttpResponse response = httpClient.execute(request);
					// A non-200 reply leaves frequencies, timeCell and offsetTime as they were.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						String result = EntityUtils.toString(
								response.getEntity(), "utf-8");
						JSONObject result_json = new JSONObject(result);
						Log.e("CountConfig", result_json.toString());
						// optInt gives 0 for a missing or non-numeric field, and 0 means keep the
						// current value.
						int register = result_json.optInt("register", 0);
						if (register != 0) {
							eventCofiger.get(EventType.register).frequency = register;
						}
						int client_start = result_json.optInt("client_start", 0);
						if (client_start != 0) {
							eventCofiger.get(EventType.client_start).frequency = client_start;
						}

						int logout = result_json.optInt("logout", 0);
						if (logout != 0) {
							eventCofiger.get(EventType.logout).frequency = logout;
						}

						int pagepath = result_json.optInt("pagepath", 0);
						if (pagepath != 0) {
							eventCofiger.get(EventType.pagepath).frequency = pagepath;
						}
						int login = result_json.optInt("login", 0);
						if (login != 0) {
							eventCofiger.get(EventType.login).frequency = login;
						}
						int client_event = result_json.optInt("client_event",
								0);
						if (client_event != 0) {
							eventCofiger.get(EventType.client_event).frequency = client_event;
						}

						int time = result_json.optInt("time", 0);
						if (time != 0) {
							timeCell = time;
						}

						long timestamp = result_json.optLong("timestamp", 0);

						if (timestamp != 0) {
							Log.d("CountSdk", "getserver1");
							// Example: a reply timestamp 60,000 ms ahead of the device clock sets
							// offsetTime to 60000, so each event's time runs one minute ahead of
							// its timeClient.
							offsetTime = timestamp - System.currentTimeMillis();
						} else {
							// Retries once by starting a second request thread; the flag is
							// cleared first so that thread cannot retry again.
							if (isSecondGetServer) {
								Log.d("CountSdk", "getserver2");
								isSecondGetServer = false;
								getConfigFromServer();
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
					// Runs on success or failure: any timer from an earlier run is cancelled and
					// replaced by a daemon timer whose first upload comes after one full period,
					// e.g. 60 * 1000 ms with the default timeCell.
					if (timer != null) {
						timer.cancel();
					}
					timer = new Timer(true);
					timer.scheduleAtFixedRate(new TimerTask() {
						public void run() {
							onTimer();
						}
					}, timeCell * 1000, timeCell * 1000);
				}
			}
		};
		snsThread.start();
	}

	public void recordClientStart(double lon, double lat) {
		if (!isInstanciated()) {
			return;
		}

		// Device details come from configuration; lon and lat are stored as String.valueOf text.
		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("device", configuration.device);
		ceil.put("os", configuration.os);
		ceil.put("os_version", configuration.os_version);
		ceil.put("resolution", configuration.resolution);
		ceil.put("network", configuration.network);
		ceil.put("carrier", configuration.carrier);
		ceil.put("lon", String.valueOf(lon));
		ceil.put("lat", String.valueOf(lat));

		try {
			// time is server-adjusted and timeClient is raw device time; a ParseException skips
			// the remaining time fields but the event is still recorded.
			ceil.put("time", Util.formatDate(new Date(System.currentTimeMillis()+offsetTime)));
			ceil.put("timeClient",
					Util.formatDate(new Date(System.currentTimeMillis())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.client_start, ceil);
		// Counted after recordEvent; the total feeds the next logout's event_count.
		countClientStart.incrementAndGet();
	}

	public void recordRegister(String uid, String type, double lon, double lat) {
		if (!isInstanciated()) {
			return;
		}

		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("uid", uid);
		ceil.put("type", type);
		ceil.put("lon", String.valueOf(lon));
		ceil.put("lat", String.valueOf(lat));

		try {
			ceil.put("time", Util.formatDate(new Date(System.currentTimeMillis()+offsetTime)));
			ceil.put("timeClient",
					Util.formatDate(new Date(System.currentTimeMillis())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.register, ceil);
		countRegister.incrementAndGet();
	}

	public void recordLogin(String uid) {
		if (!isInstanciated()) {
			return;
		}
		// Gap in whole seconds since the last logout; with logoutClienttime at 0 it equals the
		// current epoch seconds, so the login is always recorded.
		long delta_time = System.currentTimeMillis() / 1000
				- logoutClienttime / 1000;
		// Example: async logout at 100 s, login at 120 s gives 20 < 30, so the pending logout is
		// cancelled and no login is recorded; the old session simply continues.
		if (delta_time < 30) {
			if (logoutTimer != null) {
				logoutTimer.cancel();
			}
			logoutClienttime = 0;
			return;
		}

		// Starts the span logout will measure as the session length.
		lastTime_ = System.currentTimeMillis();
		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("uid", uid);
		try {
			ceil.put("time", Util.formatDate(new Date(System.currentTimeMillis()+offsetTime)));
			ceil.put("timeClient",
					Util.formatDate(new Date(System.currentTimeMillis())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.login, ceil);
		countLogin.incrementAndGet();
	}

	public void recordLogout(final String uid, boolean asyn) {
		if (!isInstanciated()) {
			return;
		}

		// Captured before either branch so both the immediate and the delayed logout report the
		// moment recordLogout was called.
		logoutServertime = System.currentTimeMillis()+offsetTime;
		logoutClienttime = System.currentTimeMillis();
		if (asyn) {
			// A new timer for each async logout, stored in logoutTimer so recordLogin can cancel
			// it.
			final Timer pendingTimer = new Timer();
			logoutTimer = pendingTimer;
			new Thread() {
				@Override
				public void run() {
					try {
						// If recordLogin cancels pendingTimer before this thread schedules,
						// schedule throws IllegalStateException and the logout never happens.
						pendingTimer.schedule(new TimerTask() {

							@Override
							public void run() {
								// The fields are read when the task fires, 30000 ms later, so a
								// later recordLogout call's times are the ones sent.
								logout(uid, logoutServertime, logoutClienttime);
								// Cancels its own timer so its thread ends after this single task.
								pendingTimer.cancel();
							}
						}, 30000L);
					} catch (IllegalStateException e) {
						// Already cancelled by a quick login, so nothing is scheduled.
					}
				}
			}.start();

		} else {
			logout(uid, logoutServertime, logoutClienttime);
			// Cleared so a login right after a synchronous logout is recorded as a new session
			// rather than merged.
			logoutClienttime = 0;
		}

	}

	private void logout(String uid, long logoutServertime, long logoutClienttime) {
		// Closes the open page interval first, using the logout times; this also bumps
		// countPagepath before the counts are read.
		recordPagepath(uid, "END");
		// Counted before the snapshot so this logout is included in its own event_count.
		countLogout.incrementAndGet();

		// Example: last lastTime_ at 1,000 ms and logout at 91,500 ms add 90,500 ms, sent below as
		// "90.5" because the division is on a double.
		unsentSessionLength_ += logoutClienttime - lastTime_;

		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("uid", uid);
		ceil.put("session", String.valueOf(unsentSessionLength_ / 1000));
		Map<String, String> event_count = new HashMap<String, String>();
		if (countClientStart.get() > 0) {
			event_count.put(EventType.client_start.name(),
					countClientStart.get() + "");
		}
		if (countRegister.get() > 0) {
			event_count.put(EventType.register.name(), countRegister.get() + "");
		}
		if (countLogin.get() > 0) {
			event_count.put(EventType.login.name(), countLogin.get() + "");
		}
		if (countLogout.get() > 0) {
			event_count.put(EventType.logout.name(), countLogout.get() + "");
		}
		if (countPagepath.get() > 0) {
			event_count
					.put(EventType.pagepath.name(), countPagepath.get() + "");
		}
		if (countClientEvent.get() > 0) {
			event_count.put(EventType.client_event.name(),
					countClientEvent.get() + "");
		}

		// Only types with a non-zero count appear; the nested map is stored as JSON text inside
		// the flat string map.
		ceil.put("event_count", new JSONObject(event_count).toString());

		try {
			ceil.put("time", Util.formatDate(new Date(logoutServertime)));
			ceil.put("timeClient", Util.formatDate(new Date(logoutClienttime)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.logout, ceil);

		// Clearing vcA makes the next recordPagepath open a fresh interval instead of linking to
		// the last session's page; the counters restart from zero.
		timeA = "";
		vcA = "";
		unsentSessionLength_ = 0;
		countClientStart.set(0);
		countLogin.set(0);
		countLogout.set(0);
		countPagepath.set(0);
		countRegister.set(0);
		countClientEvent.set(0);

	}

	/**
	 * 
	 * @param uid
	 *            用户唯一标示
	 * @param eventid
	 *            event id
	 * @param expand
	 *            自定义内容
	 */
	public void recordClientEvent(String uid, String eventid, String expand) {
		if (!isInstanciated()) {
			return;
		}

		// Moves the session start too, so a later logout's span runs from this event.
		lastTime_ = System.currentTimeMillis();
		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("uid", uid);
		ceil.put("eventid", eventid);
		ceil.put("expand", expand);
		try {
			ceil.put("time", Util.formatDate(new Date(System.currentTimeMillis()+offsetTime)));
			ceil.put("timeClient",
					Util.formatDate(new Date(System.currentTimeMillis())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.client_event, ceil);
		countClientEvent.incrementAndGet();
	}

	public void recordPagepath(String uid, String vcB) {
		if (!isInstanciated()) {
			return;
		}

		// Empty or null page names are ignored and leave the open page unchanged.
		if(TextUtils.isEmpty(vcB)){
			return;
		}
		
		// No page open: remember this one and its entry times. If logout's END arrives here, vcA
		// just becomes "END" and logout clears it right after.
		if ("".equals(vcA)) {
			vcA = vcB;
			try {
				timeA = Util.formatDate(new Date(System.currentTimeMillis()+offsetTime));
				timeClientA = Util.formatDate(new Date(System
						.currentTimeMillis()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else if (!vcB.equals(vcA)) {
			String timeB = "";
			try {
				timeB = Util.formatDate(new Date(System.currentTimeMillis()+offsetTime));
				timeClientB = Util.formatDate(new Date(System
						.currentTimeMillis()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// END takes the logout instants so the last interval ends exactly at logout.
			if (vcB.equals("END")) {
				try {
					timeB = Util.formatDate(new Date(logoutServertime));
					timeClientB = Util.formatDate(new Date(logoutClienttime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// Example: "Home" at 10:00 then "Detail" at 10:05 sends Home→Detail with timeA 10:00
			// and timeB 10:05; Detail then becomes the open page starting at 10:05.
			pagepath(uid, timeA, timeClientA, timeB, timeClientB, vcA, vcB);
			vcA = vcB;
			timeA = timeB;
			timeClientA = timeClientB;
		}
	}

	private void pagepath(String uid, String timeA, String timeClientA,
			String timeB, String timeClientB, String vcA, String vcB) {
		Map<String, String> ceil = new HashMap<String, String>();
		ceil.put("uid", uid);
		ceil.put("timeA", timeA);
		ceil.put("timeClientA", timeClientA);
		ceil.put("timeB", timeB);
		ceil.put("timeClientB", timeClientB);
		ceil.put("vcA", vcA);
		ceil.put("vcB", vcB);
		ceil.put("sdkVersion", "1.3.0");
		recordEvent(EventType.pagepath, ceil);
		countPagepath.incrementAndGet();
	}

	/**
	 * Called by the upload timer every timeCell seconds on its daemon thread.
	 */
	private void onTimer() {
		eventRecordManager.uploadEvents();
	}

	private void recordEvent(EventType eType, Map<String, String> ceil) {
		// A class-wide lock serializes adds from caller threads and the delayed logout thread and
		// keeps each add paired with its log.
		synchronized (DalmeliaCount.class) {
			eventRecordManager.addEvent(eType, ceil);
			Util.sendLogToDemo(EventType.nameOf(eType.getCode()),
					ceil.toString());
		}
	}

	public void setPrintLog(boolean printLog) {
		LogSwitch.printLog = printLog;
	}
}
