package com.norleria.butler.butler.mine.userinfo.listener;

import com.norleria.butler.butler.mine.userinfo.bean.QueryUserIdBean;

/**
 * Receives the result bean of a user-id lookup through one callback method.
 */
public interface QueryUserIdListener {
    void onUserIdQueried(QueryUserIdBean queryUserId);
}
