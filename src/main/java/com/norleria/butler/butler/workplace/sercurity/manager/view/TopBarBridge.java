/*
 * Exposes onUpdateTopBar to page JavaScript through a JavascriptInterface and re-posts each title
 * and type pair as a TextCodeEvent on the default EventBus.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.webkit.JavascriptInterface;

import com.norleria.butler.common.event.TextCodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 顶部栏bridge
 */

public class TopBarBridge {
    @JavascriptInterface
    public void onUpdateTopBar(String title, int type) {
        EventBus.getDefault().post(new TextCodeEvent(
                title,
                type
        ));
    }
}
