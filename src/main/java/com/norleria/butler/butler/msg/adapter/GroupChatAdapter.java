/*
 * Renders a group chat list from ChatItem entries, each drawn as one of six row kinds: timestamp,
 * group notice, sent text, received text, sent image or received image. getView hands each
 * position to switchItemView, which casts the item's data to a String or a Message by chatType and
 * calls the matching init method. Each init method inflates its layout only when no row is passed
 * in for reuse, lets a holder bind the views and store itself as the row's tag, then fills the
 * views from the data. Any exception while building a row yields a blank View instead.
 */
package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.msg.bean.ChatItem;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.butler.msg.utils.BrowsePicListener;
import com.norleria.butler.butler.msg.view.EmojiTextView;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.UiUtils;
import com.norleria.selectpictrue.image.ImageLoader;

public class GroupChatAdapter extends BasicAdapter<ChatItem> {
    private MsgSendStatManager sendStatManager = null;
    /**
     * Activity used for view inflation, dp conversion, blank fallback rows and the
     * picture-browsing listeners.
     */
    private Activity context=null;
    private LayoutInflater layoutInflater = null;
    public GroupChatAdapter(Activity context){
        this.context=context;
        // The inflater is fetched once here and reused for every row.
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if(mList != null && mList.size() > 0){
            return mList.size();
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Android list views keep one recycling pool per type, so every chatType returned below
        // must lie between 0 and CHAT_TYPE_COUNT - 1.
        return ChatItem.CHAT_TYPE_COUNT;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning chatType means a recycled row handed back for this position was built for the
        // same chatType, which keeps the holder casts in the init methods valid.
        return getItem(position).chatType;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Any exception while building the row, such as a ClassCastException when data does not
        // match chatType, is caught and the row is drawn as an empty View.
        try {
            view = switchItemView(position, convertView, parent);
        } catch (Exception e) {
            view = new View(context);
        }
        return view;
    }


    private View switchItemView(int position, View convertView, ViewGroup parent) {
        ChatItem chat = getItem(position);
        // String data is expected for time and tip rows, and Message data for the four message
        // rows.
        switch (chat.chatType) {
            case ChatItem.CHAT_TYPE_TIME: // 时间
                return initTimeView(convertView, parent, (String)chat.data);
            case ChatItem.CHAT_TYPE_GROUP_TIP: // 群组提示语
                return initTipView(convertView, parent, (String)chat.data);
            case ChatItem.CHAT_TYPE_OUT_TEXT: // 发送文本
                return initOutTextView(convertView, parent, (Message)chat.data);
            case ChatItem.CHAT_TYPE_IN_TEXT: // 接收文本
                return initInTextView(convertView, parent, (Message)chat.data);
            case ChatItem.CHAT_TYPE_OUT_IMAGE: // 发送图片
                return initOutImageView(convertView, parent, (Message)chat.data);
            case ChatItem.CHAT_TYPE_IN_IMAGE: // 接收图片
                return initInImageView(convertView, parent, (Message)chat.data);

            default:
                // An unknown chatType gets an empty placeholder View.
                return new View(context);
        }

    }
    /**
     * 初始化时间控件
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initTimeView(View convertView, ViewGroup parent, String time) {
        TimeViewHolder timeHolder = null;
        View view = convertView;
        // A null convertView means a fresh layout: the holder constructor binds its fields and
        // sets itself as the tag, which the else branch reads back on reuse.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_chat_time, parent, false);
            timeHolder = new TimeViewHolder(view);
        } else {
            timeHolder = (TimeViewHolder) view.getTag();
        }
        timeHolder.chatTime.setText(time);
        return view;
    }
    /**
     * 初始化群组提示语
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initTipView(View convertView, ViewGroup parent, String tip) {
        TipViewHolder tipHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_group_tip, parent, false);
            tipHolder = new TipViewHolder(view);
        } else {
            tipHolder = (TipViewHolder) view.getTag();
        }
        tipHolder.groupTipContent.setText(tip);
        return view;
    }
    /**
     * 初始化文本发送消息控件
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initOutTextView(View convertView, ViewGroup parent, Message msg) {
        OutTextViewHolder outTextHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_chat_out_text, parent, false);
            outTextHolder = new OutTextViewHolder(view);
        } else {
            outTextHolder = (OutTextViewHolder) view.getTag();
        }
        // State 1 shows the spinner, state 2 or a dissolved group shows the failure icon, and any
        // other state hides both. Each branch sets both views because a recycled row still carries
        // the previous message's visibility.
        if (msg.state == 1) /*发送中*/ {
            outTextHolder.outSending.setVisibility(View.VISIBLE);
            outTextHolder.outFail.setVisibility(View.GONE);
        } else if (msg.state == 2 || msg.GroupDissolve) /*失败 或 群组已解散*/ {
            outTextHolder.outFail.setVisibility(View.VISIBLE);
            outTextHolder.outSending.setVisibility(View.GONE);
        } else {
            outTextHolder.outSending.setVisibility(View.GONE);
            outTextHolder.outFail.setVisibility(View.GONE);
        }
        outTextHolder.outMsg.setText(msg.Message);
        // Own messages always load the default avatar URL, with a placeholder picked from the
        // logged-in user's sex: 1 gives the male drawable and any other value the female one.
        ImageLoader.loadImage(ImageFileUtils.getDefaultAvatarUrl(), outTextHolder.outAvater, AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        return view;
    }

    /**
     * 初始化文本接收消息控件
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initInTextView(View convertView, ViewGroup parent, Message msg) {
        InTextViewHolder inTextHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_chat_in_text, parent, false);
            inTextHolder = new InTextViewHolder(view);
        } else {
            inTextHolder = (InTextViewHolder) view.getTag();
            inTextHolder.reset();
        }
        // Unlike sent rows, a dissolved group does not force the failure icon here; only state 2
        // does.
        if (msg.state == 1) {
            inTextHolder.inReceving.setVisibility(View.VISIBLE);
            inTextHolder.inFail.setVisibility(View.GONE);
        } else if (msg.state == 2) {
            inTextHolder.inFail.setVisibility(View.VISIBLE);
            inTextHolder.inReceving.setVisibility(View.GONE);
        } else {
            inTextHolder.inFail.setVisibility(View.GONE);
            inTextHolder.inReceving.setVisibility(View.GONE);
        }

        inTextHolder.inMsg.setText(msg.Message);
        String url = msg.PeerAvatar;
        // String.valueOf turns a null PeerAvatar into the text "null" before it reaches
        // getAvatarUrl. The placeholder follows the peer's sex, with 1 giving the male drawable
        // and anything else the female one.
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(msg.peerId, String.valueOf(url), "0", 120), inTextHolder.inAvater, msg.toUserSex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        return view;
    }

    /**
     * 初始化发送出去图片控件
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initOutImageView(View convertView, ViewGroup parent, Message msg) {
        FromImageViewHolder outImageHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_chat_out_image, parent, false);
            outImageHolder = new FromImageViewHolder(view);
        } else {
            outImageHolder = (FromImageViewHolder) view.getTag();
        }
        // Same state rules as sent text, with the progress text shown beside the spinner only
        // while state is 1.
        if (msg.state == 1) {
            outImageHolder.outSending.setVisibility(View.VISIBLE);
            outImageHolder.outImageProgress.setVisibility(View.VISIBLE);
            outImageHolder.outFail.setVisibility(View.GONE);
        } else if (msg.state == 2 || msg.GroupDissolve) {
            outImageHolder.outFail.setVisibility(View.VISIBLE);
            outImageHolder.outSending.setVisibility(View.GONE);
            outImageHolder.outImageProgress.setVisibility(View.GONE);
        } else {
            outImageHolder.outFail.setVisibility(View.GONE);
            outImageHolder.outSending.setVisibility(View.GONE);
            outImageHolder.outImageProgress.setVisibility(View.GONE);
        }
        ImageUtils.getAdaptiveImageSize(msg.thumbPath);
        //设置图片区域大小
        // 宽度
        int width = UiUtils.dpToPx(context, 100);
        // 高度
        int height = UiUtils.dpToPx(context, 100);
        // Every image box gets the same 100 by 100 dp size, whatever the picture's proportions.
        // Using LinearLayout.LayoutParams requires image_layout's parent in the row layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        outImageHolder.imageLayout.setLayoutParams(params);

        // The local thumbPath is turned into a file URI and loaded, with chat_out_error_img passed
        // as the fallback drawable.
        ImageLoader.loadImage(ImageUtils.toFileUri(msg.thumbPath), outImageHolder.outImage, R.drawable.chat_out_error_img);
        ImageLoader.loadImage(ImageFileUtils.getDefaultAvatarUrl(), outImageHolder.outAvater, AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        // A fresh listener is set on each bind so that a recycled row opens the message it now
        // shows, not the earlier one.
        outImageHolder.imageLayout.setOnClickListener(new BrowsePicListener(context, 0,msg));
        return view;
    }

    /**
     * 初始化发送过来图片控件
     *
     * @param convertView
     * @param parent
     * @return
     */
    private View initInImageView(View convertView, ViewGroup parent, Message msg) {
        ToImageViewHolder inImageHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_chat_in_image, parent, false);
            inImageHolder = new ToImageViewHolder(view);
        } else {
            inImageHolder = (ToImageViewHolder) view.getTag();
        }
        ImageUtils.getAdaptiveImageSize(msg.thumbPath);
        //设置图片区域大小
        // 宽度
        int width = UiUtils.dpToPx(context, 100);
        // 高度
        int height = UiUtils.dpToPx(context, 100);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        inImageHolder.imageLayout.setLayoutParams(params);
        // The progress text is always hidden for received images.
        inImageHolder.inImageProgress.setVisibility(View.GONE);


