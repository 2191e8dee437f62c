package com.prilania.cysdk.beans;

/**
 * A collected element event as it is stored and sent.
 */
public class EventData {
    public int eventType;
    public String path;
    public String elementId;
    public String text;
    public String url;
    public long time;
}
