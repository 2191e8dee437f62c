package com.norleria.butler.butler.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.widget.CountView;
import com.norleria.selectpictrue.image.ImageLoader;

import java.util.List;

/**
 * Lists system message groups. Each item is a List of Message, and the row sums it up from its
 * first message plus an unread count.
 */
public class SystemMsgAdapter extends BaseAdapter {
    private Context context = null;
    private List<List<Message>> msgList = null;

    public SystemMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without copying it, then redraws. Later changes to that
     * list show after the next notify.
     */
    public void setList(List<List<Message>> list) {
        msgList = list;
        notifyDataSetChanged();
    }

    public List<List<Message>> getList() {
        return msgList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if(msgList != null && msgList.size() > 0){
            return msgList.size();
        }else {
            return 0;
        }
    }

    @Override
    public List<Message> getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_msg, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initItemView(holder, position);
        return convertView;
    }

    private void initItemView(ViewHolder holder, int position) {
        List<Message> messages = getItem(position);
        // Empty groups render nothing and leave the recycled row's contents in place.
        if (messages == null || messages.size() <= 0 || holder == null) {
            return;
        }
        // The first message decides the category. Only "C02" and "C03" set a name and avatar. Any
        // other category keeps the recycled row's name and image.
        if (messages.get(0).noticeCategory.equals("C02")) {
            holder.itemName.setText("实惠活动");
            ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(messages.get(0).peerId, messages.get(0).PeerAvatar, "0", 120), holder.itemAvatar, R.drawable.icon_system_activity);
        } else if (messages.get(0).noticeCategory.equals("C03")) {
            holder.itemName.setText("用户关系通知");
            ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(messages.get(0).peerId, messages.get(0).PeerAvatar, "0", 120), holder.itemAvatar, R.drawable.icon_relation);
        }

        // Unread means readStatus == 0. For example, a group with statuses 0, 1, 0 shows a count
        // of 2.
        int count = 0;
        for (Message message : messages) {
            if (message.readStatus == 0) {
                count++;
            }
        }
        holder.itemMsgCount.setCount(count);
        // Time and text come from the first message, so list order decides which message sums up
        // the group.
        holder.itemTime.setText(ChatUtil.getChatTimeStamp(messages.get(0).PostTime));
        holder.itemContent.setText(messages.get(0).Message);
    }

    class ViewHolder {
        @BindView(R.id.item_avatar)
        ImageView itemAvatar;
        @BindView(R.id.item_msg_count)
        CountView itemMsgCount;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
