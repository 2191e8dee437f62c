package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorsatec.sdk.security.base.util.Log2;
import com.dorsatec.sdk.security.base.a.RsaCipher;
import com.dorsatec.sdk.security.base.volley.RequestQueue;
import com.dorsatec.sdk.security.base.volley.Response;
import com.dorsatec.sdk.security.base.volley.VolleyError;
import com.dorsatec.sdk.security.base.volley.toolbox.Volley;
import com.dorsatec.sdk.security.base.volley.toolbox.d_2;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one device-id request and reports the outcome to the handler. The reply is a Bundle entry
 * under messageKey holding a JSON string with code, message and data.
 */
public class DeviceIdRequest implements Runnable {
	private Context context;
	private Handler handler;
	private String requestUrl;
	private Map<String, String> requestParams;
	private RequestQueue requestQueue;
	private String key;
	private String messageKey;
	private URL url;
	private URL backupUrl;
	private String tag;
	private String sign;

	/**
	 * The key argument becomes messageKey, the Bundle key for replies. The key field set by setKey
	 * is separate.
	 */
	public DeviceIdRequest(Context context, String url, Map<String, String> params, String tag, Handler handler, String key) {
		this.handler = handler;
		this.requestUrl = url;
		this.requestParams = params;
		this.messageKey = key;
		this.tag = tag;
		this.context = context;
	}

	@Override
	public void run() {
		d_2 requset = new d_2(1, requestUrl, requestParams, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						DeviceIdRequest.this.onResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DeviceIdRequest.this.onError(error);
					}
				});

		// The queue is created on the first run and reused by later runs of the same instance.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		requset.a(true);
		requestQueue.add(requset);
	}

	public void onResponse(JSONObject response) {
		try {
			Log2.info("DeviceId.log", "Key:" + messageKey + ",Response from caesar:" + response.toString());
			Log2.debug("response return", new Date().toString());

			boolean error = false;
			// Local storage is only touched when the response has "status". Otherwise the response
			// goes to the handler unchanged.
			if (response.has("status")) {
				Map<String, String> infoMap = new HashMap<String, String>();
				ArrayList<String> keyList = new ArrayList<String>();
				keyList.add("app-type");
				keyList.add(DeviceInfoUtil.uuidKey);
				Map<String, String> _infoMap = DeviceInfoUtil.readStoredMap(context, keyList);
				String _appType = _infoMap.get("app-type");
				// A missing or empty stored app-type means the store is incomplete. The full
				// stored info is then reloaded so the write below rewrites all of it, and the uuid
				// is always rewritten.
				if (_appType == null || "".equals(_appType)) {
					error = true;
					infoMap = DeviceInfoUtil.readStoredInfo(context);
				}
				
				if (response.has("uuid")) {
					String uuidKeyEncrypted = response.getString("uuid");
					// The uuid arrives RSA-encrypted. The decrypted value replaces it in the
					// response sent to the handler.
					String uuidKey = RsaCipher.decrypt(uuidKeyEncrypted);
					response.put("uuid", uuidKey);
					Log2.debug("uuid", "\""+uuidKey+"\"");

					String uuid = _infoMap.get(DeviceInfoUtil.uuidKey);
					// The uuid is stored only if absent, different or the store is incomplete. The
					// save time is refreshed on every response carrying a uuid.
					if (uuid == null || !uuid.equals(uuidKey) || error) {
						infoMap.put(DeviceInfoUtil.uuidKey, uuidKey);
					}
					infoMap.put(DeviceInfoUtil.timeSaveKey, System.currentTimeMillis()+"");
				}
				if (!infoMap.isEmpty()) {
					DeviceInfoUtil.writeStoredMap(context, infoMap);
				}
			}

			handler.sendMessage(createMessage(messageKey, 2015000, "Success", response.toString()));
		} catch (Exception e) {
			// Decrypt, JSON or storage failures are reported as errors instead of success, so each
			// response yields one message.
			onError(e);
		}
	}

	/**
	 * A JSON failure is only printed, so the Bundle may then hold a partial object.
	 */
	private Message createMessage(String key, int code, String message, String data) {
		Message m = new Message();
		Bundle bundle = new Bundle();

		JSONObject finalJSON = new JSONObject();
		try {
			finalJSON.put("code", code);
			finalJSON.put("message", message);
			finalJSON.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		bundle.putString(key, finalJSON.toString());

		m.setData(bundle);
		return m;
	}

	private void onError(Throwable error) {
		Throwable exp = error;
		Log2.info("DeviceId.log", "Exception." + exp.getCause() + exp.getMessage());

		String _msg = error.getMessage();

		// Unmatched errors get 20151002. Host or connection failures give 20151000, socket timeout
		// 20151005, connect timeout 20151006 and JSON errors 20151001. Error replies always have
		// empty data.
		int _code = 20151002;
		Throwable cause = (error instanceof VolleyError && error.getCause() != null) ? error.getCause() : error;

		if (cause instanceof HttpHostConnectException
				|| cause instanceof UnknownHostException) {
			_code = 20151000;

		} else if (cause instanceof SocketTimeoutException) {
			_code = 20151005;

		} else if (cause instanceof ConnectTimeoutException) {
			_code = 20151006;

		} else if (cause instanceof JSONException) {
			_code = 20151001;
		}

		handler.sendMessage(createMessage(messageKey, _code, _msg, ""));
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public void setBackupUrl(URL backupUrl) {
		this.backupUrl = backupUrl;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
