/*
 * Drives the contact screen. On start it shows loading, asks the model for contacts and groups,
 * caches both lists, and then shows the contacts filtered by the current search text together with
 * the groups. Later filterContacts calls reuse the cached contacts without a new request, while
 * loadContacts fetches again. Stopping cancels any pending request by its tag.
 */
package com.norleria.butler.butler.contact.presenter;

import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.butler.contact.contract.ContactContract;
import com.norleria.butler.butler.contact.model.ContactDataModel;
import com.norleria.butler.butler.msg.utils.PinyinUtils;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter implements ContactContract.ContactPresenter {

    private static final String TAG = "a";
    private ContactContract.ContactView view;
    private ContactContract.ContactModel model;
    /**
     * Both stay null until a successful load returns a non-null result, which is why
     * filterContacts checks for null.
     */
    private List<ContactVosBean> contacts;
    private List<GroupVosBean> groups;

    public ContactPresenter(ContactContract.ContactView view) {
        this.view = view;
        model = new ContactDataModel();
    }

    @Override
    public void onPresenterStart() {
        loadData();
    }

    private void loadData() {
        view.showLoading();
        model.loadContactsAndGroups(new DataCallback<ContactAndGroupBean>() {
            @Override
            public void onSuccess(ContactAndGroupBean response) {
                view.hideLoading();

                // With a null result the loading indicator is hidden, but no state view is shown
                // and any earlier cached lists are kept.
                if (response.result == null) {
                    Logger2.debugWithTag(TAG, "getContactsAndGroupData : response.result = [null]");
                    return;
                }
                view.showContentState();
                // Contacts are cached before filtering, since showFilteredContacts reads this field.
                contacts = response.result.contactVos;
                groups = response.result.groupVos;
                // Reads the search box now, so a query typed while the request was running is
                // applied to the new data.
                showFilteredContacts(view.getSearchText());
                view.showGroups(response.result.groupVos);
            }

            @Override
            public void onError(int what, String message) {
                // Shows the empty state even if earlier data is cached, and the cached lists are
                // not cleared.
                view.showEmptyState();
                view.hideLoading();
                view.showMsg(message);
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Uses the same tag as the request in ContactDataModel. A different string would cancel
        // nothing.
        model.cancelRequest("TAG://getContactsAndGroupData");
    }

    @Override
    public void filterContacts(String filter) {
        // With no contacts, the empty state is shown only if there are no groups either. For
        // example, zero contacts and two groups leave the screen unchanged.
        if (contacts == null || contacts.size() <= 0) {
            if (groups == null || groups.size() == 0) {
                view.showEmptyState();
            }
        } else {
            showFilteredContacts(filter);
        }
    }

    // Filters contacts by pinyin of the nickname
    private void showFilteredContacts(String filter) {
        view.showContentState();
        // An empty or missing filter shows the full cached list.
        if (StringUtils.isNotEmpty(filter)) {
            List<ContactVosBean> searchList = new ArrayList<>();
            // The filter is lowercased before conversion, then matched as a substring of each
            // nickname's pinyin. For example, filter "Li" is converted from "li" and keeps every
            // contact whose nickname pinyin contains the result.
            String target = PinyinUtils.getPingYin(filter.toLowerCase());
            for (ContactVosBean contact : contacts) {
                String nickPinYin = PinyinUtils.getPingYin(contact.nickName);
                if (nickPinYin.contains(target)) {
                    searchList.add(contact);
                }
            }
            // Builds a new list on each call, so the cached contacts are never narrowed by a
            // search.
            view.showContacts(searchList);
        } else {
            view.showContacts(contacts);
        }
    }

    @Override
    public void loadContacts() {
        // Refetches everything from the server, showing loading again and replacing both cached
        // lists on success.
        loadData();
    }

}
