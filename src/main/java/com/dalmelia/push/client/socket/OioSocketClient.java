/*
 * Keeps one TCP connection to the push server and frames messages over it. connect checks the
 * network, closes old resources and queues a ConnectTask, which tries up to three times, then
 * starts a ReceiveTask thread, sends a register message and starts the heartbeat. ReceiveTask
 * reads 6-byte headers, hands whole packets to ResponseProcessor and reconnects when the stream
 * ends. An AtomicInteger state is read and changed by close, ConnectTask and ReceiveTask.
 */
package com.dalmelia.push.client.socket;

import android.net.NetworkInfo;

import com.dalmelia.push.client.HeartBeat;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.client.codec.WPushUtil;
import com.dalmelia.push.data.Packet;
import com.dalmelia.push.handler.ResponseProcessor;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import matrix.sdk.countly.OpenUDID_manager;
import matrix.sdk.message.NetworkType;

/**
 * 推送模块的Socket客户端
 *
 */
public class OioSocketClient {
	// Settings butler.push.host and butler.push.port, defaulting to the push server's address.
	public String      HOST = System.getProperty("butler.push.host", "203.0.113.10");
	private int         PORT = Integer.getInteger("butler.push.port", 2199);

	private static volatile Socket client;
	private static volatile OutputStream outputStream;
	private static volatile PushbackInputStream inputStream;
	private static Thread connectThread;
	private static Thread receiverThread;
	private static ExecutorService executorService;

	/**
	 * Distinct bit values, but the code only tests equality, so state holds exactly one of them.
	 */
	private final int STATE_OPEN             = 0x00000001;
	private final int STATE_CLOSE            = 0x00000002;
	private final int STATE_CONNECT_START    = 0x00000004;
	private final int STATE_CONNECT_SUCCESS  = 0x00000008;
	private final int STATE_CONNECT_FAILED   = 0x00000010;
	private final int STATE_CONNECT_WAIT     = 0x00000020;

	/**
	 * close sets CLOSE; ConnectTask moves OPEN to CONNECT_START, then to SUCCESS or to FAILED and
	 * WAIT; ReceiveTask turns SUCCESS into FAILED when its stream ends.
	 */
	private AtomicInteger state = new AtomicInteger(STATE_OPEN);

	private ResponseProcessor processor;


