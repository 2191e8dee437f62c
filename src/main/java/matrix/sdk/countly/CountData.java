/*
 * Serializable holder for one count record: app key, user id, device id, timestamp, SDK version,
 * session markers, events and metrics. The fields are public. The no-argument constructor leaves
 * the strings null and the timestamp 0, while the other constructor assigns every field.
 */
package matrix.sdk.countly;

import java.io.Serializable;

/**
 * 统计数据
 */
public class CountData implements Serializable {
	/**
	 * A fixed id means serialization does not derive one from the class shape; changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 3822996065287330289L;
	
	public String app_key;
	public String uid;
	public String device_id;
	public long timestamp;
	public String sdk_version;
	public String begin_session;
	public String session_duration;
	public String end_session;
	public String events;
	public String metrics;
	
	public CountData(){
		
	}
	
	/**
	 * 统计数据
	 * @param app_key 账号
	 * @param device_id 设备id
	 * @param timestamp 时间戳
	 * @param sdk_version sdk的版本
	 */
	public CountData(String app_key, String uid, String device_id, long timestamp
			, String sdk_version, String begin_session, String session_duration
			, String end_session, String events, String metrics){
		this.app_key = app_key;
		this.uid = uid;
		this.device_id = device_id;
		this.timestamp = timestamp;
		this.sdk_version = sdk_version;
		this.begin_session = begin_session;
		this.session_duration = session_duration;
		this.end_session = end_session;
		this.events = events;
		this.metrics = metrics;
	}

}
