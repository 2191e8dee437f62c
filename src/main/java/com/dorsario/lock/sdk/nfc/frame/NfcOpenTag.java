/*
 * Holds a fixed 8-byte tag; getOpenTag returns a copy, so changes to the result leave the shared
 * array intact.
 */
package com.dorsario.lock.sdk.nfc.frame;

/**
 * 用于NFC标记的TAG
 * 打开门锁
 */

public class NfcOpenTag {

    public static final byte[] openTag = new byte[]{ 0x6E, 0x66, 0x63, 0x5F, 0x6F, 0x70, 0x65,
            0x6E };
    
    public static byte[] getOpenTag() {
    	return openTag.clone();
    }
}
