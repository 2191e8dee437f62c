package com.norleria.butler.common.sdk.event;

import com.norleria.butler.common.http.bean.IKeepInterface;

/**
 * DalmeliaManager posts this with hasNew true whenever no MessageCallback is set.
 */
public class NewMessageEvent  implements IKeepInterface {
    public boolean hasNew = false;
}
