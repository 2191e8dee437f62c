package com.prilania.cysdk.collection;

import android.graphics.Rect;
import android.view.View;

import com.prilania.cysdk.beans.EventData;
import com.prilania.cysdk.event.EventInfo;

/**
 * An element of a page (a native view, or an element of the web page a WebView shows) with the
 * screen area it covers; eventType 2 is a click.
 */
public class ViewEvent implements Cloneable {
    public View view;
    public Rect rect;
    public int eventType;
    public boolean isWeb;
    public EventInfo webInfo;
    public String nodeId;
    public String path;
    public String elementId;
    public String text;
    public String displayText;
    public boolean containsText;
    public String limitedTextId;
    public String widgets;

    public ViewEvent copy() {
        try {
            ViewEvent copy = (ViewEvent) super.clone();
            copy.rect = rect == null ? null : new Rect(rect);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An element that is on screen. */
    public boolean isValid() {
        return view != null && rect != null && !rect.isEmpty();
    }

    public EventData toEventData() {
        EventData data = new EventData();
        data.eventType = eventType;
        data.path = path;
        data.elementId = elementId;
        data.text = text;
        data.url = webInfo == null ? null : webInfo.url;
        data.time = System.currentTimeMillis();
        return data;
    }
}
