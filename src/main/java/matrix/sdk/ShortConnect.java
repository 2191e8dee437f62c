/*
 * Sends signed HTTP requests and routes each response either to the caller's callback or, as a
 * notice, onto NotifyCenter.clientNotifyChannel. shortConnect picks the final URL and decides
 * whether the call is a history fetch. shortUrlConnect then parses the query string into a map,
 * adds X-Sign and X-Timestamp headers, attaches any binary payload and runs the request
 * asynchronously. Without a callback, ordinary text responses become weibo notices, history bytes
 * are decoded into a HistoryMessage list, and errors become exception notices with code 610.
 */
package matrix.sdk;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.sdk.handler.SyncDecoder;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.HistoryMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.FolderID;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.util.ApacheHttpClient;
import matrix.sdk.util.ApiHttpClient;
import matrix.sdk.util.ApiHttpClient.HttpCallback;
import matrix.sdk.util.ManagerCenter;
import matrix.sdk.util.SignEncrypter;

public class ShortConnect {
	/**
	 * Prefix for relative URLs only; resetBaseUrl replaces it with managerCenter.getUrl().
	 */
	private String baseUrl = DalmeliaInfo.serverIpShort;
	private ApiHttpClient httpClient = new ApacheHttpClient();
	protected ManagerCenter managerCenter = ManagerCenter.getInstance();
	
	public void resetBaseUrl() {
		this.baseUrl = managerCenter.getUrl();
	}

	public boolean shortConnect(String url, Map<String, String> headers, String params,
					   RequestType requestType, String paramName, byte[] streamData, String uid, HttpCallback callback, int expireSeconds) {

		if (url.contains("http://") && url.contains("getHistoryMessage")) {
			return shortUrlConnect(url, headers, params, requestType, paramName, streamData, uid, callback, true, expireSeconds);
		}

		// A URL with neither scheme is appended to baseUrl unchanged, e.g. "/user/info" becomes
		// baseUrl + "/user/info".
		if (!url.contains("http://") && !url.contains("https://")) {
			return shortUrlConnect(baseUrl + url, headers, params, requestType, paramName, streamData, uid, callback, false, expireSeconds);
		} else {
			return shortUrlConnect(url, headers, params, requestType, paramName, streamData, uid, callback, false, expireSeconds);
		}
	}

