package com.prilania.cysdk.event;

public class ActionEvent extends BaseEvent {
    private static String TYPE = "ActionEvent";
    private String eventName;
    private boolean clicked;
    public long timestamp;

    /**
     * Built through copy rather than super.clone.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Instances come only from createClick or copy.
     */
    private ActionEvent(String eventName) {
        this.eventName = eventName;
    }

    public static ActionEvent createClick() {
        ActionEvent event = new ActionEvent("click");
        event.clicked = true;
        return event;
    }

    /**
     * Copies name, timestamp, clicked and type. eventInfo stays null in the copy.
     */
    public ActionEvent copy() {
        ActionEvent event = new ActionEvent(eventName);
        event.timestamp = this.timestamp;
        event.clicked = this.clicked;
        event.type = this.type;
        return event;
    }

    @Override
    public String getType() {
        return this.eventInfo != null ? this.eventInfo.getType() : this.type;
    }
}
