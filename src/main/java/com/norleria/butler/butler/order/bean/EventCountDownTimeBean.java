/*
 * Carries a remaining time, a list position and a flag together as one value, so countdown updates
 * can be passed around.
 */
package com.norleria.butler.butler.order.bean;

public class EventCountDownTimeBean {

    /**
     * 剩余时间
     */
    public long leftTime;

    /**
     * 当前位置
     */
    public int position;

    public boolean needShowTitle;

    public EventCountDownTimeBean(long leftTime, int position,boolean needShowTitle) {
        this.leftTime = leftTime;
        this.position = position;
        this.needShowTitle=needShowTitle;
    }

    @Override
    public String toString() {
        return "EventCountDownTimeBean{" +
                "leftTime=" + leftTime +
                ", position=" + position +
                '}';
    }
}
