/*
 * Click handler that opens an image browser, or shows a toast while a file is still uploading.
 * Each constructor fills a different subset of fields, and onClick picks its path from state and
 * message.
 */
package com.norleria.butler.butler.msg.utils;

import android.app.Activity;
import android.view.View;

import com.norleria.butler.butler.msg.activity.ChatBrowseImgActivity;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.browpictrue.BrowsePicturesActivity;

import java.util.ArrayList;
import java.util.List;

public class BrowsePicListener implements View.OnClickListener {
    private Activity context = null;

    private Message message = null;

    private List<String> picUrls = new ArrayList<String>();

    private String peerId = null;

    private int state;

    private int index;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * the browser.
     */
    public BrowsePicListener(Activity context, List<String> picUrls, int index) {
        this.context = context;
        this.picUrls = picUrls;
        this.index = index;
    }

    /**
     * Adds peerId to the picture list, but since message is set, onClick opens the chat image
     * screen and that list is not used.
     */
    public BrowsePicListener(Activity context, Message message, String peerId) {
        this.context = context;
        this.peerId = peerId;
        this.message = message;
        this.picUrls.add(peerId);

    }

    public BrowsePicListener(Activity context, int state, Message message) {
        this.context = context;
        this.message = message;
        this.state = state;
    }

    /**
     * Only the constructor given a state sets it; the others leave it 0, so their clicks
     * always open a browser: the picture list's at its index, or the message's.
     */
    @Override
    public void onClick(View v) {
        if (this.state == 1) {
            ToastUtils.showText("文件还在上传中，不能预览哦");
        } else {
            if (message == null) {
                BrowsePicturesActivity.start(context, picUrls, index);
            } else {
                ChatBrowseImgActivity.open(context, message);
            }
            // A (0, 0) transition turns off the open animation of whichever browser was started.
            context.overridePendingTransition(0, 0);
        }
    }
}
