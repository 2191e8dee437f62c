package com.norleria.butler.base.session;

/**
 * The name some pages give to {@link AccountManager}.
 */
public class AccountHelper {

    public static AccountManager getInstance() {
        return AccountManager.getInstance();
    }
}
