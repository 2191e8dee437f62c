package com.norleria.butler.butler.order.ui;

/**
 * Work-order type codes, as the workplace tiles pass them to OrderActivity.
 */
public class OrderTypeGetter {
    public static final int TYPE_REPAIR_ORDER = 80;
    public static final int TYPE_SEND_ORDER = 81;
    public static final int TYPE_EVENT_ORDER = 82;
    public static final int TYPE_PRAISE_ORDER = 83;
    public static final int TYPE_COMPLAINT_ORDER = 84;
}
