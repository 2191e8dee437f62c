package com.norleria.butler.common.utils.point;

/**
 * Reports page and click points of the publish pages to the statistics through EventTracker.
 */
public class PointReporter {

    private static PointReporter instance;

    public static synchronized PointReporter getInstance() {
        if (instance == null) {
            instance = new PointReporter();
        }
        return instance;
    }

    /**
     * A page was shown.
     */
    public void report(String tag, String pointId) {
        EventTracker.getInstance().recordPagePath(tag, pointId);
    }

    /**
     * Something was tapped.
     */
    public void onEvent(String tag, String eventId) {
        EventTracker.getInstance().recordClientEvent(tag, eventId);
    }
}
