/*
 * Default ApduCommand behaviour over a raw byte array: type 0, setType does nothing, getResponse
 * returns the stored array itself, getPayload an empty array, and toString prints the bytes as
 * hex.
 */
package com.dorsario.lock.sdk.nfc.apdu;

import com.dorsario.lock.sdk.util.HexUtil;

abstract class ApduBase implements ApduCommand{

    protected byte[] data;


    public ApduBase(byte[] data) {
        this.data = data;
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public void setType(byte type) {

    }

    @Override
    public byte[] getResponse(byte type) {
        return data;
    }

    @Override
    public byte[] getPayload() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return HexUtil.toHex(data);
    }
}