	public static OioSocketClient getInstance() {
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder{
		private static final OioSocketClient INSTANCE = new OioSocketClient();
	}

	private OioSocketClient() {
		Log.e("OioSocketClient初始化");
		processor = new ResponseProcessor();
		executorService = Executors.newSingleThreadExecutor();
	}

	private boolean isNeedConn() {
		//状态不是连接成功，或receiverThread为null或者非活着时需要连接
		if (state.get() == STATE_CONNECT_SUCCESS && receiverThread != null
			&& receiverThread.isAlive()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 开启推送，连接推送服务器
	 */
	public void connect() {
		reconn();
	}

	/**
	 * Synchronized so connect and a finished ReceiveTask cannot both close and queue a ConnectTask
	 * at once.
	 */
	private synchronized void reconn() {
		if (!isNeedConn()) {
			return;
		}
		NetworkInfo networkinfo = NetworkUtil.getNetworkInfo(DalmeliaPushManager.context);
		// Without a connected network only the type is recorded; the old connection is left as is
		// and nothing retries until reconn runs again.
		if (networkinfo == null || !networkinfo.isConnected()) {
			NetworkUtil.setNetworkType(NetworkType.NONE);
			return;
		} else {
			NetworkUtil.setNetworkType(NetworkUtil.getNetworkTypeName(networkinfo));
		}
		// Old socket and threads go first; state must then be reset from CLOSE to OPEN, or
		// ConnectTask's loop would not run.
		close();
		state.set(STATE_OPEN);
		executorService.execute(new ConnectTask());
	}

	/**
	 * 断开推送
	 */
	private synchronized void close() {
		try {
			// Skips all work when already closed, so repeated calls do nothing. CLOSE is set first,
			// so the receiver ending on the closed socket does not connect again.
			if(state.getAndSet(STATE_CLOSE) != STATE_CLOSE){
				try {
					HeartBeat.stopTimer();
					try {
						if (client != null) {
							client.close();
						}
					} catch(Exception e){
						e.printStackTrace();
					} finally {
						client = null;
					}
					try {
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						outputStream = null;
					}
					try {
						if(inputStream != null){
							inputStream.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						inputStream = null;
					}
					try {
						if (connectThread != null && connectThread.isAlive()) {
							connectThread.interrupt();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						connectThread = null;
					}
					// Blocking socket reads ignore interrupts; the receiver stops because the
					// socket was closed above.
					try {
						if (receiverThread != null && receiverThread.isAlive()) {
							receiverThread.interrupt();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						receiverThread = null;
					}
					// Set again so close ends in CLOSE even if a running ConnectTask changed the
					// state meanwhile.
					state.set(STATE_CLOSE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 断开推送
	 */
	public void disconnect() {
		close();
	}

	/**
	 * 链接服务器
	 */
	private class ConnectTask implements Runnable {

		@Override
		public void run() {
			try {
				int _retry = 0;
				// Example: from OPEN, each failure leaves WAIT and the loop tries again, three
				// times at most; the third failure still sleeps 15 seconds before the loop ends,
				// and CLOSE stops it before the next try.
				while(state.get() != STATE_CLOSE && state.get() != STATE_CONNECT_START
					  && state.get() != STATE_CONNECT_SUCCESS && _retry < 3){
					_retry++;
					try {
						state.set(STATE_CONNECT_START);
						client = new Socket();
						client.connect(new InetSocketAddress(HOST, PORT), 15000);
						state.set(STATE_CONNECT_SUCCESS);
					} catch (Exception e) {
						e.printStackTrace();
						state.set(STATE_CONNECT_FAILED);
					}
					if(state.get() == STATE_CONNECT_SUCCESS){
						try {
							outputStream = client.getOutputStream();
							// Room for a whole header, which is pushed back while its body is incomplete.
							inputStream = new PushbackInputStream(client.getInputStream(), 6);
						} catch (IOException e) {
							e.printStackTrace();
						}
						receiverThread = new Thread(new ReceiveTask());
						receiverThread.start();
						//当连接成功后向主站发送注册请求
						sendRegist();
						// 240 seconds each: the first heartbeat goes out four minutes after
						// connecting, then every four minutes.
						HeartBeat.startTimer(240, 240);
						break;
					} else {
						//当连接失败时:
						// 1.判断网络是否可用
						// 2.如果网络不可用停止尝试
						// 3.如果网络可用，循环尝试
						state.set(STATE_CONNECT_WAIT);
						// With no network available the task gives up at once; an interrupt during
						// the sleep also ends it.
						if(NetworkUtil.isNetworkAvailable()){
							try {
								Thread.sleep(1000*15);
							} catch (InterruptedException e) {
								break;
							}
						} else {
							break;
						}
					}
				}
			} catch(Exception ex){
			}
		}

	}
	/**
	 * Frame: version byte 1, the type byte, a 4-byte big-endian body length, then the body; a
	 * 10-byte body is written as 16 bytes. Any exception is swallowed, so the caller gets no sign
	 * of failure.
	 */
	private void sendSocket(byte type, String token,String command){
		try {
			Log.i("======" + token +"  "+command+ "=========");
			byte[] content = WPushUtil.generateRequestEntity(command, 0, token);
			int len = content.length;
			ByteBuffer bb = ByteBuffer.allocate(len + 6);
			bb.put((byte)1).put(type).putInt(len).put(content);
			bb.flip();
			outputStream.write(bb.array());
			Log.i("=============发送完成===========");
		} catch(Exception e){
		}
	}
	/**
	 * 发送心跳
	 */
	public void sendHeartBeat(){
		sendSocket(ResponseProcessor.TYPE_HEARTBEAT, null, "HeartBeat");
	}

	/**
	 * 注册
	 */
	public void sendRegist(){
		Log.e("android-" + OpenUDID_manager.getOpenUDID() );
		// The token is "android-" plus the device id, or plus a fixed literal when the id library
		// is not initialised.
		sendSocket(ResponseProcessor.TYPE_REGIST, "android-" + (OpenUDID_manager.isInitialized()
										   ? OpenUDID_manager
											 .getOpenUDID() : "REPLACE_UDID"), "Regist");
	}
	
	/**
	 * 接收数据任务处理
	 */
	private class ReceiveTask implements Runnable{

		@Override
		public void run() {
			try {
				while(inputStream != null){
					int available = inputStream.available();
					if(available > 0){
						// Under 6 buffered bytes the loop goes round again without reading until a
						// whole header is available.
						if(available < 6){
							continue;
						}
						byte[] headBuff = new byte[6];
						inputStream.read(headBuff);
						ByteBuffer bb = ByteBuffer.wrap(headBuff);
						byte version = bb.get(0);
						byte cmd = bb.get(1);
						// Length is read big-endian from bytes 2 to 5, as sendSocket writes it; a
						// negative value ends the receiver.
						int length = bb.getInt(2);
						Log.i("version:"+version+",cmd:"+cmd+",length:"+length);
						if(length < 0){
							break;
						}
						// Example: 20 bytes available with length 30 means only 14 body bytes are
						// buffered, so the header is pushed back and read again later.
						if(available - 6 < length){
							inputStream.unread(headBuff);
							continue;
						}
						byte[] bodyBuff = new byte[length];
						inputStream.read(bodyBuff);
						processor.process(new Packet(version, cmd, length, bodyBuff));
					} else {
						// With nothing buffered, this blocking read waits for data; the byte is
						// pushed back for the header read, and -1 means the stream ended.
						int tester = inputStream.read();
						if(tester >= 0){
							inputStream.unread(tester);
						} else {
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A connection lost while connected is tried again. This thread is still alive, so the
			// state is marked failed for reconn to see that a connection is needed.
			if (state.compareAndSet(STATE_CONNECT_SUCCESS, STATE_CONNECT_FAILED)) {
				reconn();
			}
		}
		
	}
}
