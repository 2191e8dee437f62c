/*
 * MVP contract for the contacts screen. The model loads contacts and groups together into one
 * ContactAndGroupBean through a DataCallback, the presenter loads and filters them, and the view
 * shows contacts and groups in separate lists and supplies the current search text.
 */
package com.norleria.butler.butler.contact.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface ContactContract {

    interface ContactView extends PresenterView {

        void showContacts(List<ContactVosBean> contacts);

        void showGroups(List<GroupVosBean> groups);

        /**
         * Gives the presenter the text typed into the search box.
         */
        String getSearchText();
    }

    interface ContactPresenter extends PresenterLifecycle {
        void loadContacts();

        /**
         * Filters by the given key rather than reading getSearchText itself, so callers decide
         * which text to pass.
         */
        void filterContacts(String key);
    }

    interface ContactModel extends MessageCallback {

        /**
         * Delivers contacts and groups in one callback, so the view's two lists are filled from
         * the same response.
         */
        void loadContactsAndGroups(DataCallback<ContactAndGroupBean> dataCallback);
    }
}
