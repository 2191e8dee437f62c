package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.adapter.VehicleAdapter;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A plate searched shows the butler's vehicles; each opens its permanent or temporary detail. */
@RunWith(RobolectricTestRunner.class)
public class VehicleQueryActivityTest {

    @Before
    public void logIn() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    @Test
    public void plateSearchListsOwnVehicles_andOpensTheirDetails() throws Exception {
        VehicleQueryActivity query = Robolectric.buildActivity(VehicleQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        VehicleAdapter adapter = (VehicleAdapter) list.getAdapter();
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("京a");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 2));
        assertEquals("京A12345", adapter.getData().get(0).plateNo);
        assertEquals("京A55555", adapter.getData().get(1).plateNo);

        // the last row, which the list scrolls into view
        assertTrue(AppRun.await(10000, () -> list.findViewHolderForAdapterPosition(1) != null));
        AppRun.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title));
        Intent permanent = shadowOf(query).getNextStartedActivity();
        VehiclePermanentParkDetailActivity owner = Robolectric.buildActivity(VehiclePermanentParkDetailActivity.class, permanent).setup().get();
        TextView ownerName = owner.findViewById(R.id.tv_owner_name);
        assertTrue(AppRun.await(10000, () -> "郑爽".equals(ownerName.getText().toString())));
        assertEquals("D-105", ((TextView) owner.findViewById(R.id.tv_vehicle_location_number)).getText().toString());

        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("京B");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 1 && "京B67890".equals(adapter.getData().get(0).plateNo)));
        assertTrue(AppRun.await(10000, () -> list.findViewHolderForAdapterPosition(0) != null));
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title));
        VehicleTempParkDetailActivity visitor = Robolectric.buildActivity(VehicleTempParkDetailActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        TextView guest = visitor.findViewById(R.id.tv_guest_name);
        assertTrue(AppRun.await(10000, () -> "赵敏".equals(guest.getText().toString())));
        assertEquals("在场", ((TextView) visitor.findViewById(R.id.tv_guest_state)).getText().toString());
    }
}
