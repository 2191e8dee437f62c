/*
 * Holds a list of contacts, each with a name, a phone number, a sort-letter string and an optional
 * avatar bitmap. Both levels give a debug string, and ContactItem's string embeds the bitmap's own
 * toString rather than its pixels.
 */
package com.norleria.butler.butler.contact.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 联系人对象
 *
 */

public class ContactEntity {

    public List<ContactItem> contacts;

    public static class ContactItem {
        //姓名
        public String name;
        //电话号码
        public String phone;

        public String sortLetters;
        //头像
        public Bitmap contactAvatar;

        @Override
        public String toString() {
            return "ContactItem{" +
                    "name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", sortLetters='" + sortLetters + '\'' +
                    ", contactAvatar=" + contactAvatar +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ContactEntity{" +
                "contacts=" + contacts.toString() +
                '}';
    }
}
