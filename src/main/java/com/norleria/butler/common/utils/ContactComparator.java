/*
 * Orders contacts by their sortLetters string so that entries marked "#" sort after all others and
 * compare equal to each other.
 */
package com.norleria.butler.common.utils;

import com.norleria.butler.butler.contact.bean.ContactVosBean;

import java.util.Comparator;

/**
 * 通讯录列表排序类：依据分隔items的字母进行排序，其中分隔items的字母为“#”的排列在后面
 */
public class ContactComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareContacts((ContactVosBean) o1, (ContactVosBean) o2);
    }

    /**
     * contact1 is the first argument and lhs the second: "A" against "#" gives -1, "#" against "B"
     * gives 1, and anything else uses String.compareTo. The raw compare casts both arguments, so
     * other types throw ClassCastException.
     */
    public int compareContacts(ContactVosBean contact1, ContactVosBean lhs) {
        // 按字母顺序排列items，其中“#”的Items排列在后面
        if (lhs.sortLetters.equals("#")) {
            return contact1.sortLetters.equals("#") ? 0 : -1;
        } else if (contact1.sortLetters.equals("#")) {
            return 1;
        } else {
            return contact1.sortLetters.compareTo(lhs.sortLetters);
        }
    }
}
