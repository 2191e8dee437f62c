package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.selectpictrue.image.ImageLoader;

/**
 * Members of a group chat: avatar and name of each.
 */
public class GroupInfoAdapter extends BasicAdapter<ContactVosBean> {

    public GroupInfoAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflaterFactory.inflate(R.layout.item_group_member_cell, parent, false);
        }
        bindMember(position, convertView.findViewById(R.id.item_avatar),
                convertView.findViewById(R.id.item_name));
        return convertView;
    }

    protected void bindMember(int position, ImageView avatar, TextView name) {
        ContactVosBean member = getItem(position);
        name.setText(member.nickName);
        ImageLoader.loadImage(ImageFileUtils.getAvatarUrl(String.valueOf(member.norleriaUid), String.valueOf(member.img), "0", 120),
                avatar, member.sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
    }
}
