package com.norleria.butler.common.widget.browpictrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture viewer and the picture pager with delete and cover. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePicturesTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    /** Glide keeps the first test's application and main thread; each test gets its own. */
    @After
    public void forgetGlide() {
        Glide.tearDown();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static ArrayList<String> urls(String... ids) {
        ArrayList<String> urls = new ArrayList<>();
        for (String id : ids) {
            urls.add(ImageFileUtils.getPicUrl(id));
        }
        return urls;
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String indicator(Activity screen) {
        return ((TextView) screen.findViewById(R.id.indicator)).getText().toString();
    }

    /** The picture on the pager's current page, once loaded (pages are added in order here, none removed). */
    private static Drawable shown(ViewPager pager) throws Exception {
        ImageView image = (ImageView) pager.getChildAt(pager.getCurrentItem());
        assertTrue(AppRun.await(10000, () -> image.getDrawable() != null));
        return image.getDrawable();
    }

    @Test
    public void theViewerShowsThePicturesHandedToItPageByPage() throws Exception {
        BrowsePicturesActivity.startSingle(app, "");
        assertNull(shadowOf(app).getNextStartedActivity());

        BrowsePicturesActivity.start(app, urls("shared-1", "shared-2", "shared-3"), 0);
        BrowsePicturesActivity viewer = open(BrowsePicturesActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", indicator(viewer));
        Drawable first = shown(pager);
        assertTrue(first.getIntrinsicWidth() > first.getIntrinsicHeight());   // 40 x 30

        pager.setCurrentItem(1);
        assertEquals("2/3", indicator(viewer));
        Drawable second = shown(pager);
        assertTrue(second.getIntrinsicWidth() < second.getIntrinsicHeight()); // 30 x 40

        MineTestSupport.click(viewer.findViewById(R.id.back));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theViewerOpensOnTheRequestedPicture() {
        BrowsePicturesActivity.start(app, urls("shared-1", "shared-2", "shared-3"), 1);
        BrowsePicturesActivity viewer = open(BrowsePicturesActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator(viewer));
    }

    public static class Posted {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(EventBusBean bean) {
            events.add(bean.flag + " " + bean.position_id + " " + bean.picId + " " + bean.sort + " " + bean.position);
        }
    }

    @Test
    public void thePagerDeletesAndSetsTheCoverThroughEvents() throws Exception {
        app.startActivity(new Intent(app, BrowsePicturesInfoActivity.class)
                .putStringArrayListExtra("ARG_PICTURES", new ArrayList<>(Arrays.asList("shared-1", "shared-2", "shared-3")))
                .putExtra("ARG_CURRENT_ITEM", 2).putExtra("name", "客厅").putExtra("position_id", "7")
                .putExtra("sort", 3).putExtra("coverPic", "shared-3").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BrowsePicturesInfoActivity pager = open(BrowsePicturesInfoActivity.class);
        View coverFlag = pager.findViewById(R.id.cover_flag_tv);
        assertEquals("客厅3/3", indicator(pager));
        assertEquals(View.VISIBLE, coverFlag.getVisibility());

        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        MineTestSupport.click(pager.findViewById(R.id.del));
        assertEquals("客厅2/2", indicator(pager));
        assertEquals(View.INVISIBLE, coverFlag.getVisibility());
        MineTestSupport.click(pager.findViewById(R.id.cover_bt_tv));
        assertEquals(View.VISIBLE, coverFlag.getVisibility());
        EventBus.getDefault().unregister(posted);
        assertEquals("[uploadimg 7 shared-3 3 2, cover 7 shared-2 3 1]", posted.events.toString());
    }
}
