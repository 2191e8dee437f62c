/*
 * Keeps one non-blocking TCP connection to a chat server in static state shared by a sender thread
 * and a receiver thread. start opens the channel, waits for the connect, switches the key to read
 * interest and launches both threads; stop tears them down. The sender takes queued messages,
 * frames each behind a 6-byte header, arms per-message timeouts and writes until the frame is out.
 * The receiver keeps partial frames in a pending buffer and hands each complete body to the
 * response processor as a parsed protocol packet. Either thread, on failure, marks itself stopped,
 * clears the connected flag and asks the manager to reconnect later.
 */
package matrix.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import matrix.sdk.countly.DataBaseManager;
import matrix.sdk.handler.ResponseProcessor;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.SendBackMessage;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.Weimi;

class SocketConnection {

	private static Selector selector;
	private static volatile SocketChannel socketChannel;
	private static Thread senderThread;
	private static Thread receiverThread;
	private static ResponseProcessor responseProcessor = new ResponseProcessor();
	private static WChatStore store = WChatStore.getWChatStore();
	private static ManagerCenter manager = ManagerCenter.getInstance();
	/**
	 * The flags read inverted: true means the thread is not running; start sets them to false
	 * after launching, and stop or a thread's own exit path sets them back to true.
	 */
	static AtomicBoolean senderRunning = new AtomicBoolean(true);
	static AtomicBoolean receiverRunning = new AtomicBoolean(true);

	private static byte packetHead = 2;
	private static byte packetType = 0x00;
	private static int versionSize = 1;
	private static int flagSize = 1;
	private static int lengthSize = 4;
	/**
	 * Header is 6 bytes: head byte, type byte, then a 4-byte big-endian body length.
	 */
	private static int headerSize = versionSize + flagSize + lengthSize;

