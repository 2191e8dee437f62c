/*
 * Interprets a frame received from the lock and produces the reply body, updating the reader's
 * shared state along the way. The type comes from byte 5, and a length-prefixed body starts at
 * byte 6. getResponse maps each type to a status marker. For a MAC request it looks up the key for
 * the MAC in the body and builds encrypted key bytes. It stores those bytes in the shared state so
 * later 0x06 frames can be checked against them and the key resent.
 */
package com.dorsario.lock.sdk.nfc.apdu;

import android.text.TextUtils;

import com.dorsario.lock.library.util.CipherUtil;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.nfc.NfcReader;
import com.dorsario.lock.sdk.nfc.frame.NfcOpenTag;
import com.dorsario.lock.sdk.nfc.keystate.NfcKeyState;
import com.dorsario.lock.sdk.util.CryptoUtil;
import com.dorsario.lock.sdk.util.HexUtil;
import com.dorsario.lock.sdk.util.LogUtil;
import com.dorsario.lock.sdk.util.MacCodec;
import com.dorsario.lock.sdk.util.MacUtil;

import java.util.Arrays;

public class ApduReceived extends ApduBase {

    private static final String TAG = "CommandAPDU";

    public ApduReceived(byte[] data) {
        super(data);
    }

    @Override
    public byte getType() {
        if(data.length<6 || data[4]!=0x10){
            return 0x06; // short frames and frames without 0x10 at offset 4 are handled as type 0x06
        }
        return data[5];
    }

    @Override
    public byte[] getResponse(byte type) {
        switch(type){
            case 0x01:
                LogUtil.log(TAG,"D_SEND_MAC");
                return buildKeyResponse(NfcReader.getInstance().getKeyBean());
            case 0x02:
                LogUtil.log(TAG,"D_REQUEST_KEY");
                NfcReader.getInstance().getState().state= NfcKeyState.Status.waiting;
                return SW_WAIT;
            case 0x04:
                LogUtil.log(TAG,"D_OPEN_SUCCESS");
                NfcReader.getInstance().getState().state= NfcKeyState.Status.success;
                NfcReader.getInstance().getState().message="password_right";
                return SW_SUCCESS;
            case 0x05:
                LogUtil.log(TAG,"D_OPEN_FAILURE");
                NfcReader.getInstance().getState().state= NfcKeyState.Status.failure;
                return SW_SUCCESS;
            case 0x06:
                LogUtil.log(TAG,"D_KEY_ERROR");
                // A body equal to the last key sent counts as a password error. Otherwise the key
                // is offered again: with retryCount at 0, four mismatches get SW_OK as the count
                // goes from 0 to 4, and the fifth gets SW_ERROR_MAC, which processResponse turns
                // into the noKey reply.
                if(isKeyMatch()){
                    NfcReader.getInstance().getState().state= NfcKeyState.Status.keyError;
                    NfcReader.getInstance().getState().message="password_error";
                    return SW_PASSWORD_ERROR;
                }else {
                    if(NfcReader.getInstance().getState().retryCount>3){
                        return SW_ERROR_MAC;
                    }
                    NfcReader.getInstance().getState().retryCount++;
                    return SW_OK;
                }
            case 0x03:
                LogUtil.log(TAG,"D_REQUEST_LIFT_KEY");
                NfcReader.getInstance().getState().state= NfcKeyState.Status.waiting;
                return SW_WAIT;
            default:
                LogUtil.log(TAG,"UN_KNOW");
                return SW_UNKNOWN;

        }
    }

    /**
     * The body is data[6] bytes from data[7]; a length byte above 127 reads as negative and fails,
     * and so does a frame too short for it, e.g. 10 bytes pass with data[6]=3 and fail with
     * data[6]=4.
     */
    private boolean hasBody() {
        return data.length > 6 && data[6] >= 0 && data.length - 7 >= data[6];
    }

    /**
     * state.key holds the reply last stored by buildKeyResponse; a different length fails before
     * any copying.
     */
    private boolean isKeyMatch() {
        if(!hasBody()){
            return false;
        }
        byte length=data[6];
        byte[] key=NfcReader.getInstance().getState().key;
        if(length!=key.length){
            return false;
        }

        byte[] callback=new byte[length];

        System.arraycopy(data,7,callback,0,length);

        return Arrays.equals(callback,key);
    }

    /**
     * NfcReader.handleApdu uses this to move MAC requests onto its background thread.
     */
    public boolean isMacRequest(){
        return getType() == 0x01;
    }

    /**
     * Hands findKey the reader's current key and allows one further try.
     */
    private byte[] buildKeyResponse(KeyBean keyBean) {
        return buildKeyResponse(keyBean, true);
    }

