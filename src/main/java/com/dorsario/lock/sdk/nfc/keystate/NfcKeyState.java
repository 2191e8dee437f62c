package com.dorsario.lock.sdk.nfc.keystate;

public class NfcKeyState {
	/**
	 * nfc 过程状态
	 */
	public enum Status {
		/**没有任何操作*/
		original,

		/**接收手机mac阶段*/
		receiveMac,

		/**搜索密钥阶段*/
		searchKey,

		/**等待发送指令阶段*/
		waiting,

		/**发送指令并接收验证阶段*/
		success,

		/**交互出现异常*/
		failure,

		/**验证失败*/
		keyError,

		/**需要联网*/
		needNetwork,

		/**过期(时间过期)*/
		overdue,

		/**次数过期*/
		expire,

		/**隐藏*/
		hidden,

		/**密钥失效*/
		disable,

		/**无此蓝牙钥匙*/
		noKey
	}

    /**
     * Shared zero-length array used in place of null, so key is never null after construction or
     * reset.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

	/**
	 * 人机交互状态
	 */
	public Status state = Status.original;

	/**
	 * nfc开门是否收到验证
     */
    public boolean verified;

    /**
	 * 分析用的开始时间
     */
	public long beginTime;
	/**
	 * 分析用的结束时间
	 */
	public long endTime;
    /**
     * 动态信息或错误信息
     */
    public String message;

    /**
     * 临时计数
     */
    public int retryCount;

    /**
	 * 正在使用的密钥
     */
    public byte[] key = EMPTY_BYTES;

    /**
     * 临时状态复位
     */
    public void reset() {
        state = Status.original;
        verified = false;
        // Times use -1 for unset, while a new object starts at 0.
        beginTime = -1;
        endTime = -1;
        message = "";
        retryCount = 0;
        key = EMPTY_BYTES;
    }
}
