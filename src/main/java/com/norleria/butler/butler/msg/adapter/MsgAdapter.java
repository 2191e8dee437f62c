package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.widget.CountView;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.List;

/**
 * Conversation list of the message tab: one row per peer (its messages, newest first), showing
 * the newest message and the unread count. A row swiped open in SwipeListView shows its delete
 * button, which reports the row to the OnRemoveListener.
 */
public class MsgAdapter extends BaseAdapter {
    private Activity context;
    private List<List<Message>> msgList;
    private OnRemoveListener removeListener;

    public MsgAdapter(Activity context) {
        this.context = context;
    }

    public void setList(List<List<Message>> list) {
        msgList = list;
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public int getCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public List<Message> getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The content fills the row; the delete button lies beyond its right edge until swiped in.
        holder.itemContentView.getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth() : DisplayUtils.getScreenWidth();
        convertView.scrollTo(0, 0);

        List<Message> messages = getItem(position);
        Message newest = messages.get(0);
        int unread = 0;
        for (Message message : messages) {
            if (message.readStatus == 0) {
                unread++;
            }
        }
        holder.itemName.setText(newest.peerName != null && newest.peerName.length() > 0 ? newest.peerName : newest.peerId);
        holder.itemContent.setText(newest.Message);
        holder.itemTime.setText(ChatUtil.getChatTimeStamp(newest.PostTime));
        holder.itemMsgCount.setCount(unread);
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(newest.peerId, newest.PeerAvatar, "0", 120), holder.itemAvatar,
                newest.toUserSex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeListener != null) {
                    removeListener.onRemoveItem(position);
                }
            }
        });
        return convertView;
    }

    public interface OnRemoveListener {
        void onRemoveItem(int position);
    }

    static class ViewHolder {
        final View itemContentView;
        final ImageView itemAvatar;
        final CountView itemMsgCount;
        final TextView itemName;
        final TextView itemTime;
        final TextView itemContent;
        final TextView itemDelete;

        ViewHolder(View view) {
            itemContentView = view.findViewById(R.id.item_content_view);
            itemAvatar = view.findViewById(R.id.item_avatar);
            itemMsgCount = view.findViewById(R.id.item_msg_count);
            itemName = view.findViewById(R.id.item_name);
            itemTime = view.findViewById(R.id.item_time);
            itemContent = view.findViewById(R.id.item_content);
            itemDelete = view.findViewById(R.id.item_delete);
            view.setTag(this);
        }
    }
}
