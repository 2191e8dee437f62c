package com.prilania.cysdk.collection;

import com.prilania.cysdk.beans.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Element events gathered by a collector, in the order they happened.
 */
public class EventList {
    private final List<EventData> events = Collections.synchronizedList(new ArrayList<EventData>());

    public List<EventData> getEvents() {
        return events;
    }
}
