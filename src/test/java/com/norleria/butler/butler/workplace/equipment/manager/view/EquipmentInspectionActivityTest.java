package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanSpecActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.Butler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import standin.backend.Backend;
import standin.backend.Store;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A due point scanned, its readings and a photo submitted; the task is stored done. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentInspectionActivityTest {

    @Before
    public void logIn() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("camera", "camera.Capture"));
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("camera", "camera.Capture"), capture);
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(media);
    }

    /** The media store, which only hands back the file it is asked to scan. */
    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    @Test
    public void resultWithPhotoIsStoredAndTheTaskShowsDone() throws Exception {
        EquipmentInspectionActivity tasks = Robolectric.buildActivity(EquipmentInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentInspectionActivity.class)).setup().get();
        ViewPager pager = tasks.findViewById(R.id.view_pager);
        assertTrue(AppRun.await(10000, () -> pager.getAdapter() != null && "待巡检(2)".contentEquals(pager.getAdapter().getPageTitle(0))));
        RecyclerView due = tasks.findViewById(R.id.recy);
        assertTrue(AppRun.await(10000, () -> due.findViewHolderForAdapterPosition(0) != null));
        due.findViewHolderForAdapterPosition(0).itemView.performClick();

        QrScanSpecActivity scan = Robolectric.buildActivity(QrScanSpecActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        ((ZXingView) scan.findViewById(R.id.zxing_view)).onScanned("EQ-9501");
        Intent point = Butler.started(scan, "EquipmentInspectionDetailActivity").intent;
        EquipmentInspectionDetailActivity detail = Robolectric.buildActivity(EquipmentInspectionDetailActivity.class, point).setup().get();
        assertTrue(AppRun.await(10000, () -> detail.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE));
        AppRun.tap(detail.findViewById(R.id.btn_complete));

        ShadowActivity.IntentForResult submitting = Butler.started(detail, "SubmitCommonActivity");
        SubmitCommonActivity submit = Robolectric.buildActivity(SubmitCommonActivity.class, submitting.intent).setup().get();
        RecyclerView readings = submit.findViewById(R.id.rv_list);
        assertTrue(AppRun.await(10000, () -> readings.findViewHolderForAdapterPosition(0) != null));
        EditText pressure = readings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_data);
        pressure.requestFocus();
        pressure.setText("0.35");

        GridView photos = submit.findViewById(R.id.gv_img);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.item_layout).performClick();
        Intent camera = Butler.started(submit, MediaStore.ACTION_IMAGE_CAPTURE).intent;
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(submit).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(AppRun.await(10000, () -> photos.getAdapter().getCount() == 2));

        AppRun.tap(submit.findViewById(R.id.btn_ok));
        assertTrue(AppRun.await(10000, submit::isFinishing));
        assertEquals(-999, shadowOf(submit).getResultCode());
        com.google.gson.JsonObject stored = Backend.store().get("inspectionTasks", "9501");
        assertEquals("6", Store.text(stored, "status"));
        assertEquals("pic1", Store.text(stored, "path"));
        assertEquals("0.35", Store.text(stored.getAsJsonArray("keepWatchItemTaskList").get(0).getAsJsonObject(), "value"));

        assertTrue(AppRun.await(10000, () -> "待巡检(1)".contentEquals(pager.getAdapter().getPageTitle(0))));
        EquipmentInspectionDetailActivity done = Robolectric.buildActivity(EquipmentInspectionDetailActivity.class, point).setup().get();
        assertTrue(AppRun.await(10000, () -> done.findViewById(R.id.gv_detail).getVisibility() == View.VISIBLE));
        assertEquals(1, ((GridView) done.findViewById(R.id.gv_detail)).getAdapter().getCount());
        assertEquals(done.getString(R.string.equipment_inspection_already), ((TextView) done.findViewById(R.id.tv_state_data)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.btn_complete).getVisibility());
    }

    @Test
    public void collapsedHeadersServiceCentreOpensThePicker() throws Exception {
        EquipmentInspectionActivity tasks = Robolectric.buildActivity(EquipmentInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentInspectionActivity.class)).setup().get();
        ViewPager pager = tasks.findViewById(R.id.view_pager);
        assertTrue(AppRun.await(10000, () -> pager.getAdapter() != null));
        AppBarLayout appBar = tasks.findViewById(R.id.appbar);
        // the bar scrolled fully up, as its scrolling behaviour reports it
        ReflectionHelpers.callInstanceMethod(appBar, "dispatchOffsetUpdates",
                ReflectionHelpers.ClassParameter.from(int.class, -appBar.getHeight()));
        View centre = tasks.findViewById(R.id.tv_service_center2);
        assertEquals(View.VISIBLE, centre.getVisibility());

        AppRun.tap(centre);
        PopupWindow picker = AppRun.await(2000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNotNull(picker);
        assertTrue(picker.isShowing());
    }

    @Test
    public void serviceCentresThatFailToLoadAreReported() throws Exception {
        Backend.stop();
        ShadowToast.reset();
        Robolectric.buildActivity(EquipmentInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentInspectionActivity.class)).setup();
        assertTrue(AppRun.await(10000, () -> ShadowToast.getTextOfLatestToast() != null));
    }
}
