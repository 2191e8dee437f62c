/*
 * Holds the SDK's single session state (server addresses, credentials, device and platform info,
 * connection and auth flags) and drives connecting and reconnecting. startConnection checks
 * Android connectivity, opens the socket through start, and when the result allows it runs
 * reAuthWChat. reAuthWChat queues a handshake on the store's messageQ and waits on its
 * syncBlockingQ for the reply. reConnectLater schedules startConnection on a three-thread
 * scheduled pool with stepped delays, keeping at most one pending retry through a marker in the
 * store's tagTimeList. getHandshakeReq turns the stored fields into request headers. setDeviceInfo
 * has to run before setPlatformInfo, which reads the device's udid and type.
 */
package matrix.sdk.util;

import android.app.Application;
import android.net.NetworkInfo;

import com.google.protobuf.ByteString;

import java.net.InetSocketAddress;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import matrix.sdk.ServerType;
import matrix.sdk.DalmeliaInfo;
import matrix.sdk.countly.Countly;
import matrix.sdk.countly.OpenUDID_manager;
import matrix.sdk.message.NetworkType;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.Weimi;

import org.json.JSONObject;

public class ManagerCenter {
	public static int UDP_MediaPort = 5050;
	/**
	 * First port start tries. It is public and static, so it can be changed before a connection is
	 * opened.
	 */
	public static int UDP_WchatPort = DalmeliaInfo.serverPortLong;
	private static ManagerCenter managerCenter;
	/**
	 * Key in wChatStore.tagTimeList for the scheduled retry: reConnectLater refuses to schedule
	 * while it is present, and the retry task removes it when it runs.
	 */
	protected static String retryConnectMsgid = "retry_msg_01";
	private static WChatStore wChatStore = WChatStore.getWChatStore();
    /**
     * Count of retries scheduled since the last success, used to pick the next delay; it is
     * static, zeroed in the constructor and by reSetRetryCon.
     */
    protected static int retryConnectTimes;
	/*内部属性*/
	/**
	 * 服务器IP
	 */
	private String serverIp;
	private String apiServerIp;
	/**
	 * 网络类型
	 */
	private int netType = 100;
	/**
	 * 数据发送推荐大小 单位字节
	 */
	private int sliceSize = 51200;
	/**
	 * 数据最大长度
	 */
	private int metaMaxLength = 51200; 
	/**
	 * 协议版本
	 */
	private byte protocolVersion = 10;
	/**
	 *当前用户UID
	 */
	private String uid;
	/**
	 * 当前会话 token
	 */
	private volatile String token;
	/**
	 * 用户名和密码，加密后保存
	 */
	private String usernameAndPassword;

	/**
	 * sdk 版本
	 */
	public String sdkVersion = "3.9.15";
	/**
	 * 格式：sdk版本-sdk名称-udid-设备类型-渠道
	 */
	private String useragent = "";
	/**
	 * 语言
	 */
	private String language = "";
	/**
	 * FAPP_ID
	 */
	public String appId;
	/**
	 * 渠道
	 */
	private String channel = "";
	/**
	 * 客户端ID
	 */
	public String clientId;
	/**
	 * API供应商
	 */
	private String provider = "";
	/**
	 * 第三方登录 openId
	 */
	private String openId = "";
	
	/**
	 * 设备信息
	 */
	private DeviceInfo deviceInfo;
	/**
	 * 认证类型:MAuth,Basic,OAuth 等
	 */
	private String authType;

	private boolean authHeader = false;
	
	private String refreshToken;
	
	private boolean isOauth = false;
	
	/**
	 * Gates reconnection in reConnectLater and re-authentication in startConnection; volatile
	 * because timer threads read it.
	 */
	private volatile boolean authed = false;
	/**
	 * 是否连接到服务器
	 */
	private volatile boolean connected = false;
	/**
	 * Holds the RSA-encrypted value from setOtoken, returned as the auth header for the OAuth
	 * family of auth types.
	 */
	private String otoken;
	/**
	 * current connection network type.
	 */
	private volatile NetworkType netWorkType = NetworkType.NONE;	
	/**
	 * Needed by NetworkUtil and UniqueID, so setContext must be called before connecting or
	 * building a handshake.
	 */
	private Application mContext;
	public boolean isBackground = false;
	/**
	 * Created once in the constructor with three threads; runs the delayed retry tasks from
	 * reConnectLater.
	 */
	public ScheduledExecutorService scheduledTimer;
	/**
	 * Private Constructors
	 */
	private ManagerCenter(){
		retryConnectTimes = 0;
		scheduledTimer = Executors.newScheduledThreadPool(3);
	}
	/**
	 * Lazily creates the instance on the first call; every later call returns that same object.
	 */
	public static ManagerCenter getInstance(){
		if (managerCenter == null) {
			managerCenter = new ManagerCenter();
		}		
		return managerCenter;
	}