	public boolean shortUrlConnect(String url, Map<String, String> headers, String params,
					   RequestType requestType, String paramName, byte[] streamData, String uid, final HttpCallback callback, boolean isHistory, int expireSeconds) {

		Map<String, Object> httpParams = new HashMap<String, Object>();
		if (null != params && params.length() > 0) {
		
			// Example: "a=1&b=x%20y&c&d=e=f" gives a="1", b="x y", c="" and d="e=f", since the
			// limit of 2 keeps later '=' inside the value; a repeated key keeps its last value.
			String[] args = params.split("&");
			for (int i = 0; i < args.length; i++) {
				String[] kv = args[i].split("=", 2);
				if (kv.length < 2 && kv.length > 0) {
					httpParams.put(kv[0], "");
				} else {
					httpParams.put(kv[0], URLDecoder.decode(kv[1]));
				}
			}
		}

		try {
			// Signing happens before streamData is added, so the signature covers only the text
			// params and the timestamp in seconds. The caller's headers map is changed in place,
			// and any failure here, including a null map, is swallowed with no signature headers
			// added.
			long ts = System.currentTimeMillis() / 1000L;
			headers.put("X-Sign", SignEncrypter.sha1Sign(httpParams, ts));
			headers.put("X-Timestamp", String.valueOf(ts));
		} catch (Exception e) {
		}

		if (streamData != null && streamData.length > 0) {
			httpParams.put(paramName, streamData);
		}

		ApiHttpClient.RequestBuilder requestBuilder;
		if (requestType == RequestType.GET) {
			requestBuilder = httpClient.buildGet(url);
		} else {
			requestBuilder = httpClient.buildPost(url);
		}

		// A supplied callback receives the response for history and ordinary URLs alike, so
		// notices below are posted only when callback is null.
		if (callback != null) {
			requestBuilder.withHeader(headers).withParam(httpParams).withTimeout(expireSeconds).executeAsync(callback);
		} else if (!isHistory) {
			requestBuilder.withHeader(headers).withParam(httpParams).withTimeout(expireSeconds).executeAsync(new HttpCallback() {

				@Override
				public void onResponse(String response) {
					try {
						DalmeliaNotice notice = new DalmeliaNotice(NoticeType.weibo, response, uid);
						NotifyCenter.clientNotifyChannel.add(notice);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onResponse(byte[] response) {
				}

				@Override
				public void onError(Exception e) {
					e.printStackTrace();
					WChatException exception = new WChatException(uid, e, 610);
					DalmeliaNotice notice = new DalmeliaNotice(NoticeType.exception, exception, exception.getMessage());
    				NotifyCenter.clientNotifyChannel.add(notice);
				}
			});
		} else {
			// History uses the byte-returning call because the body is parsed as a protobuf
			// SyncResp; the String onResponse is left empty.
			requestBuilder.withHeader(headers).withParam(httpParams).withTimeout(expireSeconds).executeAsyncWithByteReturn(new HttpCallback() {

				@Override
				public void onResponse(String response) {

				}

				/**
				 * Decodes the history sync response and posts the messages as a history notice.
				 */
				@Override
				public void onResponse(byte[] response) {
					try {
						// A null body or a parse failure still posts a historymessage notice, with
						// an empty list or with the entries decoded before the failure.
						List<HistoryMessage> list = new ArrayList<HistoryMessage>();
						if (null != response) {
							try {
								WChatMessage.SyncResp md = WChatMessage.SyncResp.parseFrom(response);
								String folderId = md.getFolderId();
								// Tags in the folder id are checked in the order conv, group, sub;
								// a folder id with none of them stays single.
								ConvType convType = ConvType.single;
								if (folderId.contains(FolderID.CONV_TAG)) {
									convType = ConvType.single;
								} else if (folderId.contains(FolderID.GROU_TAG)) {
									convType = ConvType.group;
								} else if (folderId.contains(FolderID.SUB_TAG)) {
									convType = ConvType.sub;
								}

								List<WChatMessage.Meta> metaList = md.getServerChangesList();
								HistoryMessage hmessage = null;
								for (WChatMessage.Meta metaMsg : metaList) {
									hmessage = null;
									// The message type is the first byte of the meta's type field;
									// an empty field throws and stops decoding at that entry.
									MetaMessageType messageType = MetaMessageType.valueOf(metaMsg.getType().toByteArray()[0]);
									if (MetaMessageType.text == messageType) {
										hmessage = new HistoryMessage(NoticeType.textmessage, SyncDecoder.getTextMsg(metaMsg, convType));
									} else if (MetaMessageType.mixed == messageType) {
										hmessage = new HistoryMessage(NoticeType.mixedtextmessage, SyncDecoder.getTextMsg(metaMsg, convType));
									} else if (MetaMessageType.voice == messageType) {
										hmessage = new HistoryMessage(NoticeType.audiomessage, SyncDecoder.getAudioMsg(metaMsg, convType));
									} else if ((MetaMessageType.image == messageType) || (MetaMessageType.video == messageType) || (MetaMessageType.file == messageType) || (MetaMessageType.audio == messageType)) {
										hmessage = new HistoryMessage(NoticeType.filemessage, SyncDecoder.getFileMsg(metaMsg, convType));
									} else if (MetaMessageType.property == messageType) {
										hmessage = new HistoryMessage(NoticeType.GMembers, metaMsg.getId());
									}
									// Unmatched types add a null entry, so each decoded server
									// change yields one list slot; property entries carry only the
									// meta id.
									list.add(hmessage);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						DalmeliaNotice notice = new DalmeliaNotice(NoticeType.historymessage, list, uid);
						NotifyCenter.clientNotifyChannel.add(notice);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(Exception e) {
					WChatException exception = new WChatException(uid, e, 610);
					DalmeliaNotice notice = new DalmeliaNotice(NoticeType.exception, exception, exception.getMessage());
    				NotifyCenter.clientNotifyChannel.add(notice);
				}
			});
		}
		// True is returned before the asynchronous request completes, whatever its outcome.
		return true;
	}
}
