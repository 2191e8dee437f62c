package com.prilania.cysdk.event;

import android.view.View;

import com.prilania.cysdk.beans.EventData;
import com.prilania.cysdk.collection.EventList;
import com.prilania.cysdk.collection.ViewEvent;
import com.prilania.cysdk.utils.Log2;

/**
 * 监听点击触摸事件
 */
public class ClickEventCollector extends EventListener {
    private EventList eventSource;
    /**
     * 代表手指落下点的位置
     */
    private int[] position;

    public ClickEventCollector(EventList eventList) {
        this.eventSource = eventList;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    @Override
    public void onEvent(ViewEvent event) {
        int eventType = event.eventType;
        // Only type-2 events whose view contains the last touch point are recorded. Nothing is
        // recorded before setPosition.
        boolean contain = isInside(event.view, this.position);
        // 2 为点击事件类型
        if ((eventType == 2) && contain) {
            EventData data = event.toEventData();
            this.eventSource.getEvents().add(data);
            Log2.d("", "=================添加点击事件" + this.eventSource.getEvents().size());
        }
    }

    /**
     * Edges count as inside. A 100x50 view at (10,20) accepts x 10..110 and y 20..70. A null view
     * or position counts as outside.
     */
    private boolean isInside(View v, int[] position) {
        synchronized (ClickEventCollector.class) {
            if ((v == null) || (position == null)) {
                return false;
            }
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if ((position[0] < x) || (position[0] > x + v.getWidth()) || (position[1] < y) || (position[1] > y + v.getHeight())) {
                return false;
            }
            return true;
        }
    }
}
