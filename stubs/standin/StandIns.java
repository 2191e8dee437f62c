package standin;

import standin.backend.Backend;
import standin.backend.Store;
import standin.chat.ChatServer;
import standin.pay.PayServer;
import standin.push.PushServerStandIn;

/**
 * Starts and stops the stand-in servers of the hosts the app talks to (tests and the start command
 * call these). Each stand-in adds its own start and stop line here.
 */
public final class StandIns {

    static {
        // A user logged in at the back end may log in to chat with the token it was given.
        Backend.LOGINS.add(user -> ChatServer.register(Store.text(user, "mobile"), Store.text(user, "token"),
                Store.text(user, "norleriaUid")));
        // And at the payment gateway it is the member it was handed out, with its own record.
        Backend.LOGINS.add(user -> PayServer.register(user, Backend.store().table("payMembers")));
        // The chat platform's profile of a uid (a group member's name, sex, image) is the back-end user of that norleriaUid.
        ChatServer.profiles = uid -> Backend.store() == null ? null : Backend.store().first("users", "norleriaUid", uid);
    }

    private StandIns() {
    }

    /** Starts every stand-in once; each sets the system properties that point the app at it. */
    public static synchronized void startAll() throws Exception {
        Backend.start();
        ChatServer.start(0);
        PayServer.start();
        PushServerStandIn.start();
    }

    /** Stops them; the next startAll() begins again from the seed data. */
    public static synchronized void stopAll() {
        Backend.stop();
        ChatServer.stop();
        PayServer.stop();
        PushServerStandIn.stop();
    }
}
