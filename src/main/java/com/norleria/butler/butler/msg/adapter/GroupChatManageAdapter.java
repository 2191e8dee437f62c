package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.contact.activity.SelectContactsActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.activity.DelGroupMemberActivity;

import java.util.ArrayList;

/**
 * Members of a group chat being managed. The list ends with two entries: the cell that adds
 * members (SelectContactsActivity) and the one that removes them (DelGroupMemberActivity); both
 * answer the activity with result code 4.
 */
public class GroupChatManageAdapter extends GroupInfoAdapter {
    private final Activity activity;

    public GroupChatManageAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final int extra = position - (getCount() - 2);
        view.setOnClickListener(extra < 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ContactVosBean> members = new ArrayList<>(getList().subList(0, getCount() - 2));
                if (extra == 0) {
                    Intent intent = new Intent(activity, SelectContactsActivity.class);
                    intent.putParcelableArrayListExtra("INTENT_CONTACT_INFO_LIST", members);
                    intent.putExtra("GROUP_ADD", true);
                    activity.startActivityForResult(intent, 4);
                } else {
                    DelGroupMemberActivity.open(activity, members);
                }
            }
        });
        return view;
    }

    @Override
    protected void bindMember(int position, ImageView avatar, TextView name) {
        if (position < getCount() - 2) {
            super.bindMember(position, avatar, name);
        } else {
            name.setText(position == getCount() - 2 ? "添加" : "删除");
            avatar.setImageResource(position == getCount() - 2 ? R.drawable.icon_add_plus : R.drawable.chat_del);
        }
    }
}