	static class SendTask implements Runnable {
		@Override
		public void run() {
			if (DebugConfig.DEBUG) {
				System.out.println("sender start!");
			}
			DalmeliaNotice notice = new DalmeliaNotice(NoticeType.logging,
					Thread.currentThread().getName() + "sender start!", "");
			NotifyCenter.clientNotifyChannel.add(notice);

			// Declared outside the loop so consecutive slices of one file are read in order from
			// the same open stream.
			FileInputStream fileIn = null;
			while (true) {
				MessageEntity mEntity = null;
				try {
					// Blocks until a message is queued; an interrupt from closeSocket ends the
					// thread through stopSender.
					mEntity = store.messageQ.take();
				} catch (InterruptedException e) {
					if (DebugConfig.DEBUG) {
						System.out.println("发送队列被中断");
					}
					closeQuietly(fileIn);
					stopSender();
					return;
				}

				byte[] bytes = mEntity.getHttpEntity();
				FileEntity fileEntity = mEntity.getFileEntity();
				// Slices are numbered from 1 to limit: with limit 3, slice 1 opens the file and
				// reads, slice 2 reads on, slice 3 reads and closes the stream.
				if (bytes == null && fileEntity != null) {
					byte[] sendBuf = new byte[fileEntity.sendBufLength];
					try {
						if (fileEntity.fileIndex != 1) {
							if (fileEntity.fileIndex == fileEntity.limit) {
								fileIn.read(sendBuf);
								fileIn.close();
								fileIn = null;
							} else {
								fileIn.read(sendBuf);
							}
						} else {
							// 读取文件
							fileIn = new FileInputStream(new File(fileEntity.filePath));
							fileIn.read(sendBuf);
						}
					} catch (FileNotFoundException e) {
						// The file is gone: this slice, and the later ones on the null stream, are
						// not sent rather than sent as zeros.
						continue;
					} catch (Exception e) {
						// Any other read failure drops this slice and the stream, so the next
						// slice starts from a null stream.
						closeQuietly(fileIn);
						fileIn = null;
						continue;
					}
					bytes = WChatUtil.sendFile(fileEntity.fileIndex, fileEntity.limit, sendBuf, fileEntity.fileId);
				}

				// A 10-byte body gives a 16-byte frame whose length field holds 10; flip leaves it
				// ready for writing from position 0.
				ByteBuffer byteBuffer = ByteBuffer.allocate(headerSize + bytes.length);
				byteBuffer.put(packetHead);
				byteBuffer.put(packetType);
				byteBuffer.putInt(bytes.length);
				byteBuffer.put(bytes);
				((Buffer) byteBuffer).flip();

				String timeoutTag = mEntity.getTimeoutTag();
				List<String> msgIdList = (List<String>) mEntity.getMsgId();
				// A timeout tag takes precedence over the message ids; each entry is removed from
				// timeoutList so its timer is armed at most once, and a stored 0 arms none.
				if (timeoutTag != null && !timeoutTag.equals("")) {
					if (store.timeoutList.containsKey(timeoutTag)) {
						int timtoutVal = store.timeoutList.remove(timeoutTag);
						if (timtoutVal != 0) {
							scheduleTimeout(timeoutTag, timtoutVal);
						}
					}
				} else if (msgIdList != null && msgIdList.size() != 0) {
					for (String str : msgIdList) {
						if (store.timeoutList.containsKey(str)) {
							int timtoutVal = store.timeoutList.remove(str);
							if (timtoutVal != 0) {
								scheduleTimeout(str, timtoutVal);
							}
						}
					}
				}

				// A non-blocking write may accept nothing; on such a write, attempts 1 to 24 sleep
				// 20 ms per attempt (attempt 3 sleeps 60 ms) and attempt 25 on sleeps 100 ms per
				// attempt.
				int currentSend = 0;
				int remainData = byteBuffer.limit();
				int count = 1;
				while (remainData > 0) {
					try {
						currentSend = socketChannel.write(byteBuffer);
					} catch (Exception e) {
						if (DebugConfig.DEBUG) {
							System.out.println("send failed，quit");
						}
						WChatException exception = new WChatException("网络异常，数据发送失败，重启网络", 610);
						DalmeliaNotice wnotice = new DalmeliaNotice(NoticeType.logging, "网络异常，数据发送失败，重启网络",
								"");
						NotifyCenter.clientNotifyChannel.add(wnotice);
						DalmeliaNotice notice2 = new DalmeliaNotice(NoticeType.exception, exception, exception.getMessage());
						NotifyCenter.clientNotifyChannel.add(notice2);
						closeQuietly(fileIn);
						stopSender();
						return;
					}
					if (currentSend <= 0) {
						if (count >= 25) {
							try {
								Thread.sleep(count * 100);
							} catch (InterruptedException e) {
								closeQuietly(fileIn);
								stopSender();
								return;
							}
						} else {
							try {
								Thread.sleep(count * 20);
							} catch (InterruptedException e) {
								closeQuietly(fileIn);
								stopSender();
								return;
							}
						}
					}
					remainData -= currentSend;
					((Buffer) byteBuffer).position(byteBuffer.limit() - remainData);
					if (DebugConfig.DEBUG) {
						System.out.println("has send:" + currentSend + ";reminder:" + remainData + ";try time:" + count);
					}
					count++;
				}
				if (DebugConfig.DEBUG) {
					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> send completed >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
				}
				// Traffic is counted as the whole frame, header included.
				DataBaseManager.getInstance().updateTrafficData("chat_request", byteBuffer.limit());
				// Only after the full frame is written does each message id get a sendfinished
				// notice carrying its stored tag, with no server id and time 0.
				if (msgIdList != null && msgIdList.size() != 0) {
					for (String str : msgIdList) {
						String withtag = store.getMsgId(str);
						SendBackMessage sendMessage = new SendBackMessage();
						sendMessage.withtag = withtag;
						sendMessage.sendbacktime = 0L;
						sendMessage.serverMsgId = null;
						DalmeliaNotice notice1 = new DalmeliaNotice(NoticeType.sendfinished, sendMessage, withtag);
						NotifyCenter.clientNotifyChannel.add(notice1);
					}
					if (DebugConfig.DEBUG) {
						System.out.println("中间状态发送完成=====MsgId=" + msgIdList);
					}
				}
			}
		}

		/**
		 * Every exit path of run ends here: the sender is marked stopped, the connection marked
		 * down and a reconnect requested.
		 */
		void stopSender() {
			if (DebugConfig.DEBUG) {
				System.out.println("sender stop");
			}

			DalmeliaNotice wnotice = new DalmeliaNotice(NoticeType.logging, "发送线程退出 sender stop", "");
			NotifyCenter.clientNotifyChannel.add(wnotice);
			senderRunning.compareAndSet(false, true);
			manager.setConnected(false);
			manager.reConnectLater();
		}

		private void closeQuietly(FileInputStream in) {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {

				}
			}
		}

