package com.prilania.cysdk.collection;

import com.prilania.cysdk.utils.Log2;

/**
 * Drops stored events older than seven days, which the server never took, so that the store does
 * not grow while uploads fail.
 */
public class LogFlushTask implements Runnable {
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    @Override
    public void run() {
        DBAdapter db = DBAdapter.getInstance();
        if (db != null) {
            long dropped = db.deleteEvents("createdAt < ?",
                    new String[]{String.valueOf(System.currentTimeMillis() - MAX_AGE_MS)});
            Log2.d("LogFlushTask", "dropped " + dropped + " old events");
        }
    }
}
