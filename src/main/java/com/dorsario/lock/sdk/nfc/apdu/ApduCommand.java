/*
 * Contract for received and outgoing frames; the six-byte SW_ constants are internal status
 * markers that getResponse returns and processResponse compares with Arrays.equals.
 */
package com.dorsario.lock.sdk.nfc.apdu;

public interface ApduCommand {

     byte[] SW_OK=new byte[]{10,10,10,10,10,10};
     byte[] SW_WAIT=new byte[]{11,11,11,11,11,11};
     byte[] SW_ERROR_MAC=new byte[]{12,12,12,12,12,12};
     byte[] SW_UNKNOWN=new byte[]{13,13,13,13,13,13};
     byte[] SW_SUCCESS=new byte[]{14,14,14,14,14,14};
     byte[] SW_PASSWORD_ERROR=new byte[]{15,15,15,15,15,15};


    byte getType();

    void setType(byte type);

    byte[] getResponse(byte type);

    byte[] getPayload();
}
