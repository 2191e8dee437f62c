package com.prilania.cysdk.message;

/**
 * A result reported as text, such as the ad id read by the ad-skip page.
 */
public class ReportMessage {
    public String content;
    public long timestamp = System.currentTimeMillis();

    public ReportMessage(String content) {
        this.content = content;
    }
}
