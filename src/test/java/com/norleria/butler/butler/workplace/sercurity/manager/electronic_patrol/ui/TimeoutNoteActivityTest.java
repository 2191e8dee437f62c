package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A missed patrol gets its note; an empty note can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutNoteActivityTest {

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
    public void missedPatrolNoteIsShownOnItsRoute_emptyNoteCannotBeSent() throws Exception {
        ActivityController<ElectronicPatrolRoadDetailActivity> roadScreen = Robolectric.buildActivity(ElectronicPatrolRoadDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElectronicPatrolRoadDetailActivity.class)
                        .putExtra("keepWatchLineTaskId", "6004")).setup();
        ElectronicPatrolRoadDetailActivity road = roadScreen.get();
        assertTrue(AppRun.await(10000, () -> road.findViewById(R.id.btn_timeout).getVisibility() == View.VISIBLE));
        road.findViewById(R.id.btn_timeout).performClick();

        TimeoutNoteActivity note = Robolectric.buildActivity(TimeoutNoteActivity.class, shadowOf(road).getNextStartedActivity()).setup().get();
        EditText text = note.findViewById(R.id.edittext);
        View submit = note.findViewById(R.id.btn_submit);
        text.setText("暴雨停电");
        text.setText("");
        assertFalse(submit.isEnabled());
        text.setText("暴雨停电，次日补巡");
        assertEquals("191", ((TextView) note.findViewById(R.id.tv_number)).getText().toString());
        submit.performClick();
        assertTrue(AppRun.await(10000, note::isFinishing));

        roadScreen.pause().resume();
        TextView content = road.findViewById(R.id.tv_content);
        assertTrue(AppRun.await(10000, () -> "暴雨停电，次日补巡".equals(content.getText().toString())));
        assertEquals("张磊", ((TextView) road.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, road.findViewById(R.id.btn_timeout).getVisibility());
        assertTrue(road.findViewById(R.id.ll_timeout).getVisibility() == View.VISIBLE);
    }
}
