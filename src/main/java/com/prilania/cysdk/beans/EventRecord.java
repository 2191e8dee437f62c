package com.prilania.cysdk.beans;

/**
 * One stored event row: its id, type and JSON data.
 */
public class EventRecord {
    private int id;
    private String eventType;
    private String data;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getEventType() { return eventType; }
    public void setEventType(String eventType) { this.eventType = eventType; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
