package matrix.sdk.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The device id of the count SDK and the collocation file it is kept in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniqueIDTest {

    @Test
    public void theDeviceIdIsKeptInTheAppsOwnFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = UniqueID.getNDeviceID(app);
        File kept = new File(app.getFilesDir(), "collocation");
        assertEquals(id, new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).split("\r\n")[0]);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "collocation").exists());
    }
}
