/*
 * Filters a contact list by matching the pinyin form of the typed input against each contact's
 * nickname.
 */
package com.norleria.butler.butler.msg.controller;

import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 群相关操作
 */
public class GroupManagerController {
    private static GroupManagerController controller = null;

    public static synchronized GroupManagerController getInstance() {
        if (controller == null) {
            controller = new GroupManagerController();
        }
        return controller;
    }

    /**
     * Converts the input and each nickName to pinyin and keeps the contacts whose pinyin contains
     * the input's pinyin, in their original order. The given list is left unchanged.
     */
    public List<ContactVosBean> getFilterContactList(String input, List<ContactVosBean> mList) {
        List<ContactVosBean> contactList = new ArrayList<>();
        String pinyin = PinyinUtils.getPingYin(input);
        for (ContactVosBean item : mList) {
            String name = PinyinUtils.getPingYin(item.nickName);
            if (name.contains(pinyin)) {
                contactList.add(item);
            }
        }
        return contactList;
    }
}
