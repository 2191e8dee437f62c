package com.prilania.cysdk.report;

import com.google.gson.Gson;
import com.prilania.cysdk.collection.DBAdapter;
import com.prilania.cysdk.task.HistoryLogTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's storing and uploading one task after another off the caller's thread.
 */
public class EventReporter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Gson gson = new Gson();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Stores the event, its public fields as JSON under its class name, and uploads when the
     * upload setting says so. Dropped before the SDK is set up.
     */
    public static void report(final Object event) {
        execute(() -> {
            DBAdapter db = DBAdapter.getInstance();
            if (db != null) {
                db.saveEvent(event.getClass().getSimpleName(), true, gson.toJson(event));
                new HistoryLogTask(false).run();
            }
        });
    }
}
