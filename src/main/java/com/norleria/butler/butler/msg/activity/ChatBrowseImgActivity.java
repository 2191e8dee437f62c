/*
 * Shows chat images in a swipeable pager with a row of dot indicators, opened through open with a
 * Message passed as JSON. initView parses the message, gets the database helper and attaches the
 * adapter and page listener. initData then builds the list with getPicInfo, which yields a single
 * entry made from the passed message, and hands it to the adapter. The page listener and
 * selectImgSelPoint keep the dot for the current page white and the rest gray.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.adapter.ChatImgViewPagerAdapter;
import com.norleria.butler.butler.msg.bean.ChatPicInfo;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.bean.PicInfo;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.photoview.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

//图片查看（可以左右滑动）
public class ChatBrowseImgActivity extends BaseActivity {

    public static final String CHAT_MESSAGE = "data://chat_message";

    @BindView(R.id.viewPager)
    PhotoViewPager viewPager;
    @BindView(R.id.point_view)
    LinearLayout pointView;

    /**
     * Dot views in page order. The list stays empty for a single image because initImgSelPoint
     * adds no dots for a count of 1.
     */
    private List<ImageView> pointImgs = new ArrayList<>();
    private List<PicInfo> picInfos = new ArrayList<>();
    private ChatImgViewPagerAdapter adapter = null;
    private ChatDBHelper dbHelper = null;
    private Message message = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_browse_image;
    }

    @Override
    public void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initParam has to run before initData, which reads message fields. The no-argument
        // initView sets up the adapter and database helper.
        initParam();
        initView();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }

    private void initLocalData() {
        adapter.setData(picInfos);
        viewPager.setCurrentItem(0);
    }

    private void initParam() {
        String json = getIntent().getStringExtra(CHAT_MESSAGE);
        if (json != null) {
            message = JsonUtils.fromJson(json, Message.class);
        }
    }

    @Override
    protected void initData() {
        List<PicInfo> listPicInfos = getPicInfo();
        // A null or empty list leaves the pager without data and shows no dots.
        if (listPicInfos != null && listPicInfos.size() > 0) {
            //初始化图片选择的点
            initImgSelPoint(listPicInfos.size());
            // The loop leaves index at the last position and lights that dot, so with 3 images it
            // ends at 2 and the pager opens on the last one. With the single entry from getPicInfo
            // it stays 0.
            int index =0;
            for (int i = 0; i < listPicInfos.size(); i++) {
                index = i;
                selectImgSelPoint(index);
            }
            adapter.setData(listPicInfos);
            viewPager.setCurrentItem(index);
        }
    }

    private List<PicInfo> getPicInfo() {
        List<PicInfo> picInfos = new ArrayList<>();
        PicInfo picInfo = new PicInfo();

        picInfo.thumbnail = message.thumbPath;
        // For group messages msgId holds the peer id rather than the message id, and isGroup
        // records which one was used.
        if (message.IsGroupMsg == 1) {
            picInfo.msgId = message.peerId;
            picInfo.isGroup = true;
        } else {
            picInfo.msgId = message.messageId;
            picInfo.isGroup = false;
        }
        picInfo.bigImage = message.chatImagePath;
        // Same download descriptor as in ChatBrowseActivity: file id, total length and piece size.
        picInfo.pic = ChatPicInfo.getJsonStr(new ChatPicInfo(message.fileId, null, message.FileLength,
                message.PieceSize));
        picInfos.add(picInfo);
        return picInfos;
    }

    //获取该聊天下所有数据
    private List<PicInfo> getPicInfos() {
        // Loads the conversation for the opened message's peer and keeps only messages that have a
        // thumbnail.
        List<Message> messages = dbHelper.getDesConversationByPeerId(message.peerId);
        List<PicInfo> picInfos = new ArrayList<>();
        for (Message message : messages) {
            PicInfo picInfo = new PicInfo();
            if (message.thumbPath != null) {
                // showFirst is true when the row's peerId matches the peerId of the opened
                // message.
                if (this.message.peerId.equals(message.peerId)) {
                    picInfo.showFirst = true;
                } else {
                    picInfo.showFirst = false;
                }
                picInfo.msgId = message.messageId;
                picInfo.thumbnail = message.thumbPath;
                picInfo.bigImage = message.chatImagePath;
                picInfo.pic = ChatPicInfo.getJsonStr(new ChatPicInfo(this.message.fileId, null, this.message.FileLength,
                        this.message.PieceSize));
                picInfos.add(picInfo);
            }
        }
        return picInfos;
    }

    private void initView() {
        dbHelper = ChatDBHelper.getInstance();

        adapter = new ChatImgViewPagerAdapter(this, viewPager);
        viewPager.setAdapter(adapter);
        // Each page change relights the dots through selectImgSelPoint.
        viewPager.setOnPageChangeListener(onPageChangeListener);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectImgSelPoint(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //初始化图片选择的点
    private void initImgSelPoint(int count) {
        // A single image gets no dots, and two or more get one gray dot each. setMargins takes raw
        // pixels, so the 3-pixel gap does not scale with screen density.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(3, 3, 3, 3);
                imageView.setLayoutParams(lp);
                imageView.setImageResource(R.drawable.point_gray);
                pointView.addView(imageView);
                pointImgs.add(imageView);
            }
        }
    }

    private void selectImgSelPoint(int index) {
        // Turns the dot at index white and all others gray; an index past the end of the list
        // leaves every dot gray.
        for (int i = 0; i < pointImgs.size(); i++) {
            if (i == index) {
                pointImgs.get(i).setImageResource(R.drawable.point_white);
            } else {
                pointImgs.get(i).setImageResource(R.drawable.point_gray);
            }
        }
    }

    /**
     * Serializes the message into the intent under CHAT_MESSAGE for initParam to read.
     */
    public static void open(Context context, Message message) {
        String json = JsonUtils.toJson(message);
        Intent starter = new Intent(context, ChatBrowseImgActivity.class);
        starter.putExtra(CHAT_MESSAGE, json);
        context.startActivity(starter);
    }

}