	String getUsernamePassword() {
		return usernameAndPassword;
	}

    /**
     * Encrypts the joined form "username:password"; getAuthHeader returns it for Basic-family auth
     * types. An encryption failure is rethrown with code 604, keeping the original as its cause.
     */
    public void setUsernamePassword(String username, String password) throws WChatException {
		try {
			this.usernameAndPassword = RsaTool.encryptPassword(username + ":" + password);	
		} catch (WChatException e) {
			throw new WChatException(e.getMessage(), e, 604);
		}
	}
	
	public void reSetRetryCon(){
	  retryConnectTimes = 0;
	}
	public void reConnectLater()
	{				
		//如果认证未通过，则不用重连
		if ((!isAuthed()&&!isBackground) || scheduledTimer == null || isConnected()) {
			if(DebugConfig.DEBUG)
			{
				System.out.println("不重连。。。"+isAuthed()+isConnected()+managerCenter.getNetworkType().toString());
			}
			DalmeliaNotice msg = new DalmeliaNotice(
					NoticeType.logging, "不重连。。。"+"isAuthed()="+isAuthed()+" isConnected()="+isConnected()+" NetworkType="+managerCenter.getNetworkType().toString(), "");
			NotifyCenter.clientNotifyChannel.add(msg);
		}
		
		else{
			 int delaySeconds = 0;
	           
	           if (wChatStore.tagTimeList.containsKey(retryConnectMsgid)) {
	    			if (DebugConfig.DEBUG) {
	    				System.out.println("reConnect had the one timer in queue.");
	    			}
	    			DalmeliaNotice msg = new DalmeliaNotice(
	    					NoticeType.logging,"reConnect had the one timer in queue.","");
					NotifyCenter.clientNotifyChannel.add(msg);
	    			return ;
	    		}
	    		
	    		// Backoff by attempt: 1s, 3s, 8s and 15s for the first four retries, then 30s for
	    		// each one after. For example, after four scheduled retries the counter is 4 and
	    		// the delay is 30 seconds.
	    		switch (retryConnectTimes) {
				case 0:
					delaySeconds = 1;
					break;
				case 1:
					delaySeconds = 3;
					break;
				case 2:
					delaySeconds = 8;
					break;
				case 3:
					delaySeconds = 15;
					break;
				default:
					delaySeconds = 30;
					break;
				}
	    		// Incremented when scheduling rather than when the task runs, so a chained call
	    		// from the task picks the next longer delay.
	    		retryConnectTimes++;	    		
	    		if(wChatStore != null)
				wChatStore.resetCurrentResources();
	            if (DebugConfig.DEBUG) {               
	                System.out.println("reConnect with time : " + delaySeconds);
	            }
	            DalmeliaNotice msg = new DalmeliaNotice(
						NoticeType.logging,Thread.currentThread().getName()+"reConnect with time: "+delaySeconds ,"");
	            NotifyCenter.clientNotifyChannel.add(msg);
	            // The task removes the marker first so its own nested reConnectLater call is not
	            // rejected as a duplicate. After a failed connect it retries only while Android
	            // still reports a connected network; otherwise retrying stops until another call
	            // starts it. A success resets the counter.
	            final TimerTask connectTimer = new TimerTask() {

					@Override
					public void run() {
						wChatStore.tagTimeList.remove(retryConnectMsgid);
						if(!managerCenter.startConnection(true))
						{
							NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(mContext);
							if(networkInfo != null && networkInfo.isConnected()){
								reConnectLater();
							}
						}else
						{
							reSetRetryCon();
						}
					}
				};
	     
				ScheduledFuture<?> timerHandle =  scheduledTimer.schedule(connectTimer,
						delaySeconds, TimeUnit.SECONDS);	            
	             // Storing the future under the marker key is what makes a second call return
	             // early while this retry waits.
	             wChatStore.tagTimeList.put(retryConnectMsgid, timerHandle);
			}
	                 
	}
	/**
	 * Synchronized so a retry task and a direct caller cannot open the socket at the same time.
	 * Returns true at once if already connected. With no network it sets the type to NONE and
	 * returns false without touching the connected flag.
	 */
	public synchronized boolean startConnection(boolean reconnect) {
		if (isConnected()) {
			if(DebugConfig.DEBUG)
			{
				System.out.println("网络正在运行！");
			}
			return isConnected();	
		}
		NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(mContext);
		if (networkInfo != null && networkInfo.isConnected()) {
			NetworkType netName = NetworkUtil.getNetworkTypeName(networkInfo);			
			// Stored before start, because start reads the network type to decide whether to try
			// the extra ports.
			managerCenter.setNetworkType(netName);
			if(DebugConfig.DEBUG)
				System.out.println("开始连接");
			boolean isConnection = start(getServerIp());		
			if (isConnection) {
				if(DebugConfig.DEBUG)
				{
					System.out.println("网络连接启动成功！停止端口轮询");
				}
				DalmeliaNotice msg = new DalmeliaNotice(
						NoticeType.logging,Thread.currentThread().getName()+"停止端口轮询 startConnection()=="+isConnected(),"");
				NotifyCenter.clientNotifyChannel.add(msg);
				
			}
			// Set before re-authentication because reAuthWChat keeps waiting only while
			// isConnected is true.
			setConnected(isConnection);				
			// Since && binds tighter than ||, re-auth runs when connected and either already
			// authenticated, or reconnecting in the background with a non-null auth header.
			if (!isConnected() || !(reconnect&&isBackground&&getAuthHeader()!=null || isAuthed())) {
				if (DebugConfig.DEBUG) {
					System.out.println(isConnected() + " "
							+ (getAuthHeader() != null));
				}
			}else
			{
				if (DebugConfig.DEBUG) {
					System.out.println("重连成功，开始重新认证。。。");
				}
				reSetRetryCon();
				// Only 200 and 400 are acted on: 200 resets the store's connection state and
				// fetches unread items, and 400 (reply timeout) marks the connection down and
				// returns false. Codes 401, 402 and 403 leave the connection marked up.
				int state = reAuthWChat();
				switch (state) {
				case 200:
					wChatStore.resetConnectionState();
					WChatUtil.getUnreadItem();
					break;
				case 400:
					setConnected(false);
					return isConnected();
				}	
				
			}
		}else
		{
			managerCenter.setNetworkType(NetworkType.NONE);
			return false;
		}
		return isConnected();
	}

