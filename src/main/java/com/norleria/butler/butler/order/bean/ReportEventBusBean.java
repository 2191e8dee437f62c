/*
 * Serializable event value; event keeps its default tag because the constructor sets only orderId
 * and mid.
 */
package com.norleria.butler.butler.order.bean;

import java.io.Serializable;

public class ReportEventBusBean implements Serializable {
    public String event= "EVENT_HAND_OUT";
    public String orderId;
    public String mid;

    public ReportEventBusBean(String orderId, String mid) {
        this.orderId = orderId;
        this.mid = mid;
    }
}
