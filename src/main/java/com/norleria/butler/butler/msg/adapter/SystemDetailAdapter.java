/*
 * Shows a list of Message items as rows, each with a time stamp and the message text. getView
 * inflates item_system_msg_detail only when no recycled view is passed in, and builds a ViewHolder
 * that stores itself as the view's tag. A recycled view hands its holder back through that tag.
 * initItemView then fills both TextViews from the item at that position.
 */
package com.norleria.butler.butler.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.utils.ChatUtil;

public class SystemDetailAdapter extends BasicAdapter<Message> {
    /**
     * Only used to get a LayoutInflater, so it must be set before the first getView call.
     */
    private Context context = null;

    public SystemDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            // Inflating happens only for a new row; the ViewHolder constructor tags the view so
            // that later reuse can skip both inflating and view lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_msg_detail, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initItemView(holder, position);
        return convertView;
    }

    private void initItemView(ViewHolder holder, int position) {
        Message message = getItem(position);
        // A null item skips filling, so the row keeps whatever its views already hold.
        if (message == null) {
            return;
        }
        holder.itemTime.setText(ChatUtil.getChatTimeStamp(message.PostTime));
        holder.itemContent.setText(message.Message);
    }

    class ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The else branch of getView depends on this tag; without it, getTag would give null
            // and initItemView would fail on holder.itemTime.
            view.setTag(this);
        }
    }
}