		/**
		 * After time seconds the task raises error 601 for the message's tag and drops its own
		 * entry; the future is kept in tagTimeList under the same id.
		 */
		private void scheduleTimeout(final String messageID, int time) {
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					WChatException exception = new WChatException(store.getAndRemoveMsgId(messageID), 601);
					DalmeliaNotice notice = new DalmeliaNotice(NoticeType.exception, exception, exception.getMessage());
					NotifyCenter.clientNotifyChannel.add(notice);
					store.tagTimeList.remove(messageID);
				}
			};
			ScheduledFuture future = manager.scheduledTimer.schedule(task, time, TimeUnit.SECONDS);
			store.tagTimeList.put(messageID, future);
		}
	}

	private static void closeSocket() throws IOException, InterruptedException {
		// Only a sender flagged as running is interrupted, which wakes it from its blocking take.
		if (!senderRunning.get()) {
			senderThread.interrupt();
		}

		// Closing the selector wakes the receiver's select, and its next use of the closed
		// selector throws, sending the receiver down its exit path.
		if (selector != null)
			if (selector.isOpen()) {
				selector.close();
			}

		if ((socketChannel != null))
			if (socketChannel.isOpen()) {
				socketChannel.close();
				socketChannel = null;
			}
		Thread.sleep(100);
	}

	/**
	 * Close errors are swallowed; both flags are reset to stopped whatever happened.
	 */
	public static void stop() {
		if (DebugConfig.DEBUG) {
			System.out.println("Network Stop");
		}
		DalmeliaNotice notice = new DalmeliaNotice(NoticeType.logging,
				Thread.currentThread().getName() + "Network Stop", "");
		NotifyCenter.clientNotifyChannel.add(notice);
		try {
			closeSocket();
		} catch (Exception e) {

		}
		senderRunning.compareAndSet(false, true);
		receiverRunning.compareAndSet(false, true);
		manager.setConnected(false);
	}

	static boolean start(InetSocketAddress server) {
		// If either thread is still flagged as running, the old connection is torn down first.
		if (!senderRunning.get() || !receiverRunning.get()) {
			stop();
		}

		if (DebugConfig.DEBUG) {
			System.out.print("Network Start:" + server.toString());
		}
		DalmeliaNotice notice = new DalmeliaNotice(NoticeType.logging,
				Thread.currentThread().getName() + "Network Start:", "");
		NotifyCenter.clientNotifyChannel.add(notice);

		manager.setAuthHeader(true);
		try {
			selector = Selector.open();
			socketChannel = SocketChannel.open();
			socketChannel.configureBlocking(false);
			socketChannel.connect(server);
			DalmeliaNotice notice1 = new DalmeliaNotice(NoticeType.logging,
					Thread.currentThread().getName() + server.toString(), "");
			NotifyCenter.clientNotifyChannel.add(notice1);
			socketChannel.register(selector, SelectionKey.OP_CONNECT);
			// Waits up to 8000 ms for the connect; no ready key counts as a failed start.
			int result = selector.select(8000);
			if (result > 0) {
				// 获取当前有哪些事件可以使用
				Iterator<SelectionKey> it = selector.selectedKeys().iterator();
				while (it.hasNext()) {
					// 获取到达的事件
					SelectionKey key = it.next();
					it.remove();
					if (key.isConnectable()) {
						// The same key and selector are reused by the receiver, so it is switched
						// to read interest here.
						key.interestOps(SelectionKey.OP_READ);
						continue;
					}
				}
				// Completes the pending connect; a refused connection throws here and lands in the
				// catch below.
				socketChannel.finishConnect();
			} else {
				stop();
				return false;
			}
			// Threads start only once the connect has finished, so the sender never writes to an
			// unconnected channel.
			senderThread = new Thread(new SendTask());
			senderThread.start();
			senderRunning.compareAndSet(true, false);

			receiverThread = new Thread(new ReceiveTask());
			receiverThread.start();
			receiverRunning.compareAndSet(true, false);
			manager.setConnected(true);
			return true;
		} catch (Exception e) {
			stop();
			return false;
		}
	}

	static class ReceiveTask implements Runnable {
		/**
		 * Adapts between reads: range is 256 to 51200 bytes, changed by halving or doubling.
		 */
		private int bufferSize = 1024;
		/**
		 * Holds bytes not yet parsed, in read mode from position 0, between calls to readChannel.
		 */
		ByteBuffer pendingBuffer = null;

		@Override
		public void run() {
			if (DebugConfig.DEBUG) {
				System.out.println("receiver start!");
			}
			DalmeliaNotice notice = new DalmeliaNotice(NoticeType.logging,
					Thread.currentThread().getName() + "receiver start!", "");
			NotifyCenter.clientNotifyChannel.add(notice);

			while (true) {
				try {
					selector.select();

					Iterator<SelectionKey> it = selector.selectedKeys().iterator();

					while (it.hasNext()) {
						SelectionKey key = it.next();
						it.remove();

						{
							if (key.isReadable()) {
								SocketChannel socketChannel = (SocketChannel) key.channel();
								readChannel(socketChannel);
								key.interestOps(SelectionKey.OP_READ);
								continue;
							}
						}
					}
				} catch (Exception e) {
					WChatException exception = new WChatException("网络中断", e, 610);
					DalmeliaNotice notice1 = new DalmeliaNotice(NoticeType.exception, exception,
							exception.getMessage());
					NotifyCenter.clientNotifyChannel.add(notice1);
					if (DebugConfig.DEBUG) {
						System.out.println("当前接收线程异常退出");
					}
					stopReceiver();
					return;
				}
			}
		}

		private void stopReceiver() {
			if (DebugConfig.DEBUG) {
				System.out.println("receiver stop");
			}
			receiverRunning.compareAndSet(false, true);
			manager.setConnected(false);
			pendingBuffer = null;

			DalmeliaNotice wnotice = new DalmeliaNotice(NoticeType.logging,
					Thread.currentThread().getName() + "接收线程退出 receiver stop", "");
			NotifyCenter.clientNotifyChannel.add(wnotice);
			manager.reConnectLater();
		}

		/**
		 * Reads until the channel has nothing more or the buffer is full; bytes left in the socket
		 * make the key readable again on the next select.
		 */
		public void readChannel(SocketChannel socketChannel) throws WChatException {
			int readCount = 0;
			ByteBuffer buf = ByteBuffer.allocate(bufferSize);
			try {
				while ((readCount = socketChannel.read(buf)) > 0) {
					// The new size applies to the next call's buffer: at 1024, a 300-byte read
					// shrinks it to 512, while a full 1024-byte read doubles it to 2048.
					if (readCount * 2 < bufferSize && bufferSize >= 512) {
						bufferSize = bufferSize >>> 1;
					} else if (readCount == bufferSize && bufferSize <= 1024 * 25) {
						bufferSize = bufferSize << 1;
					}
				}
			} catch (IOException e) {
				throw new WChatException("从网络中读取数据失败，网络中断，重启网络", e, 610);
			}

			// A read of -1 means the peer closed the connection.
			if (readCount == -1) {
				throw new WChatException("接收socketChannel=-1，网络中断", 610);
			}

			parseBuffer(buf);
		}

		/**
		 * Parses as many whole frames as the pending bytes hold and keeps the rest for the next
		 * read.
		 */
		private void parseBuffer(ByteBuffer buf) throws WChatException {
			((Buffer) buf).flip();
			if (pendingBuffer != null) {
				pendingBuffer = mergeWithPending(buf);
			} else {
				pendingBuffer = buf;
			}

			int tempPosition;
			while (true) {
				tempPosition = pendingBuffer.position();
				if (parsePacket(pendingBuffer)) {
					if (pendingBuffer.hasRemaining()) {
						// Guards against a packet reported parsed while the position did not move,
						// which would loop forever.
						if (pendingBuffer.position() == tempPosition) {
							throw new WChatException("数据解析移位错误", 613);
						}
					} else {
						break;
					}
				} else {
					break;
				}
			}

			if (pendingBuffer.hasRemaining()) {
				// Leftover bytes are moved to the start of the buffer and flipped, so
				// pendingBuffer again reads from position 0.
				if (pendingBuffer.position() != 0) {
					pendingBuffer = pendingBuffer.compact();
					((Buffer) pendingBuffer).flip();
				}
			} else {
				pendingBuffer = null;
			}

			return;
		}

		/**
		 * Builds a buffer of pending bytes followed by the new ones, sized to both remainders and
		 * flipped for reading.
		 */
		private ByteBuffer mergeWithPending(ByteBuffer buf) {
			ByteBuffer newByteBuffer = ByteBuffer.allocate(pendingBuffer.remaining() + buf.remaining());
			newByteBuffer.put(pendingBuffer);
			newByteBuffer.put(buf);
			pendingBuffer = null;
			((Buffer) newByteBuffer).flip();
			return newByteBuffer;
		}

		/**
		 * Returns false, consuming nothing, when the header or body is incomplete; returns true
		 * after consuming one whole frame.
		 */
		private boolean parsePacket(ByteBuffer buf) throws WChatException {
			int tempPosition = buf.position();
			int remaining = buf.remaining();
			if (remaining < headerSize) {
				return false;
			}

			byte head = buf.get();
			buf.get();
			int length = buf.getInt();

			// A head byte other than 2 or a length of 10485760 or more means the stream is out of
			// step and ends the receiver.
			if (head != packetHead || length >= 10 * 1024 * 1024) {
				throw new WChatException("数据解析位置错乱", 613);
			}

			// With 20 bytes left and a length of 16, the frame needs 22, so the position is
			// rewound and the header read again later.
			if (remaining >= (headerSize + length)) {
				try {
					byte[] response = new byte[length];
					buf.get(response);
					Weimi.DalmeliaPacket packet = Weimi.DalmeliaPacket.parseFrom(response);
					responseProcessor.process(packet);
				} catch (Exception e) {

				}

				return true;
			} else {
				((Buffer) buf).position(tempPosition);
				return false;
			}
		}
	}
}
