/*
 * Response wrapper for the combined contact-and-group request, whose result carries the contact
 * list and the group list side by side so both arrive in one call.
 */
package com.norleria.butler.butler.contact.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class ContactAndGroupBean extends BaseHttpBean {

    public ContactAndGroupResultBean result;

    public class ContactAndGroupResultBean extends BaseHttpResultBean {
        public List<ContactVosBean> contactVos;
        public List<GroupVosBean> groupVos;
    }

}
