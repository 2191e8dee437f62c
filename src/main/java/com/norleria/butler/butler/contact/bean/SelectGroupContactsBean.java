/*
 * Pairs a list of contacts with one selected flag for the whole list.
 */
package com.norleria.butler.butler.contact.bean;

import java.util.List;

public class SelectGroupContactsBean {
    public List<ContactVosBean> contacts;
    public boolean selected;

    public SelectGroupContactsBean() {
    }

    public SelectGroupContactsBean(List<ContactVosBean> contacts, boolean selected) {
        // Stores the given list reference as it is, so later changes to that list show through
        // this object.
        this.contacts = contacts;
        this.selected = selected;
    }
}
