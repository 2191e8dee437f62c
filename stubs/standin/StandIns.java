package standin;

import standin.backend.Backend;

/**
 * Starts and stops the stand-in servers of the hosts the app talks to (tests and the start command
 * call these). Each stand-in adds its own start and stop line here.
 */
public final class StandIns {

    private StandIns() {
    }

    /** Starts every stand-in once; each sets the system properties that point the app at it. */
    public static synchronized void startAll() throws Exception {
        Backend.start();
    }

    /** Stops them; the next startAll() begins again from the seed data. */
    public static synchronized void stopAll() {
        Backend.stop();
    }
}
