package matrix.sdk.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandIns;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartStatisticsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void clientStartArrivesAtTheStatisticsServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DalmeliaCount.getInstance().init(new DalmeliaCountConfiguration.Builder(app)
                .setAppId("app-1").setChannelId("store").setDeviceId("device-1").build());
        DalmeliaCount.getInstance().recordClientStart(0, 0);

        long end = System.currentTimeMillis() + 15000;
        List<JsonObject> stored;
        while ((stored = Backend.store().table("countEvents")).isEmpty()) {
            assertTrue("nothing uploaded", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        JsonObject start = stored.get(0);
        assertEquals("client_start", start.get("type").getAsString());
        assertEquals("app-1", start.get("appid").getAsString());
        assertEquals("device-1", start.get("deviceid").getAsString());
    }
}
