package com.norleria.butler.common.utils;

/**
 * The grab-order cooldown: after a kick the butler may grab again only at the given time.
 */
public class OrderTimer {

    private static OrderTimer instance;
    private long kickTime;

    public static synchronized OrderTimer getInstance() {
        if (instance == null) {
            instance = new OrderTimer();
        }
        return instance;
    }

    /**
     * @param kickTime when grabbing is allowed again, in milliseconds
     */
    public void scheduleAt(long kickTime) {
        this.kickTime = kickTime;
    }

    /**
     * Whole minutes left, rounded up; 0 once the time has come.
     */
    public long remainingMinutes() {
        long left = kickTime - DateUtils.currentTimeMillis();
        return left <= 0 ? 0 : (left + 59999) / 60000;
    }
}
