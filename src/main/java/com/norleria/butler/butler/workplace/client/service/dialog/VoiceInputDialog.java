/*
 * Popup dialog that records speech, turns it into text with a SpeechRecognizer and hands the text
 * to an OnVoiceResultListener. onCreate styles the window, inflates and binds the layout, loads
 * the spinner animation and a recolorable mic bitmap, then starts listening. Recognizer callbacks
 * drive the screen: volume updates fill the mic from the bottom, partial results collect in
 * results, and the last one leads to a finished or nothing-recognized state, while an error sets
 * the retry state. Depending on needRetry and whether the recognizer is still listening, the
 * confirm button restarts recognition, stops listening, or delivers the text and closes.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

public class VoiceInputDialog extends Dialog {

    private static final String TAG = "VoiceInputDialog";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_voice_result)
    TextView tvVoiceResult;
    private Context context;

    /**
     * Size of micBitmap, cached for the row arithmetic in updateVolume and volumeToRowOffset.
     */
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;
    /**
     * Original mic colors in row order: pixel (w, h) sits at index h * bitmapWidth + w. They are
     * used to restore rows when the volume drops.
     */
    private int[] micPixels = null;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.img_mic)
    ImageView imgMic;
    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;
    @BindView(R.id.tv_cancel_btn)
    TextView tvCancelBtn;
    private Animation loadingAnimation;
    private SpeechRecognizer recognizer;
    private OnVoiceResultListener resultListener = null;
    /**
     * Text delivered on confirm. It is reset to empty at each start and set only in showResult.
     */
    private String result;
    /**
     * True after an empty result or an error, and it makes the confirm button start a new
     * recognition instead of finishing.
     */
    private boolean needRetry = false;
    private Bitmap micBitmap;
    /**
     * Partial texts from each onResult call, joined in order once the last one arrives.
     */
    private List<String> results = new ArrayList<>();

    public VoiceInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        // The window is set up before inflateLayout because requestWindowFeature must run before
        // any content is set.
        setupWindow();
        inflateLayout();
        loadAnimation();
        loadMicBitmap();
        // Runs last because its callbacks update the bound views and micBitmap, which have to
        // exist by then.
        startRecognition();
    }

    private void inflateLayout() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_input, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
    }

    private void loadMicBitmap() {
        Bitmap micBitmapOld = BitmapFactory.decodeResource(context.getResources(), R.drawable.voice_mic_normal);
        // Decoded resource bitmaps may be immutable, but setPixel in updateVolume needs a mutable
        // one, so a mutable copy is kept and the decoded original is recycled.
        micBitmap = micBitmapOld.copy(micBitmapOld.getConfig(), true);
        micBitmapOld.recycle();

        bitmapWidth = micBitmap.getWidth();
        bitmapHeight = micBitmap.getHeight();
        imgMic.setImageBitmap(micBitmap);

        micPixels = new int[bitmapWidth * bitmapHeight];
        // i advances across the whole array in row order, matching the start * bitmapWidth index
        // that updateVolume computes.
        for (int h = 0, i = 0; h < bitmapHeight; h++) {
            for (int w = 0; w < bitmapWidth; w++, i++) {
                micPixels[i] = micBitmap.getPixel(w, h);
            }
        }
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes four fifths of the screen width: 1080 px gives 1080 * 4 / 5 = 864
            // px, with integer division dropping any fraction.
            params.width = DisplayUtils.getScreenWidth() * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;

            window.setAttributes(params);
        }
    }

    private void loadAnimation() {
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_voice_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
    }

    private void startRecognition() {
        // Clearing both before a new start keeps text from an earlier attempt out of a retry.
        result = "";
        results.clear();
        // A new recognizer is created on every start, including each retry.
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        // 使用 SpeechRecognizer 对象，可根据回调消息自定义界面；
        recognizer = SpeechRecognizer.createRecognizer(context, null);


        // When createRecognizer returns null, nothing starts listening and the screen keeps its
        // current state.
        if (recognizer != null) {
            // 设置语言
            recognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            recognizer.setParameter("accent", "mandarin");
            recognizer.setParameter("text_encoding", "utf-8");

            // All later progress arrives through the SpeechRecognitionListener callbacks.
            recognizer.startListening(new SpeechRecognitionListener());
        }
    }

    private void handleResult() {
        imgMic.setImageResource(R.drawable.voice_mic_normal);
        imgLoading.setImageResource(R.drawable.voice_mic_loading);
        imgLoading.startAnimation(loadingAnimation);

        // Pieces are concatenated without separators, so an empty join means nothing was
        // recognized and the retry state is shown.
        String str = joinResults(results);
        Logger2.debugWithTag(TAG, "onHandleResultList() result=" + str);
        if (TextUtils.isEmpty(str)) {
            showNoResult();
        } else {
            showResult(str);
        }
    }

    private void showResult(String str) {
        needRetry = false;
        result = str;
        tvTitle.setText("识别完成");
        tvVoiceResult.setText(str);
        tvConfirmBtn.setText("我说完了");
        imgLoading.clearAnimation();
        imgMic.setImageResource(R.drawable.voice_mic_normal);
        imgLoading.setImageResource(R.drawable.voice_mic_loading_normal);
    }

    private void showNoResult() {
        needRetry = true;
        tvVoiceResult.setText("");
        tvTitle.setText("未识别内容");
        tvConfirmBtn.setText("再说一次");
        imgLoading.clearAnimation();
        imgLoading.setImageResource(R.drawable.sensor_print_page1_2);
        imgMic.setImageResource(R.drawable.voice_mic_unnormal);
    }

    private void showListening() {
        needRetry = false;
        tvTitle.setText("识别中...");
        tvVoiceResult.setText("例如说：你好");
        tvConfirmBtn.setText("我说完了");
        imgMic.setImageResource(R.drawable.voice_mic_normal);
        imgLoading.setImageResource(R.drawable.voice_mic_loading_normal);
    }

    private String joinResults(List<String> resultList) {

        StringBuffer sb = new StringBuffer();
        // Returns empty for a null or empty list; otherwise ["你好", "世界"] becomes "你好世界".
        if (resultList == null || resultList.size() == 0) {
            return "";
        }
        for (String item : resultList) {
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * Expects a result object whose ws array holds word slots, each with a cw array of candidates,
     * and keeps the w text of the first candidate in each slot:
     * {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好".
     */
    public String parseJson(String resultString) {
        Logger2.debugWithTag(TAG, "parseJsonVoice() called with: resultString = [" + resultString + "]");
        JSONObject resultJSONObject = JSON.parseObject(resultString);
        JSONArray resultJSONArray = resultJSONObject.getJSONArray("ws");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < resultJSONArray.size(); i++) {
            JSONObject wsItemJSONObject = resultJSONArray.getJSONObject(i);
            JSONArray cwJSONArray = wsItemJSONObject.getJSONArray("cw");
            JSONObject cwObject = cwJSONArray.getJSONObject(0);

            String w = cwObject.getString("w");
            sb.append(w);
        }
        Logger2.infoWithTag(TAG, sb.toString());

        return sb.toString();

    }

    /**
     * Recolors only the rows between the previous level and the new one. On a rise, nonzero pixels
     * in that band take a fixed color and fully transparent ones (value 0) stay as they are. On a
     * fall, the band gets its saved colors back from micPixels. With a height of 100, going from
     * level 10 to 30 paints rows 40 to 79.
     */
    public void updateVolume(int volumeLevel) {
        int start, end;
        int color;
        if (currentLevel > volumeLevel) {
            color = 0;
            start = volumeToRowOffset(currentLevel);
            end = volumeToRowOffset(volumeLevel);
        } else {
            color = 1;
            start = volumeToRowOffset(volumeLevel);
            end = volumeToRowOffset(currentLevel);
        }

        // i starts at the first pixel of row start, so micPixels[i] lines up with (w, h).
        for (int h = start, i = start * bitmapWidth; h < end; h++) {
            for (int w = 0; w < bitmapWidth; w++, i++) {
                if (color != 0) {
                    if (micBitmap.getPixel(w, h) != 0) {
                        micBitmap.setPixel(w, h, 0xffd11f7f);

                    }
                } else {
                    micBitmap.setPixel(w, h, micPixels[i]);

                }
            }
        }

        // Remembering the drawn level lets the next call touch only the band that changed.
        currentLevel = volumeLevel;
        imgMic.setImageBitmap(micBitmap);

    }

    // 50 level
    public int volumeToRowOffset(int volumeLevel) {
        // Maps a level from 0 to 50 to the first filled row counted from the top. With a height of
        // 100, level 0 gives 100 (nothing filled), 25 gives 50 and 50 gives 0 (fully filled).
        return bitmapHeight - bitmapHeight * volumeLevel / 50;
    }

    private void showError() {
        // Listening stops and needRetry is set, so the next confirm tap starts a fresh
        // recognition.
        needRetry = true;
        recognizer.stopListening();
        tvTitle.setText("内容无法识别");
        tvConfirmBtn.setText("再说一次");
        tvVoiceResult.setText("");
        imgLoading.clearAnimation();
        imgLoading.setImageResource(R.drawable.sensor_print_page1_2);
        imgMic.setImageResource(R.drawable.voice_mic_unnormal);
    }

    @OnClick({R.id.tv_cancel_btn, R.id.tv_confirm_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel_btn:
                dismiss();
                break;
            case R.id.tv_confirm_btn:

                // After a failure, a new recognition starts. While the recognizer is still
                // listening, it is stopped and its final text comes back through onResult.
                // Otherwise result, which is empty if showResult never ran, goes to the listener
                // and the dialog closes.
                if (needRetry) {
                    startRecognition();
                } else if (recognizer != null && recognizer.isListening()) {
                    recognizer.stopListening();
                } else {
                    if (recognizer != null) {
                        recognizer.stopListening();
                    }
                    // resultListener is null unless setResultListener has been called, so it must
                    // be set before the user can reach this branch.
                    resultListener.onVoiceResult(result);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here ends any recognition still in progress once the dialog stops being
        // visible.
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    public void setResultListener(OnVoiceResultListener listener) {
        resultListener = listener;
    }

    public interface OnVoiceResultListener {

        void onVoiceResult(String result);
    }

    /**
     * Level last drawn by updateVolume. It starts at 0, so the first call fills from the bottom
     * up.
     */
    private int currentLevel = 0;

    /**
     * Turns the recognizer's callbacks into screen updates by reading and writing the outer
     * dialog's fields directly.
     */
    private class SpeechRecognitionListener implements RecognizerListener {

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            updateVolume(volume);
        }

        @Override
        public void onBeginOfSpeech() {
            Logger2.debugWithTag(TAG, "onBeginOfSpeech() called");
            showListening();
        }

        @Override
        public void onEndOfSpeech() {
            Logger2.debugWithTag(TAG, "onEndOfSpeech() called");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Logger2.debugWithTag(TAG, "onResult() called with: recognizerResult = [], isLast = [" + isLast + "]");
            // Each partial result is parsed and trimmed before it is appended, so surrounding
            // spaces are lost in the joined text.
            results.add(parseJson(recognizerResult.getResultString()).trim());
            // Only the final callback triggers handleResult, which joins everything collected
            // since startRecognition.
            if (isLast) {
                handleResult();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            Logger2.debugWithTag(TAG, "onError() called with: speechError = [" + speechError.getErrorDescription() + "]");
            // Any recognizer error switches the dialog to the retry state.
            showError();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            Logger2.debugWithTag(TAG, "onEvent() called with: eventType = [" + eventType + "], arg1 = [" + arg1 + "], arg2 = [" + arg2 + "], bundle = [" + bundle + "]");
        }
    }
}
