/*
 * Answers NFC frames through a single shared reader instance. handleCommand first checks NFC
 * authorization. It answers ack frames with an empty reply and records the tap's start time, and
 * passes every other frame to handleApdu. A MAC request is resolved on a background thread and its
 * reply is queued for a later frame, while other frames take a queued reply or are answered on the
 * spot by processResponse, which frames ApduReceived's result as an ApduResponse. The apdu classes
 * reach keyBean and state through getInstance to record the chosen key, status, message and sent
 * key bytes. reset closes a tap: it turns the final status into a user-facing message, reports the
 * key through NfcLogReporter, and clears the shared key and state. init must come first, since
 * context and keyManager are set only there.
 */
package com.dorsario.lock.sdk.nfc;

import android.content.Context;
import android.text.TextUtils;

import com.dorsario.lock.library.db.KeyDao;
import com.dorsario.lock.library.domain.KeyInfo;
import com.dorsario.lock.library.model.KeyRecord;
import com.dorsario.lock.library.util.Utils;
import com.dorsario.lock.sdk.R;
import com.dorsario.lock.sdk.check.AuthChecker;
import com.dorsario.lock.sdk.database.KeyDatabase;
import com.dorsario.lock.sdk.key.bean.KeyBean;
import com.dorsario.lock.sdk.nfc.apdu.ApduCommand;
import com.dorsario.lock.sdk.nfc.apdu.ApduReceived;
import com.dorsario.lock.sdk.nfc.apdu.ApduResponse;
import com.dorsario.lock.sdk.nfc.frame.NfcFrameCheck;
import com.dorsario.lock.sdk.nfc.keystate.NfcKeyState;
import com.dorsario.lock.sdk.nfc.keystate.NfcLogReporter;
import com.dorsario.lock.sdk.util.LogUtil;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NfcReader {

    /**
     * The holder class is loaded on the first getInstance call, so class initialization builds the
     * instance lazily and exactly once, even under concurrent calls.
     */
    private static class Holder{
        private static final NfcReader INSTANCE=new NfcReader();
    }

    /**
     * Reply to an ack frame; it is the same array as NfcFrameCheck.EMPTY, not a copy.
     */
    private static final byte[] EMPTY_KEY= NfcFrameCheck.EMPTY;
    private Context context;
    /**
     * Key chosen by the latest MAC lookup, written by ApduReceived on the executor thread and read
     * by reset and later frames, hence volatile; it starts as and returns to KeyBean.EMPTY.
     */
    private volatile KeyBean keyBean= KeyBean.EMPTY;
    /**
     * Progress of the current tap, changed in place by ApduReceived and ApduResponse: status,
     * message, retry count, key bytes sent, and begin and end times.
     */
    private volatile NfcKeyState state=new NfcKeyState();
    /**
     * Holds replies computed on the executor for MAC requests until handleApdu polls them.
     */
    private final ConcurrentLinkedQueue<ApduCommand> responseQueue=new ConcurrentLinkedQueue<>();

    /**
     * One worker thread, so MAC lookups run one at a time in submission order.
     */
    private final ExecutorService executor= Executors.newSingleThreadExecutor();

    /**
     * Set only by init; findKey dereferences it.
     */
    private KeyDatabase keyManager;

    private NfcReader(){}

    /**
     * init the NfcReader class
     * @param context app context for using getInstance
     */
    public void init(Context context, boolean isDebug, KeyDatabase keyManager){
        this.context=context.getApplicationContext();
        LogUtil.debug=isDebug;
        this.keyManager = keyManager;
    }

    /**
     * get the instance of {@link NfcReader}
     * @return NfcReader
     */
    public static NfcReader getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * find a key according to the mac
     * @param openTag the mac address of the lock
     * @return the key found
     */
    public KeyBean findKey(String openTag, KeyBean keyBean){


        // Both branches fill tagId, tagMac and tagCipher on the returned bean; an empty tagId
        // later makes buildKeyResponse reject the key as a key error.
        KeyBean bean=  keyManager.findKeyByMac(openTag, keyBean);

        if (bean!=null) {
            if (bean.isTerminusKey) {
                KeyRecord tag = KeyDao.getInstance(context).queryByMac(openTag);
                bean.nfcState.tagId = tag.getKeyId();
                bean.nfcState.tagMac = tag.getMac();
                bean.nfcState.tagCipher = tag.getCipher();
            } else {
                KeyInfo keyFunction = Utils.parseKeyInfo(bean.cipher);
                bean.nfcState.tagId=keyFunction.getKeyId();
                bean.nfcState.tagMac=keyFunction.getMac();
                bean.nfcState.tagCipher=keyFunction.getCipher();

                if (bean.authType == 99 || bean.authType == 100) {
                    bean.nfcState.tagSecret = keyFunction.getMac();
                }
            }

            // flag 2: not yet valid, flag 4: already expired (times in seconds)
            if ((((bean.priority == 2) && (bean.authType > 90)) || (bean.authType == 13)) ) {
                long time = System.currentTimeMillis() / 1000L;
                if (bean.startTime > time) {
                    bean.nfcState.nfcType |= 2;
                }
                if (bean.endTime < time) {
                    bean.nfcState.nfcType |= 4;
                }
            } else if (bean.priority == 0) {
                bean.nfcState.nfcType |= 1;
            }
        }

        return bean;
    }

    /**
     * pass the key and the result of the last read to {@link NfcLogReporter}
     * @param keyBean the key to be reported;
     * @param shouldRefresh true if the read ended in success or failure
     */
    public void saveKey(KeyBean keyBean, boolean shouldRefresh){

        NfcLogReporter.report(context, keyBean, shouldRefresh);

    }

    public void setKeyBean(KeyBean keyBean){
        this.keyBean=keyBean;
    }

    public KeyBean getKeyBean(){
        return this.keyBean;
    }

    public NfcKeyState getState(){
        return this.state;
    }

    /**
     * handle the apdu command received by nfc Adapter,
     * returns null if {@link AuthChecker} does not allow NFC;
     * for an ack frame ({@link NfcFrameCheck#isAckFrame(byte[])}) this method returns {@link NfcFrameCheck#EMPTY}
     * @param command the received command
     * @return the response command to be returned;
     */
    public byte[] handleCommand(byte[] command){


        // Without NFC authorization every frame, ack frames included, gets null.
        AuthChecker checker=AuthChecker.getInstance(context);
        if(checker.isNfcAuthorized()) {
            if(NfcFrameCheck.isAckFrame(command)){
                // The ack marks the start of a tap; reset copies beginTime into lastReadTime.
                state.beginTime=System.currentTimeMillis();
                return EMPTY_KEY;
            }
            return handleApdu(command);
        }
        return null;
    }

    private byte[] handleApdu(byte[] received) {
        final ApduReceived receivedApdu=new ApduReceived(received);
        // The lock gets the fixed end response at once, and the real reply is computed in the
        // background.
        if(receivedApdu.isMacRequest()){
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    ApduCommand apduCommand = processResponse(receivedApdu);
                    responseQueue.offer(apduCommand);
                }
            });
            return ApduResponse.getEndResponse();
        }else {
            // A queued reply goes to whichever non-MAC frame arrives first after it was queued,
            // whatever that frame asks; with nothing queued the frame is answered synchronously.
            ApduCommand response=responseQueue.poll();
            if(response==null) {
                ApduCommand command=processResponse(receivedApdu);
                return command.getPayload();

            }else {
                return response.getPayload();
            }
        }
    }

    /**
     * getResponse updates shared state and returns a six-byte marker or key bytes. Three markers
     * are remapped: SW_ERROR_MAC to 0x7f, SW_PASSWORD_ERROR to 0x06, and SW_OK to 0x7e with the
     * last sent key as body, so a mismatched 0x06 frame gets 01 03 len key.
     */
    private ApduCommand processResponse(ApduCommand receivedApdu) {
        byte d=receivedApdu.getType();
        byte[] bytes=receivedApdu.getResponse(d);
        ApduCommand apduCommand=new ApduResponse(bytes);

        if(Arrays.equals(bytes,ApduCommand.SW_ERROR_MAC)){
            d=0x7f;
        }else if(Arrays.equals(bytes,ApduCommand.SW_PASSWORD_ERROR)){
            d=0x06;
        }else if(Arrays.equals(bytes,ApduCommand.SW_OK)){
            apduCommand=new ApduResponse(NfcReader.getInstance().getState().key);
            d=0x7e;
        }

        apduCommand.setType(d);

        return apduCommand;
    }

    public void reset(Context context, int status) {
        // Dropping queued replies first keeps a late background reply from answering the next
        // tap's frames.
        responseQueue.clear();

        this.state.endTime=System.currentTimeMillis();


        // Only success and failure keep shouldRefresh true, and every other listed status empties
        // tagPassword; unlisted statuses such as disable leave tagPassword as it was, so they are
        // reported only if it is already non-empty.
        boolean shouldRefresh=true;
        switch (this.state.state){
            case keyError:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case expire:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case hidden:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case noKey:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case overdue:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case success:
                keyBean.nfcState.isTagActive = true;
                keyBean.nfcState.tagPassword=context.getString(R.string.open_suss_welcome_back);
                break;
            case failure:
                // message was set by earlier frames, and the 0x05 frame leaves it unchanged, so an
                // earlier "password_overdue" yields the out-of-time text, while "password_right"
                // left by a 0x04 frame falls to the not-key text.
                if ("password_error".equals(this.state.message))   {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_password_wrong);
                } else if ("password_overdue".equals(this.state.message)) {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_key_out_time);
                } else if ("password_expire".equals(this.state.message)) {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_key_date);
                } else if ("password_hidden".equals(this.state.message)) {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_key_invisible);
                } else if ("password_disable".equals(this.state.message)) {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_key_disable);
                } else {
                    keyBean.nfcState.tagPassword=context.getString(R.string.open_fair_not_key);
                }
                keyBean.nfcState.isTagActive=false;
                break;
            case receiveMac:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case searchKey:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case waiting:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            case original:
                keyBean.nfcState.tagPassword="";
                shouldRefresh=false;
                break;
            default:
                shouldRefresh=false;
                break;
        }

        // The report carries the tap's begin and end times on the key, along with shouldRefresh.
        if (shouldRefresh || !TextUtils.isEmpty(keyBean.nfcState.tagPassword)) {
            this.keyBean.nfcState.lastReadTime=this.state.beginTime;
            this.keyBean.nfcState.lastWriteTime=this.state.endTime;
            saveKey(keyBean, shouldRefresh);
        }

        // The shared key and state are cleared only after the report, so the next tap starts from
        // the empty key.
        this.keyBean=KeyBean.EMPTY;
        this.state.reset();
        keyBean.clear();
    }
}
