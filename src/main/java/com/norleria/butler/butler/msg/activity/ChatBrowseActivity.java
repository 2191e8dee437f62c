/*
 * Shows one chat image full-screen in a zoomable PhotoView, taking a Message that open passes as
 * JSON in the intent. initData runs initParam, initView and getImageData in that order. First the
 * message is parsed and the ChatDBHelper singleton is fetched. The image is then shown from the
 * message's local path or, when that path is empty, downloaded through AsyncImageLoader, with the
 * progress wheel tracking the download. On completion the image is displayed and its local path is
 * saved to the database under the message id.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.bean.ChatPicInfo;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.bean.PicInfo;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.AsyncImageLoader;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.widget.ProgressWheel;
import com.norleria.photoview.PhotoView;
import com.norleria.selectpictrue.loader.ImageLoader;

public class ChatBrowseActivity extends BaseActivity {

    /**
     * Intent extra key for the JSON-serialized Message; ChatBrowseImgActivity uses the same key
     * string.
     */
    public static final String CHAT_MESSAGE = "data://chat_message";

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_browser;
    }

    @Override
    public void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // A window feature has to be requested before the content view is set, which is why this
        // happens in doBeforeSetContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        init();
    }

    private ChatDBHelper chatDBHelper = null;
    private Message message = null;
    private String peerId = null;

    /**
     * Order matters: getImageData reads message from initParam, and updateDb later needs
     * chatDBHelper from initView.
     */
    private void init() {
        initParam();
        initView();
        getImageData();
    }

    private void initView() {
        chatDBHelper = ChatDBHelper.getInstance();
    }

    private void initParam() {
        String json = getIntent().getStringExtra(CHAT_MESSAGE);
        if (json != null) {
            message = JsonUtils.fromJson(json, Message.class);
            peerId = message.peerId;
        }
    }

    private AsyncImageLoader imageLoader = null;

    private void getImageData() {
        imageLoader = new AsyncImageLoader();
        if (!TextUtils.isEmpty(message.chatImagePath)) {
            String url = "file://" + message.chatImagePath;
            ImageLoader.display(url, photoView);
        } else {
            asynLoadImage();
        }
    }

    private void asynLoadImage() {
        String peerId = message.peerId;
        new PicInfo();
        // The download descriptor is built from the file id, total length and piece size, with
        // null as the second argument.
        String jsonStr = ChatPicInfo.getJsonStr(new ChatPicInfo(message.fileId, null, message.FileLength,
                message.PieceSize));
        // The loader calls back on its download thread, so the views are touched on the UI thread.
        imageLoader.load(peerId, jsonStr, new AsyncImageLoader.CompleteCallback() {
            @Override
            public void onComplete(final String url, String msgId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.display("file://" + url, photoView);
                        // Saving the path sends the next open of this message down the local
                        // branch of getImageData.
                        updateDb(url);
                    }
                });
            }
        }, new AsyncImageLoader.ProgressCallback() {
            @Override
            public void onProgress(final int progress, final String msgId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(progress, msgId);
                    }
                });
            }
        });
    }

    private void updateDb(String url) {
        chatDBHelper.updateChatImageByMessageId(message.messageId, url);
    }

    private void loadImage(int progress, String msgId) {
        // Only exactly 100 hides the wheel; every other value, including 0, shows it.
        if (progress == 100) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
        } else {
            progressWheel.setVisibility(View.VISIBLE);
            // Maps a percentage to degrees of the wheel: 25 gives 25*360/100 = 90. Multiplying
            // before dividing keeps integer precision.
            progressWheel.setProgress(progress * 360 / 100);
        }
    }

    /**
     * Serializes the message into the intent, and initParam parses it back on the receiving side.
     */
    public static void open(Context context, Message message) {
        String json = JsonUtils.toJson(message);
        Intent starter = new Intent(context, ChatBrowseActivity.class);
        starter.putExtra(CHAT_MESSAGE, json);
        context.startActivity(starter);
    }
}
