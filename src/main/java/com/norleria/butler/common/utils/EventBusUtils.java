/*
 * Wraps the default EventBus. Each register and unregister call checks isRegistered first, so a
 * repeated call is skipped instead of reaching EventBus; postEvent posts straight through.
 */
package com.norleria.butler.common.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void registerEventBus(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregisterEventBus(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public static void postEvent(Object object) {
        EventBus.getDefault().post(object);
    }
}
