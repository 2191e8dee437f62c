/*
 * Holds a fixed table of frame-type bytes and an ACK test; isAckFrame needs at least three bytes,
 * or indexing throws ArrayIndexOutOfBoundsException.
 */
package com.dorsario.lock.sdk.nfc.frame;

/**
 * ACK的检验
 */

public class NfcFrameCheck extends NfcOpenTag {

    public static final byte[] frameTypes = new byte[]{ 0x01, 0x01, 0x06, 0x0A, 0x0B, 0x0C, 0x0D,
            0x0E, 0x0F };

    /**
     * responseFrame[2]是命令号
     * Ack 是 0x04
     */
    public static boolean isAckFrame(final byte[] responseFrame) {
        return responseFrame[2] == 0x04;
    }

}
