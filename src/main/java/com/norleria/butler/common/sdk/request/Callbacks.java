/*
 * Holds the callback interfaces for SDK notices; NoticeCallback separates normal notices from
 * exception notices for RequestManager.
 */
package com.norleria.butler.common.sdk.request;

import matrix.sdk.message.DalmeliaNotice;

public class Callbacks {
    public interface NoticeListener {
        void onNotice(DalmeliaNotice notice);
    }

    public interface NoticeCallback {
        public void onNotice(DalmeliaNotice notice);

        public void onException(DalmeliaNotice notice);
    }
}
