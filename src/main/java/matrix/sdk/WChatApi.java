/*
 * Declares the client-facing SDK operations: login variants returning AuthResultData, sending
 * text, voice and files, downloads, generic HTTP calls, traffic and event recording, and
 * conference room control. Only signatures are given here. Most operations declare WChatException,
 * and many take an expireSeconds value of the kind ShortConnect passes to withTimeout.
 */
package matrix.sdk;

import java.util.List;
import java.util.Map;

import matrix.sdk.data.AuthResultData;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.NetworkType;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.util.ApiHttpClient;

/**
 * The abstract modifiers on the interface and its methods add nothing, since interface methods are
 * implicitly public and abstract.
 */
public abstract interface WChatApi {
	public abstract void active();
	
	/**
	 * The three login routes differ only in credentials: account and password, an oauth type with
	 * an authorization code, or appid, state and wxcode; all share autologin and expireSeconds.
	 */
	public abstract AuthResultData authUser(String user, String password, boolean autologin, int expireSeconds) 
			throws WChatException;

	public abstract AuthResultData OauthUser(String oauthType, String authCode, boolean autologin, int expireSeconds) 
			throws WChatException;
	
	public abstract AuthResultData WeixinAuthUser(String appid, String state, String wxcode, boolean autologin, int expireSeconds) 
			throws WChatException;
	
	public abstract void resetPassword(String account, String password)
			throws WChatException;
	
	/**
	 * sendFile is the only send operation returning int rather than boolean; it takes an offset
	 * and an extras array, where forwardFile takes width, height and size instead.
	 */
	public abstract int sendFile(String fromId, String toId, String uuid, String fileName,
			MetaMessageType fileType, int[] extras, ConvType convType, byte[] gcm, byte[] extra, int offset)
			throws WChatException;
	
	/**
	 * Unlike the other send operations it takes no fromId, convType or extra bytes, and the notice
	 * type is a plain int.
	 */
	public abstract boolean sendNoticeMessage(String toId, int noticeType, String text)
			throws WChatException;

	public abstract boolean sendText(String fromId, String toId,
			String text, ConvType convType, byte[] extra, int expireSeconds)
			throws WChatException;
	
	public abstract boolean sendMixedText(String fromId, String toId,
			String text, ConvType convType, byte[] extra, int expireSeconds)
			throws WChatException;
	
	public abstract boolean sendVoice(String fromId, String toId,
			byte[] voice, ConvType convType, byte[] extra, int expireSeconds)
			throws WChatException;

	/**
	 * Deprecated like the recordEvent and recordPagePath overloads, yet implementations must still
	 * provide it.
	 */
	@Deprecated
	public abstract boolean uploadContact(String uid, String phoneJson, int expireSeconds)
			throws WChatException;

	/**
	 * Voice is sent either whole through sendVoice or in pieces, each piece carrying the same id,
	 * a segcount and a finish flag with its data.
	 */
	public abstract boolean sendVoiceContinue(String uid, String toId, String id, int segcount, boolean finish, byte[] data,
			ConvType convType, byte[] extra, int expireSeconds)
			throws WChatException;

	public abstract boolean forwardFile(String fromId, String toId, String uuid, String fileName,
			MetaMessageType fileType, ConvType convType, byte[] gcm, byte[] extra, int width, int height, int size)
			throws WChatException;

	/**
	 * downloadFile takes no expireSeconds, unlike downloadAllFile, and selects content by
	 * gcmindex, a messageType array, counts and index.
	 */
	public abstract boolean downloadFile(String uid, String id, int gcmindex, int[] messageType, 
			int counts, int index)
			throws WChatException;

	public abstract boolean downloadAllFile(String uid, String id, int expireSeconds)
			throws WChatException;
	
	/**
	 * The four overloads share url, params, requestType, serverType, paramName, streamData, uid
	 * and expireSeconds, and add headers, a callback or both; ShortConnect.shortConnect takes the
	 * same arguments except serverType.
	 */
	public abstract boolean commonInterface(String url, String params, RequestType requestType,
			ServerType serverType, String paramName, byte[] streamData, String uid, int expireSeconds) 
			throws WChatException;

	public abstract boolean commonInterface(String url, String params, RequestType requestType,
			ServerType serverType, String paramName, byte[] streamData, String uid,
			Map<String, String> headers, int expireSeconds) 
			throws WChatException;

	public abstract boolean commonInterface(String url, String params, RequestType requestType,
			ServerType serverType, String paramName, byte[] streamData, String uid,
			Map<String, String> headers, ApiHttpClient.HttpCallback callback, int expireSeconds) 
			throws WChatException;

	public abstract boolean commonInterface(String url, String params, RequestType requestType,
			ServerType serverType, String paramName, byte[] streamData, String uid,
			ApiHttpClient.HttpCallback callback, int expireSeconds) 
			throws WChatException;

	public abstract NetworkType getNetworkType();

	public abstract String getMtoken();
	
    public abstract String getUID();

	public abstract String getXWVersionInfo();
	
	@Deprecated
	public abstract void recordEvent(String event, int duration);
	
	@Deprecated
	public abstract void recordEvent(String event, int duration, double logSize);
	
	@Deprecated
	public abstract void recordEvent(String event, Map<String,String> attrs, int duration);
	
	@Deprecated
	public abstract void recordEvent(String event, Map<String,String> attrs, int duration, double logSize);
	 
	/**
	 * Traffic is counted separately for images, other data and third-party data, each as a long
	 * byte count.
	 */
	public abstract void recordImgBytes(long bytes);
	
	public abstract void recordOthersBytes(long bytes);

	public abstract void recordThirdpartyBytes(long bytes);
	
	@Deprecated
	public abstract void recordPagePath(String pageName, Map<String,String> attrs, int durationSec);
	
	public abstract void conferenceRequestRoom(String roomname);
	
	public abstract void conferenceRoommateList(String roomname, String nextkey);

	/**
	 * Conference operations return void, and their list arguments are raw List with no declared
	 * element type.
	 */
	public abstract void conferenceInviteUsers(List uids, String roomname, String nextkey);

	public abstract void conferenceKick(List modInfo, String roomname);
	
	public abstract void conferenceMute(List muteInfo, String roomname);
	
	public abstract void conferenceUnmute(List unmuteUid, String roomname);
}
