/*
 * Plain data holder for one message record: a nullable Long id, several string fields and a
 * primitive long time, each reachable through a getter and setter or set all at once through the
 * full constructor.
 */
package com.norleria.butler.butler.mine.setting.bean;

public class MessageBean {
    private Long id;
    private String butlerId;
    private String extendMsg ;
    private String fromuid;
    private String content;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Unlike id, time is a primitive, so it can never be null and reads 0 until set.
     */
    private long time;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromuid() {
        return fromuid;
    }

    public void setFromuid(String fromuid) {
        this.fromuid = fromuid;
    }

    public String getExtendMsg() {
        return extendMsg;
    }

    public void setExtendMsg(String extendMsg) {
        this.extendMsg = extendMsg;
    }

    public String getButlerId() {
        return butlerId;
    }

    public void setButlerId(String butlerId) {
        this.butlerId = butlerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Sets every field in one call, in the same order as the field declarations, with time last.
     */
    public MessageBean(Long id, String butlerId, String extendMsg, String fromuid, String content, long time) {
        this.id = id;
        this.butlerId = butlerId;
        this.extendMsg = extendMsg;
        this.fromuid = fromuid;
        this.content = content;
        this.time = time;
    }

    /**
     * Leaves every reference field null and time at 0, so fields must be filled afterwards through
     * the setters.
     */
    public MessageBean() {
    }
}