        String url = msg.thumbPath;
        // With an empty thumbPath, the loader gets the placeholder drawable, and the spinner and
        // failure icon keep whatever visibility the recycled row had. With a path, both are hidden
        // before the thumbnail loads.
        if(TextUtils.isEmpty(url)){
            ImageLoader.loadThumbnail(url, inImageHolder.inImage, R.drawable.default_placeholder);
        }else {
            inImageHolder.inImageReceving.setVisibility(View.GONE);
            inImageHolder.inImageFail.setVisibility(View.GONE);
            ImageLoader.loadThumbnail(url, inImageHolder.inImage, 5);
        }
        // url is reused for the peer avatar, which is built and given a placeholder the same way
        // as in received text rows.
        url = msg.PeerAvatar;
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(msg.peerId, String.valueOf(url), "0", 120), inImageHolder.inAvater, msg.toUserSex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        inImageHolder.imageLayout.setOnClickListener(new BrowsePicListener(context, 0,msg));
        return view;
    }
    /**
     * 时间viewholder
     */
    static
    class TimeViewHolder {
        @BindView(R.id.chat_time)
        TextView chatTime;
        /**
         * Called only on freshly inflated rows: ButterKnife.bind fills chatTime from the row, and
         * setTag lets initTimeView find this holder when the row is reused.
         */
        TimeViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
    /**
     * 群组提示语viewholder
     */
    static
    class TipViewHolder {
        @BindView(R.id.group_tip_content)
        TextView groupTipContent;
        /**
         * Same bind-then-tag order as TimeViewHolder; initTipView reads the holder back from the
         * tag.
         */
        TipViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }


    /**
     * 发送文本消息viewholder
     */
    static
    class OutTextViewHolder {
        /**
         * out_fail, out_sending and out_avater are also the ids FromImageViewHolder binds, so the
         * sent text and sent image layouts each declare them.
         */
        @BindView(R.id.out_fail)
        ImageView outFail;
        @BindView(R.id.out_sending)
        ProgressBar outSending;
        @BindView(R.id.out_msg)
        EmojiTextView outMsg;
        @BindView(R.id.out_avater)
        ImageView outAvater;
        OutTextViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * 接收文本消息viewholder
     */
    static
    class InTextViewHolder {
        @BindView(R.id.in_msg)
        EmojiTextView inMsg;
        @BindView(R.id.in_fail)
        ImageView inFail;
        @BindView(R.id.in_receving)
        ProgressBar inReceving;
        @BindView(R.id.in_avater)
        ImageView inAvater;
        /**
         * Bound and tagged the same way as the other holders; initInTextView reads it back from
         * the tag.
         */
        InTextViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
        public void reset() {
        }
    }

    /**
     * 发图消息viewholder
     */
    static class FromImageViewHolder {
        /**
         * The clickable image box; initOutImageView replaces its layout params and click listener
         * on every bind.
         */
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.out_fail)
        ImageView outFail;
        @BindView(R.id.out_sending)
        ProgressBar outSending;
        @BindView(R.id.out_image)
        ImageView outImage;
        @BindView(R.id.out_image_progress)
        TextView outImageProgress;
        @BindView(R.id.out_avater)
        ImageView outAvater;

        FromImageViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * 收图消息viewholder
     */
    static class ToImageViewHolder {
        /**
         * Same image_layout id as in sent image rows; initInImageView resizes it and sets its
         * click listener on every bind.
         */
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.in_image)
        ImageView inImage;
        @BindView(R.id.in_image_progress)
        TextView inImageProgress;
        @BindView(R.id.in_image_fail)
        ImageView inImageFail;
        @BindView(R.id.in_image_receving)
        ProgressBar inImageReceving;
        @BindView(R.id.in_avater)
        ImageView inAvater;

        ToImageViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