    /**
     * A key that cannot open is followed once by another key with the same mac (findKey skips the
     * key it is given); with tryNext false the search ends there, so two such keys no longer call
     * each other without end.
     */
    private byte[] buildKeyResponse(KeyBean keyBean, boolean tryNext) {
        if(!hasBody()){
            return ApduCommand.SW_ERROR_MAC;
        }
        byte length=data[6];
        byte[] mac=new byte[length];
        System.arraycopy(data,7,mac,0,length);

        // The body bytes go to hex and then to the MAC-address string that findKey looks up.
        String openTag=MacUtil.toMacAddress(HexUtil.toHex(mac));

        // The status steps through receiveMac and searchKey around the lookup, ending in noKey if
        // nothing is found.
        NfcReader.getInstance().getState().state= NfcKeyState.Status.receiveMac;

        KeyBean bean=NfcReader.getInstance().findKey(openTag, keyBean);

        NfcReader.getInstance().getState().state= NfcKeyState.Status.searchKey;

        if(bean==null){
            NfcReader.getInstance().getState().state= NfcKeyState.Status.noKey;
            return ApduCommand.SW_ERROR_MAC;
        }

        // The bean becomes the reader's key before the checks, so reset reports on it even when a
        // check rejects it.
        NfcReader.getInstance().setKeyBean(bean);

        // The first failing check sets status and message. A rejection retries once with this bean
        // and tryNext false, and a second rejection returns SW_ERROR_MAC, whose framed reply sets
        // status noKey.
        if(TextUtils.isEmpty(bean.nfcState.tagId)) {
            NfcReader.getInstance().getState().state= NfcKeyState.Status.keyError;
            NfcReader.getInstance().getState().message="password_error";
            return tryNext ? this.buildKeyResponse(bean, false) : ApduCommand.SW_ERROR_MAC;
        } else if ((bean.nfcState.nfcType & 2) != 0) {
            NfcReader.getInstance().getState().state= NfcKeyState.Status.overdue;
            NfcReader.getInstance().getState().message="password_overdue";
            return tryNext ? this.buildKeyResponse(bean, false) : ApduCommand.SW_ERROR_MAC;
        } else if ((bean.nfcState.nfcType & 4) != 0) {
            NfcReader.getInstance().getState().state= NfcKeyState.Status.expire;
            NfcReader.getInstance().getState().message="password_expire";
            return tryNext ? this.buildKeyResponse(bean, false) : ApduCommand.SW_ERROR_MAC;
        } else if (!bean.isNeedCheckIn) {
            NfcReader.getInstance().getState().state= NfcKeyState.Status.hidden;
            NfcReader.getInstance().getState().message="password_hidden";
            return tryNext ? this.buildKeyResponse(bean, false) : ApduCommand.SW_ERROR_MAC;
        } else if (!bean.isEnabled) {
            NfcReader.getInstance().getState().state= NfcKeyState.Status.disable;
            NfcReader.getInstance().getState().message="password_disable";
            return tryNext ? this.buildKeyResponse(bean, false) : ApduCommand.SW_ERROR_MAC;
        } else {

            byte[] guest;

            // HH is tagCipher when it has at least six characters, otherwise "000000". Its
            // characters 4 and 5, tagId and the encoded mac must total 16, e.g. 2 + an 8-character
            // tagId + 6, or the key is empty. The cipher key text is tagId twice plus its first
            // four characters, 20 characters for an 8-character tagId.
            if(bean.authType==0) {

                String HH = TextUtils.isEmpty(bean.nfcState.tagCipher) || bean.nfcState.tagCipher.length() < 6 ? "000000" : bean.nfcState.tagCipher;
                String MM = MacCodec.encode(bean.nfcState.tagMac);
                String DD = bean.nfcState.tagId;
                String DDHHMM = HH.substring(4, 6) + DD + MM;
                if (DDHHMM.length() == 16) {
                    StringBuilder IDAddress = new StringBuilder();
                    IDAddress.append(bean.nfcState.tagId).append(bean.nfcState.tagId).append(bean.nfcState.tagId.substring(0, 4));
                    String encodeHHMMDDID = CipherUtil.encrypt(DDHHMM.toUpperCase(), IDAddress.toString());
                    guest = HexUtil.toBytes(encodeHHMMDDID);
                } else {
                    guest = NfcKeyState.EMPTY_BYTES;
                }

            }else  {
                // CryptoUtil.encrypt is applied to NfcOpenTag.getOpenTag() and the tagId bytes
                // decoded from hex.
                byte[] id=HexUtil.toBytes(bean.nfcState.tagId);
                byte[] key=CryptoUtil.encrypt(NfcOpenTag.getOpenTag(), id);
                if((bean.nfcState.nfcType & 4)!=0 &&!TextUtils.isEmpty(bean.nfcState.tagSecret)) {
                    byte[] secretByte = HexUtil.toBytes(bean.nfcState.tagSecret);
                    byte lenSecret = (byte) ((secretByte.length) & 0xFF);
                    guest = new byte[key.length + lenSecret + 1];
                    System.arraycopy(key, 0, guest, 0, key.length);
                    System.arraycopy(secretByte, 1, guest, key.length + 1, lenSecret);
                    guest[key.length] = lenSecret;
                }else {
                    guest=key;
                }

            }
            // Stored so a 0x06 frame can be compared with it and an SW_OK reply can resend it.
            NfcReader.getInstance().getState().key=guest;


            return guest;
        }
    }

}