	/**
	 * 与微米建立连接，依次尝试 9090，WIFI 下再尝试 8080 和 443 端口
	 *
	 */
	boolean start(String ip){
		// Tries UDP_WchatPort first. Only on WIFI does it go on to 8080 and then 443; on any other
		// network type one failure returns false.
		if(SocketConnection.start(new InetSocketAddress(ip, UDP_WchatPort)))
		{
			  return true;
		}else if(getNetworkType().equals(NetworkType.WIFI))
		{
		    if(SocketConnection.start(new InetSocketAddress(ip, 8080)))
			{
				  return true;
			}else{
				 return SocketConnection.start(new InetSocketAddress(ip, 443));
			}
		}
		return false;
	}
	
	/**
	 * Returns 200 on success, 400 if no reply comes within 30 seconds, 401 for a non-200 reply,
	 * 402 for handshakeCode 600, and otherwise 403, which covers not being connected and being
	 * interrupted.
	 */
	public int reAuthWChat() {		
		byte[] content = DalmeliaUtil.generateRequestEntityHandshake("3");
		MessageEntity messageEntity = new MessageEntity(content);		
		if (DebugConfig.DEBUG) {
			System.out.println("reAuthWChat BasicHandShake ");
		}
		DalmeliaNotice msg = new DalmeliaNotice(
				NoticeType.logging, Thread.currentThread().getName()+"reAuthWChat BasicHandShake ","");
		NotifyCenter.clientNotifyChannel.add(msg);
		int state = 403;	
		try {
			// Emptying the sync queue before sending keeps an old reply from being taken as the
			// answer to this handshake.
			wChatStore.syncBlockingQ.clear();
			wChatStore.messageQ.put(messageEntity);
			msg = new DalmeliaNotice(
					NoticeType.logging, Thread.currentThread().getName()+"reAuthWChat messageQ.put 成功 ","");
			NotifyCenter.clientNotifyChannel.add(msg);
			while (isConnected()) {
				// Waits up to 30 seconds per reply and then drops anything else queued. A 200
				// reply whose callback id is not "3" is ignored and the loop waits again.
				Weimi.DalmeliaPacket r = wChatStore.syncBlockingQ.poll(30, TimeUnit.SECONDS);
				wChatStore.syncBlockingQ.clear();
				if (r == null) {
					if (DebugConfig.DEBUG) {
						System.out.println("reAuthWChat processing timeout.");
					}
					msg = new DalmeliaNotice(
							NoticeType.logging, Thread.currentThread().getName()+"reAuthWChat processing timeout.","");
					NotifyCenter.clientNotifyChannel.add(msg);
					state = 400;
					break;
				}
				if (r.getCode() != 200) {
					if (DebugConfig.DEBUG) {
						System.out.println("reAuthWChat processing not 200 ok.");
					}
									
					msg = new DalmeliaNotice(
							NoticeType.logging, "reAuthWChat processing not 200 ok.","");
					NotifyCenter.clientNotifyChannel.add(msg);
				
					// A rejected handshake also posts an authLapse notice, so listeners learn that
					// the credentials no longer work.
					msg = new DalmeliaNotice(NoticeType.authLapse, null ,null);
					NotifyCenter.clientNotifyChannel.add(msg);
					state = 401;
					break;
				}else
				{
					String callBackId = r.getCallbackId();
					msg = new DalmeliaNotice(
							NoticeType.logging, "CallBackId====="+callBackId,"");
					NotifyCenter.clientNotifyChannel.add(msg);
					// "3" matches the id the handshake was built with above, which ties this reply
					// to this request.
					if ("3".equals(callBackId)) {					
						if (r.getContent() != null) {
							try {
								String text = r.getContent().toStringUtf8();
								if (text.length() > 0) {
									JSONObject jsonMsg = new JSONObject(text);
									// A handshakeCode of 600 is passed on as a type-2 system
									// notice carrying the server's content to the uid, and the
									// result is 402 instead of success; the break leaves the while
									// loop.
									if (jsonMsg.has("handshakeCode")
											&& 600 == jsonMsg
													.getInt("handshakeCode")) {
										String noticeText = "{\"type\":2, \"from\":\"system\", \"content\":\""
												+ jsonMsg.getString("content")
												+ "\", \"to\":\"" + r.getUid() + "\"}";
										msg = new DalmeliaNotice(
												NoticeType.notice, noticeText , "");
										NotifyCenter.clientNotifyChannel.add(msg);
										state = 402;
										break;
									}
								}
							} catch (Exception e) {
								msg = new DalmeliaNotice(
										NoticeType.logging, Thread.currentThread().getName()+"====="+e.getMessage() ,"");
								NotifyCenter.clientNotifyChannel.add(msg);
								e.printStackTrace();
							}
						}

						msg = new DalmeliaNotice(
								NoticeType.reconnected, "", "");
						NotifyCenter.clientNotifyChannel.add(msg);

						if (DebugConfig.DEBUG) {
							System.out.println("重新认证成功 ，reconnected");
						}
						msg = new DalmeliaNotice(
								NoticeType.logging, "重新认证成功 reAuthWChat processing successfully" ,"");
						NotifyCenter.clientNotifyChannel.add(msg);
						// The new session token is taken from the reply's text field.
						setToken(r.getText());
						state = 200;
						break;				
					}
				}
			}

		} catch (InterruptedException e) {
			msg = new DalmeliaNotice(
					NoticeType.logging, Thread.currentThread().getName()+"====重新认证被中断"+e.getMessage()+e.getCause() ,"");
			NotifyCenter.clientNotifyChannel.add(msg);
			e.printStackTrace();			
		} 
		return state;
	}
	/**
	 * Synchronized on the instance, like startConnection, so stopping cannot interleave with an
	 * attempt to connect.
	 */
	public synchronized void stopConnection() {
		SocketConnection.stop();
	}
	/**
	 * 清除用户数据
	 *
	 */
	public void clear(){
		if(DebugConfig.DEBUG)
			System.out.println("Clear managerCenter information");
		SocketConnection.stop();
		usernameAndPassword = null;
		token = null;
		deviceInfo = null;
	}
	

