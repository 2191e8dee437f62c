package com.norleria.butler.butler.mine.wallet.bean;

import java.util.List;

/**
 * Holds one help topic: a title and its list of child content texts.
 */
public class WalletHelpBean {
    public String title;
    public List<ChildBean> childList;

    public static class ChildBean {
        public String content;
    }
}
