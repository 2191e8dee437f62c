/*
 * Frames a reply body: the constructor reserves two header bytes and puts the body length in the
 * third, and setType writes 0x01 and a reply code, e.g. SW_PASSWORD_ERROR typed 0x06 becomes 01 08
 * 06 0F 0F 0F 0F 0F 0F.
 */
package com.dorsario.lock.sdk.nfc.apdu;

import com.dorsario.lock.sdk.nfc.NfcReader;
import com.dorsario.lock.sdk.nfc.keystate.NfcKeyState;

public class ApduResponse extends ApduBase {

    public ApduResponse(byte[] data) {
        super(data);
        byte dataLength=(byte) ((data.length-0)&0xff);
        byte[] result=new byte[dataLength+3];
        System.arraycopy(data, 0, result, 3, dataLength);
        result[2]=dataLength;
        this.data=result;
    }

    @Override
    public byte getType() {
        // Returns the reply code in byte 1, not the received frame type.
        return data[1];
    }

    @Override
    public byte[] getResponse(byte type) {
        setType(type);
        return this.data;
    }

    /**
     * Internal type 0x7e resends the key with code 0x03, as a key reply does, and 0x7f also sets
     * the shared status to noKey; unlisted types leave byte 1 unchanged.
     */
    @Override
    public void setType(byte type) {
        this.data[0]= (byte) 0x01;
        switch(type){
            case 0x01:
                this.data[1]= (byte) 0x03;
                break;
            case 0x02:
                this.data[1]= (byte) 0x04;
                break;
            case 0x03:
                this.data[1]= (byte) 0x04;
                break;
            case 0x04:
                this.data[1]= (byte) 0x07;
                break;
            case 0x05:
                this.data[1]= (byte) 0x07;
                break;
            case 0x06:
                this.data[1]= (byte) 0x08;
                break;
            case 0x7e:
                this.data[1]= (byte) 0x03;
                break;
            case 0x7f:
                this.data[1]= (byte) 0x05;
                NfcReader.getInstance().getState().state= NfcKeyState.Status.noKey;
                break;
            default:
                break;
        }
    }



    @Override
    public byte[] getPayload() {
        return this.data;
    }



    private static final byte[] RESPONSE_HEADER = new byte[]{0x01,0x02,0x06,0x0A,0x0A,0x0A,0x0A,0x0A,0x0A};
    /**
     * Same bytes as SW_WAIT framed with type 0x02 or 0x03, so handleApdu answers a MAC request
     * with a wait reply while the lookup runs.
     */
    private static final byte[] RESPONSE_END= new byte[]{0x01,0x04,0x06,0x0B,0x0B,0x0B,0x0B,0x0B,0x0B};
    public static byte[] getEndResponse() {
        return RESPONSE_END;
    }
}