	public String getServerIp() {
		return serverIp;
	}
	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
	public NetworkType getNetworkType() {
		return netWorkType;
	}
	public void setNetworkType(NetworkType networkType) {
		this.netWorkType = networkType;
	}
	public int getSliceSize() {
		return sliceSize;
	}
	public void setSliceSize(int sliceSize) {
		this.sliceSize = sliceSize;
	}
	public int getMetaMaxLength() {
		return metaMaxLength;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		if (DebugConfig.DEBUG) {
			System.out.println("setToken : " + token);
		}
		this.token = token;
	}

	/**
	 * Public precondition check: throws code 603 until setDeviceInfo has been called.
	 */
	public void checkDeviceInfo() throws WChatException {
		if (deviceInfo == null) {
			throw new WChatException("请先设置设备信息", 603);
		}
	}
	
	/**
	 * Validates deviceType through CheckUtil, then overwrites udid with the OpenUDID value, or
	 * with the "REPLACE_UDID" placeholder that getUseragent swaps out once OpenUDID is ready.
	 */
	public void setDeviceInfo(DeviceInfo deviceInfo) throws WChatException {
		checkDeviceInfo(deviceInfo);
		deviceInfo.udid =!OpenUDID_manager.isInitialized() ?"REPLACE_UDID": OpenUDID_manager.getOpenUDID();		
		this.deviceInfo = deviceInfo;

	}

