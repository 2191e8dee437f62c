/*
 * Response for one group's contacts. Gson maps the JSON key result onto groupContacts and the key
 * data onto contactVos, so the Java names differ from the wire keys.
 */
package com.norleria.butler.butler.contact.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class GroupContactsBean extends BaseHttpBean {

    @SerializedName("result")
    public GroupContactsResultBean groupContacts;

    public class GroupContactsResultBean extends BaseHttpResultBean {

        @SerializedName("data")
        public List<ContactVosBean> contactVos;

        /**
         * Has no SerializedName, so Gson reads it from a key named selected.
         */
        public boolean selected;
    }
}
