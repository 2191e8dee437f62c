package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.HouseTests;
import com.norleria.butler.common.widget.tabview.FlowLayout;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A listing's follow-up records; a new one is added from the tag chips. */
@RunWith(RobolectricTestRunner.class)
public class HouseInfoFollowActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void logIn() throws Exception {
        AppRun.login("13800000001", "butler123");
    }

    private static HouseInfoFollowActivity open() throws Exception {
        // The detail's "跟进" button starts it with the house number.
        Activity list = HouseTests.caller();
        HouseInfoDetailActivity.Companion.start(list, "1", "20");
        HouseInfoDetailActivity detail = HouseTests.open(list, HouseInfoDetailActivity.class);
        assertTrue(AppRun.await(10000, () -> detail.findViewById(R.id.btn_follow_up).getVisibility() == View.VISIBLE));
        AppRun.tap(detail.findViewById(R.id.btn_follow_up));
        HouseInfoFollowActivity follow = HouseTests.open(detail, HouseInfoFollowActivity.class);
        RecyclerView records = follow.findViewById(R.id.recycleView);
        assertTrue(AppRun.await(10000, () -> records.getAdapter() != null && ((FlowLayout) follow.findViewById(R.id.flow_layout)).getChildCount() == 4));
        return follow;
    }

    @Test
    public void followUpAddedFromATagShowsFirstInTheList() throws Exception {
        HouseInfoFollowActivity follow = open();
        RecyclerView records = follow.findViewById(R.id.recycleView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size());

        HouseTests.tap(((FlowLayout) follow.findViewById(R.id.flow_layout)).getChildAt(0));
        assertEquals("已联系业主 ", ((TextView) follow.findViewById(R.id.edt_remark)).getText().toString());
        HouseTests.tap(follow.findViewById(R.id.btn_submit));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        assertTrue(AppRun.await(10000, () -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 3));
        assertEquals("已联系业主", HouseTests.rowTexts(records, R.id.tv_follow_content).get(0));
        assertEquals("张磊", HouseTests.rowTexts(records, R.id.tv_follow_name).get(0));
        assertEquals("已联系业主", Backend.store().table("houseFollowUps").get(0).get("content").getAsString());
    }

    @Test
    public void emptyRemarkIsNotSubmitted() throws Exception {
        HouseInfoFollowActivity follow = open();
        int records = Backend.store().table("houseFollowUps").size();
        HouseTests.tap(follow.findViewById(R.id.btn_submit));
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
        assertEquals(records, Backend.store().table("houseFollowUps").size());
    }
}