	/**
	 * Reads deviceInfo, so setDeviceInfo must come first. A null client id fails with 603. Dashes
	 * in the device type become spaces, which keeps '-' as the field separator: sdkName "demo",
	 * type "X-1", channel "web" give "3.9.15-demo-<udid>-X 1-web". The platform picks the
	 * long-connection server, API server and Countly config, and each case turns on debug output.
	 */
	public void setPlatformInfo(String sdkName, ServerType platform,
			String language, String channel,String uclient,String fApp) throws WChatException {
		
		if(uclient == null)
			throw new WChatException("请设置ClientId", 603);
		clientId = uclient;
		appId = fApp;
		useragent = sdkVersion + "-"+ sdkName+ "-"+deviceInfo.udid+"-"+deviceInfo.deviceType.replace("-", " ")+"-"+channel;		
		this.language = language;
		this.channel = channel;
		switch (platform) {
		case dalmeliaPlatform:
			setServerIp(DalmeliaInfo.serverIpLong);
			DebugConfig.DEBUG = true;
			apiServerIp = DalmeliaInfo.serverIpShort;	
			Countly.sharedInstance().setConfig(DalmeliaInfo.countlyServerURL, uclient);
			break;
		case dalmeliaTestPlatform:
			setServerIp(DalmeliaInfo.testServerIpLong);
			DebugConfig.DEBUG = true;
			apiServerIp = DalmeliaInfo.testServerIpShort;	
			Countly.sharedInstance().setConfig(DalmeliaInfo.testCountlyServerURL, uclient);
			break;
		case dalmeliaDevPlatform:
			setServerIp(DalmeliaInfo.testServerIpLong);
			DebugConfig.DEBUG = true;
			apiServerIp = DalmeliaInfo.devServerIpShort;
			Countly.sharedInstance().setConfig(DalmeliaInfo.testCountlyServerURL, uclient);
		}
	}
	
	public String getUrl(){
		return apiServerIp;
	}
	public String getUseragent() {
		// Patches the placeholder once OpenUDID is ready and writes the result back, so the
		// replacement happens only once.
		if (useragent.contains("REPLACE_UDID") && OpenUDID_manager.isInitialized())
		{
			useragent = useragent.replaceFirst("REPLACE_UDID", OpenUDID_manager.getOpenUDID());
		}
		
		return useragent;
	}
	public String getLanguage() {
		return language;
	}
	public String getChannel() {
		return channel;
	}

	private void checkDeviceInfo(DeviceInfo deviceInfo) throws WChatException {
		CheckUtil.StringCheck(deviceInfo.deviceType, "deviceType");
	}

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * 认证类型: MAuth,Basic,OAuth 等
	 */
	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
	String getOtoken() {
		return otoken;
	}

