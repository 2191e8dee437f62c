package com.norleria.butler.common.receiver;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norleria.butler.butler.workplace.WorkplaceTestSupport;
import com.norleria.butler.butler.workplace.client.service.view.ExpressInputActivity;
import com.norleria.butler.common.event.BoolEvent;
import com.norleria.butler.common.event.model.NetworkEvent;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bluetooth receiver of the parcel entry and the connectivity receiver. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onBluetooth(BoolEvent event) {
            posted.add(event.value);
        }

        @Subscribe
        public void onNetwork(NetworkEvent event) {
            posted.add(event.state + " " + event.message);
        }
    }

    private final Events events = new Events();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    private void bluetooth(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theParcelEntryTellsBluetoothOnAndOffWhileInFront() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000002", "express123");
        Activity host = WorkplaceTestSupport.host();
        ExpressInputActivity.startByMid(host, "201", "北苑服务中心");
        Intent entry = shadowOf(host).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(ExpressInputActivity.class, entry).setup();

        bluetooth(BluetoothAdapter.STATE_ON);
        assertEquals("蓝牙 开", ShadowToast.getTextOfLatestToast());
        bluetooth(BluetoothAdapter.STATE_TURNING_ON);
        assertEquals("蓝牙 关", ShadowToast.getTextOfLatestToast());
        assertEquals("[true, false]", events.posted.toString());

        screen.pause().stop();
        bluetooth(BluetoothAdapter.STATE_ON);
        assertEquals(2, events.posted.size());
        StandIns.stopAll();
    }

    @Test
    public void aConnectivityChangeTellsTheConnectionsSeen() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();

        assertEquals(2, events.posted.size());
        assertTrue(events.posted.get(0).toString(), events.posted.get(0).toString().matches("0 .*: OK -> .*"));
        assertEquals("1 ", events.posted.get(1));
    }

    @Test
    public void aNetworkGoneBeforeItsInfoIsReadIsSkipped() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(99), null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(1, events.posted.size());
        assertTrue(events.posted.get(0).toString(), events.posted.get(0).toString().matches("0 .*: OK -> .*"));
        assertTrue(NetworkUtils.isNetworkAvailable(app));
    }
}
