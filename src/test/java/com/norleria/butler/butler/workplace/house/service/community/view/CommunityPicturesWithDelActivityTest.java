package com.norleria.butler.butler.workplace.house.service.community.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPictureParamBean;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** The photos of one kind, paged; one set as cover, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPicturesWithDelActivityTest {

    private final List<String> told = new ArrayList<>();

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        told.add(event.flag + " " + event.picId);
    }

    @Test
    public void settingACoverAndDeletingAPictureAreTold() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        CommunityPictureParamBean param = new CommunityPictureParamBean();
        param.name = "小区大门";
        param.pics = new ArrayList<>(Arrays.asList(new CommunityPicBean("pic1", 1), new CommunityPicBean("pic2", 2), new CommunityPicBean()));
        param.position_id = 1;
        EventBus.getDefault().register(this);
        Activity pictures = ClueRun.open(CommunityPicturesWithDelActivity.class, new Intent().putExtra("ARG_PICTURES", param));
        assertEquals("小区大门1/2", ((TextView) pictures.findViewById(R.id.title_bar_name)).getText().toString());
        AppRun.tap(pictures.findViewById(R.id.btn_cover));
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.iv_cover).getVisibility());
        ClueRun.tap(pictures, R.id.iv_del);
        EventBus.getDefault().unregister(this);

        assertEquals(Arrays.asList("operate://set_cover pic1", "operate://del pic1"), told);
        assertEquals("小区大门1/1", ((TextView) pictures.findViewById(R.id.title_bar_name)).getText().toString());
    }
}