	public void setOtoken(String otoken) throws WChatException {
		try {
			this.otoken = RsaTool.encryptPassword(otoken);
		} catch (WChatException e) {
			throw new WChatException(e.getMessage(), e, 604);		
		}
	}
	/**
	 * Chooses the credential by auth-type prefix: MAuth gives the token, the Basic family the
	 * encrypted username and password, the OAuth family the encrypted otoken. It returns null for
	 * a null or unrecognised type.
	 */
	public String getAuthHeader(){
		if(authType!=null){
		if(authType.startsWith("MAuth")){
		    return getToken();
		}else if(authType.startsWith("Basic")||authType.startsWith("MBasic")||authType.startsWith("WBasic")||authType.startsWith("MWBasic"))
			return getUsernamePassword();
		else if(authType.startsWith("OAuth")||authType.startsWith("MOAuth")||authType.startsWith("WOAuth")||authType.startsWith("MWOAuth"))
			return getOtoken();
		}
		return null;
	}

	public void setRefreshToken(String refreshToken){
		this.refreshToken = refreshToken;
	}
	/**
	 * Returned only for OAuth-family auth types, so the Refresh-Token header is left out for the
	 * others.
	 */
	public String getRefreshToken(){
		if(authType!=null&&
				(authType.startsWith("OAuth")||authType.startsWith("MOAuth")||authType.startsWith("WOAuth")||authType.startsWith("MWOAuth"))){
			return refreshToken;
		}
		return null;
	}
	public boolean isAuthHeader() {
		return authHeader;
	}
	public void setAuthHeader(boolean authHeader) {
		this.authHeader = authHeader;
	}
	public boolean isConnected() {
		return connected;
	}
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	public boolean isAuthed() {
		return authed;
	}
	public void setAuthed(boolean authed) {
		this.authed = authed;
	}
	public int getNetType() {
		return netType;
	}
	public void setNetType(int netType) {
		this.netType = netType;
	}
	public boolean isOauth() {
		return isOauth;
	}
	public void setOauth(boolean isOauth) {
		this.isOauth = isOauth;
	}
	public void setContext(Application context){
		mContext = context;
	}
	public Application getContext(){
		return mContext;
	}
	/**
	 * Builds the handshake headers; for example, type "MAuth" with token "abc" gives authorization
	 * "MAuth abc". Null values are skipped, and openId and provider are also skipped when empty,
	 * their default. ndeviceid is always added.
	 */
	protected Weimi.HttpReq.Builder getHandshakeReq() {
		Weimi.HttpReq.Builder builder = Weimi.HttpReq.newBuilder();
		// 认证头：认证类型 + 认证信息
		if(getAuthType() != null && getAuthHeader() != null)
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
					.setName(ByteString.copyFromUtf8("authorization"))
					.setValue(ByteString.copyFromUtf8(getAuthType()+" "+ getAuthHeader())));

		
		if (getUseragent() != null)
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
				.setName(ByteString.copyFromUtf8("X-WVersion"))
				.setValue(ByteString.copyFromUtf8(getUseragent())));
		if (getLanguage() != null) {
			builder.addHeaders(Weimi.Attribute.newBuilder()
					.setName(ByteString.copyFromUtf8("Accept-Language"))
					.setValue(ByteString.copyFromUtf8(getLanguage())));
		}
		
		if (getRefreshToken() != null)
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
				.setName(ByteString.copyFromUtf8("Refresh-Token"))
				.setValue(ByteString.copyFromUtf8(getRefreshToken())));
		if(clientId != null)
			builder.addHeaders(
					Weimi.Attribute.newBuilder().setName(ByteString.copyFromUtf8("X-Client-ID"))
							.setValue(ByteString.copyFromUtf8(clientId)));
		if (appId != null)
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
							.setName(ByteString.copyFromUtf8("X-APP-ID"))
							.setValue(ByteString.copyFromUtf8(appId)));

		if (getOpenId() != null && !getOpenId().equals(""))
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
				.setName(ByteString.copyFromUtf8("openId"))
				.setValue(ByteString.copyFromUtf8(getOpenId())));

		if (getProvider() != null && !getProvider().equals(""))
			builder.addHeaders(
					Weimi.Attribute.newBuilder()
				.setName(ByteString.copyFromUtf8("X-Provider"))
				.setValue(ByteString.copyFromUtf8(getProvider())));
		builder.addHeaders(
				Weimi.Attribute.newBuilder()
				.setName(ByteString.copyFromUtf8("ndeviceid"))
				.setValue(ByteString.copyFromUtf8(UniqueID.getNewDeviceID(getContext()))));

		return builder;
	}	
}
