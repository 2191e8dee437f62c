package com.norleria.butler.butler.workplace.common.qr.scan;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.ElectronicPatrolPointDetailActivity;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.StandIns;

import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.forget;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.host;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol point scan: only the point's own code opens its task. */
@RunWith(RobolectricTestRunner.class)
public class QrScanSpecActivityTest {

    @Before
    public void start() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
        forget();
    }

    @Test
    public void anotherPointsCodeIsRefused_thePointsOwnOpensItsTask() {
        Activity route = host();
        QrScanSpecActivity.start(route, "QR-POINT-7", QrScanSpecActivity.TYPE_PATROL, "LINE-3", "PT-9");
        QrScanSpecActivity scan = next(route, QrScanSpecActivity.class);
        ZXingView camera = scan.findViewById(R.id.zxing_view);
        camera.onScanned("QR-POINT-8");
        assertEquals("二维码与该点位不符，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        camera.onScanned("QR-POINT-7");
        Intent task = shadowOf(scan).getNextStartedActivity();
        assertEquals(ElectronicPatrolPointDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("PT-9", task.getStringExtra("keepWatchPointTaskId"));
        assertTrue(scan.isFinishing());
    }
}
