package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.PostEditOrAddHouseInfoBean;
import com.norleria.butler.butler.workplace.house.service.HouseTests;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A rent listing added step by step is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class HouseInfoAddFlowTest {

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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void rentListingAddedThroughAllStepsIsStoredAndListed() throws Exception {
        // tile 34 "新增出租": no community yet, so the first community of the butler's centres is taken
        Activity workplace = HouseTests.caller();
        HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(workplace, 20, "", "", "");
        HouseInfoAddBasicActivity basic = HouseTests.open(workplace, HouseInfoAddBasicActivity.class);
        HouseTests.pick(0, 0);              // building 1, unit 1
        assertEquals("北苑家园", text(basic, R.id.tv_selected_community));
        HouseTests.pick(1);                 // room 102
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.et_area).equals("76")));
        assertEquals("1栋 1单元 102室", text(basic, R.id.tv_house));
        AppRun.tap(basic.findViewById(R.id.rl_house_style));
        HouseTests.pick(1, 0, 0);
        assertEquals("2室1厅1卫", text(basic, R.id.tv_house_style));
        AppRun.tap(basic.findViewById(R.id.btn_all_rent));
        type(basic, R.id.edt_price, "3000");
        HouseTests.tap(basic.findViewById(R.id.btn_next));
        HouseInfoAddDetailRentActivity rent = HouseTests.openWhenStarted(basic, HouseInfoAddDetailRentActivity.class);

        // rent details: the title comes from the title screen's suggestions
        assertTrue(AppRun.await(10000, () -> rent.findViewById(R.id.rv_deposit) != null && ((RecyclerView) rent.findViewById(R.id.rv_deposit)).getAdapter() != null));
        AppRun.tap(rent.findViewById(R.id.rl_house_title));
        Intent asked = shadowOf(rent).peekNextStartedActivityForResult().intent;
        HouseInfoTitleActivity title = HouseTests.open(rent, HouseInfoTitleActivity.class);
        HouseTests.tapRow(title.findViewById(R.id.rv_container), 0);    // 小区
        HouseTests.tapRow(title.findViewById(R.id.rv_container), 1);    // 户型
        assertEquals("北苑家园 2室1厅1卫", text(title, R.id.edt_house_info_title_result));
        HouseTests.tap(title.findViewById(R.id.btn_confirm));
        shadowOf(rent).receiveResult(asked, shadowOf(title).getResultCode(), shadowOf(title).getResultIntent());
        assertEquals("北苑家园 2室1厅1卫", text(rent, R.id.edt_house_title));
        AppRun.tap(rent.findViewById(R.id.rl_select_orientation));
        HouseTests.pick(0);
        type(rent, R.id.edt_floor, "3");
        type(rent, R.id.edt_floor_total, "18");
        AppRun.tap(rent.findViewById(R.id.rl_select_decoration));
        HouseTests.pick(2);
        type(rent, R.id.et_lease_period, "12");
        AppRun.tap(rent.findViewById(R.id.rl_elevator));
        HouseTests.pick(0);
        type(rent, R.id.edt_ladder_num, "2");
        type(rent, R.id.edt_house_num, "4");
        AppRun.tap(rent.findViewById(R.id.rl_check_in));
        HouseTests.pick(0);
        AppRun.tap(rent.findViewById(R.id.rl_parking_space));
        HouseTests.pick(0);
        AppRun.tap(rent.findViewById(R.id.rl_building_type));
        HouseTests.pick(0);
        AppRun.tap(rent.findViewById(R.id.rl_era));
        HouseTests.pick(58);                // 2008
        AppRun.tap(rent.findViewById(R.id.rl_house_status));
        HouseTests.pick(0);
        AppRun.tap(rent.findViewById(R.id.rl_payment_method));
        HouseTests.pick(1);
        assertEquals("3000", text(rent, R.id.et_deposit));      // one month's rent
        HouseTests.tap(rent.findViewById(R.id.btn_next));
        HouseInfoAddEquipmentMatchingActivity equipment = HouseTests.open(rent, HouseInfoAddEquipmentMatchingActivity.class);

        // equipment: bed and fridge
        RecyclerView equipmentList = equipment.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> equipmentList.getAdapter() != null && equipmentList.getAdapter().getItemCount() == 8));
        HouseTests.tapRow(equipmentList, 0);
        HouseTests.tapRow(equipmentList, 3);
        HouseTests.tap(equipment.findViewById(R.id.btn_next));
        HouseInfoAddOwnerActivity owner = HouseTests.open(equipment, HouseInfoAddOwnerActivity.class);

        // owner and viewing time
        type(owner, R.id.edt_connect_name, "钱先生");
        type(owner, R.id.edt_connect_mobile, "13911112222");
        AppRun.tap(owner.findViewById(R.id.rl_look_time));
        HouseTests.pick(1, 0);              // 周末 上午
        assertEquals("周末 上午", text(owner, R.id.tv_look_time));
        HouseTests.tap(owner.findViewById(R.id.btn_next));
        HouseInfoChoseApartmentTypeActivity plan = HouseTests.open(owner, HouseInfoChoseApartmentTypeActivity.class);

        // floor plan: the community's two-room plan
        RecyclerView plans = plan.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0));
        HouseTests.tapRow(plans, 0);
        HouseTests.tap(plan.findViewById(R.id.tv_btn_confirm));
        HouseInfoUploadImgActivity photos = HouseTests.open(plan, HouseInfoUploadImgActivity.class);

        // photos: one living-room photo, picked and uploaded
        RecyclerView types = photos.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView livingRoom = HouseTests.rowView(types, 0).findViewById(R.id.rv_sub_container);
        HouseTests.tap(HouseTests.rowView(livingRoom, 0).findViewById(R.id.image_add));
        Intent picker = shadowOf(photos).getNextStartedActivity();
        File photo = File.createTempFile("living", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertTrue(AppRun.await(10000, () -> Backend.store().table("pictures").size() == 1));
        assertTrue(AppRun.await(10000, () -> ((BaseQuickAdapter<?, ?>) livingRoom.getAdapter()).getData().size() == 2));
        HouseTests.tap(photos.findViewById(R.id.btn_ok));
        HouseInfoEditTagActivity tags = HouseTests.open(photos, HouseInfoEditTagActivity.class);

        // tags, then save and put on the shelf
        RecyclerView tagList = tags.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> tagList.getAdapter() != null && tagList.getAdapter().getItemCount() == 5));
        HouseTests.tapRow(tagList, 0);
        HouseTests.tapRow(tagList, 4);
        HouseTests.tap(tags.findViewById(R.id.btn_submit));
        // saved and listed: back to the main screen
        assertTrue(AppRun.await(10000, () -> shadowOf(tags).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());

        JsonObject stored = Backend.store().first("houses", "room_no", "102");
        assertEquals("北苑家园 2室1厅1卫", Store.text(stored, "title"));
        assertEquals("30", Store.text(stored, "shelf_status"));
        assertEquals("1,4", Store.text(stored, "equipment_dict"));
        assertEquals("1,5", Store.text(stored, "tags"));
        assertEquals("p-plan-3001-2", Store.text(stored, "room_type_id"));

        // the manager (tile 31) lists it on the rent tab, and its detail shows what was entered
        HouseInfoManagerActivity.start(workplace);
        HouseInfoManagerActivity manager = HouseTests.open(workplace, HouseInfoManagerActivity.class);
        ViewPager tabs = manager.findViewById(R.id.view_pager);
        assertTrue(AppRun.await(10000, () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2));
        tabs.setCurrentItem(1);
        HouseInfoManagerFragment rentTab = (HouseInfoManagerFragment) tabs.getAdapter().instantiateItem(tabs, 1);
        assertTrue(AppRun.await(10000, () -> rentTab.getView() != null));
        RecyclerView listings = rentTab.getView().findViewById(R.id.rv_container_main);
        assertTrue(AppRun.await(10000, () -> listings.getAdapter() != null && HouseTests.rowTexts(listings, R.id.tv_title).contains("北苑家园 2室1厅1卫")));
        assertEquals(View.VISIBLE, ((View) listings.getParent()).getVisibility());     // the list, not a state view
        int row = HouseTests.rowTexts(listings, R.id.tv_title).indexOf("北苑家园 2室1厅1卫");
        HouseTests.tap(HouseTests.rowView(listings, row).findViewById(R.id.ll_house_item_layout));
        HouseInfoDetailActivity detail = HouseTests.open(manager, HouseInfoDetailActivity.class);
        assertTrue(AppRun.await(10000, () -> text(detail, R.id.tv_house_decoration).equals("北苑家园 2室1厅1卫")));
        assertEquals("北苑家园1栋1单元102室", text(detail, R.id.tv_house_address));
        assertEquals("钱先生", text(detail, R.id.tv_house_landlords_name));
        assertEquals("近地铁", text(detail, R.id.tv_house_lable1));
        assertEquals("已上架!", text(detail, R.id.tv_house_status));
    }

    @Test
    public void saleListingEditedFromTheListGoesThroughItsSaleDetailsToTheOwner() throws Exception {
        // The listing's "编辑" action opens the basic step with the house id and the list's way.
        Activity list = HouseTests.caller();
        HouseInfoAddBasicActivity.AddBasicActivityLauncher.startEditActivity(list, "2", 10);
        HouseInfoAddBasicActivity basic = HouseTests.open(list, HouseInfoAddBasicActivity.class);
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.edt_price).equals("520")));
        assertEquals("5栋 2单元 601室", text(basic, R.id.tv_house));
        HouseTests.tap(basic.findViewById(R.id.btn_submit));
        HouseInfoAddDetailSellActivity sale = HouseTests.openWhenStarted(basic, HouseInfoAddDetailSellActivity.class);
        assertTrue(AppRun.await(10000, () -> text(sale, R.id.tv_property_rights).equals("非共有")));
        assertEquals("普通住宅", text(sale, R.id.tv_house_type));
        assertEquals("京房权证2008字第001号", text(sale, R.id.edt_case_number));
        AppRun.tap(sale.findViewById(R.id.rl_select_house_type));
        HouseTests.pick(1);
        assertEquals("公寓", text(sale, R.id.tv_house_type));
        HouseTests.tap(sale.findViewById(R.id.btn_next));
        HouseInfoAddOwnerActivity owner = HouseTests.open(sale, HouseInfoAddOwnerActivity.class);
        assertEquals("周女士", text(owner, R.id.edt_connect_name));
        assertEquals("2", ((PostEditOrAddHouseInfoBean) HouseTests.lastIntent.getParcelableExtra("intent://postHouseInfoParam")).house_purpose);
    }

    @Test
    public void basicStepWithThePriceClearedRefusesToGoOn() throws Exception {
        Activity list = HouseTests.caller();
        HouseInfoAddBasicActivity.AddBasicActivityLauncher.startEditActivity(list, "1", 20);
        HouseInfoAddBasicActivity basic = HouseTests.open(list, HouseInfoAddBasicActivity.class);
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.edt_price).equals("4500")));
        type(basic, R.id.edt_price, "");
        HouseTests.tap(basic.findViewById(R.id.btn_submit));
        assertEquals("请输入租金", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(basic).getNextStartedActivity());
    }

    @Test
    public void roomPickedAgainInAnotherUnitShowsThatRoomsArea() throws Exception {
        Activity workplace = HouseTests.caller();
        HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(workplace, 20, "", "", "");
        HouseInfoAddBasicActivity basic = HouseTests.open(workplace, HouseInfoAddBasicActivity.class);
        HouseTests.pick(0, 0);              // building 1, unit 1
        HouseTests.pick(1);                 // room 102
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.et_area).equals("76")));
        HouseTests.tap(basic.findViewById(R.id.rl_floor));
        HouseTests.pick(0, 1);              // building 1, unit 2
        HouseTests.pick(0);                 // room 201
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.et_area).equals("120")));
    }

    @Test
    public void floorPlansOfACommunityWithALongIdAreListed() throws Exception {
        JsonObject pic = new JsonObject();
        pic.addProperty("gid", 1516845301747L);
        pic.addProperty("picture", "p-plan-1516845301747-2");
        pic.addProperty("houseArea", "92.0");
        pic.addProperty("houseType", 2);
        Backend.store().insert("houseTypePics", pic);
        PostEditOrAddHouseInfoBean info = new PostEditOrAddHouseInfoBean();
        info.community_id = "1516845301747";
        Activity owner = HouseTests.caller();
        HouseInfoChoseApartmentTypeActivity.Companion.start(owner, info);
        RecyclerView plans = HouseTests.open(owner, HouseInfoChoseApartmentTypeActivity.class).findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1));
    }

    @Test
    public void ladderNumberInWordsIsRefusedWithAMessage() throws Exception {
        Activity list = HouseTests.caller();
        HouseInfoAddBasicActivity.AddBasicActivityLauncher.startEditActivity(list, "2", 10);
        HouseInfoAddBasicActivity basic = HouseTests.open(list, HouseInfoAddBasicActivity.class);
        assertTrue(AppRun.await(10000, () -> text(basic, R.id.edt_price).equals("520")));
        HouseTests.tap(basic.findViewById(R.id.btn_submit));
        HouseInfoAddDetailSellActivity sale = HouseTests.openWhenStarted(basic, HouseInfoAddDetailSellActivity.class);
        assertTrue(AppRun.await(10000, () -> text(sale, R.id.tv_property_rights).equals("非共有")));
        type(sale, R.id.edt_ladder_num, "两");
        HouseTests.tap(sale.findViewById(R.id.btn_next));
        assertEquals("每层电梯数不能超过10", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).getNextStartedActivity());
    }
}
