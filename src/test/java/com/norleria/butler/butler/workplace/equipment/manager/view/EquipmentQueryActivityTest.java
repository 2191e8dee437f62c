package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.EquipmentDetailAdapter;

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

/** The butler's equipment, searched by name, opens on its basic info, upkeep and repairs. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentQueryActivityTest {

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
    public void aSecondSearchListsItsMatches() throws Exception {
        EquipmentQueryActivity query = Robolectric.buildActivity(EquipmentQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        AppRun.await(8000, () -> list.findViewHolderForAdapterPosition(4));
        EditText search = query.findViewById(R.id.edt_search_contacts);
        search.setText("1号");
        AppRun.await(8000, () -> names(list).size() == 2);
        search.setText("号");
        AppRun.await(3000, () -> null);
        assertEquals("[1号生活水泵, 3号楼1号电梯]", names(list).toString());
    }

    private static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView name = list.getChildAt(k).findViewById(R.id.tv_title);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void searchedEquipmentOpensItsTabs() throws Exception {
        EquipmentQueryActivity query = Robolectric.buildActivity(EquipmentQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        EquipmentDetailAdapter adapter = (EquipmentDetailAdapter) list.getAdapter();
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 5));
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("泵");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("SB-0001", adapter.getData().get(0).code);
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title));

        EquipmentQueryDetailActivity detail = Robolectric.buildActivity(EquipmentQueryDetailActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        assertEquals("1号生活水泵", ((TextView) detail.findViewById(R.id.title_bar_name)).getText().toString());
        assertEquals("北苑家园", ((TextView) detail.findViewById(R.id.tv_community_name)).getText().toString());
        assertTrue(AppRun.await(10000, () -> detail.findViewById(R.id.tv_device_id) != null
                && "给排水".equals(((TextView) detail.findViewById(R.id.tv_classification)).getText().toString())));
        assertEquals("格兰富", ((TextView) detail.findViewById(R.id.tv_manufacturer)).getText().toString());

        ViewPager pager = detail.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        assertTrue(AppRun.await(10000, () -> detail.findViewById(R.id.tv_maintenance_group) != null
                && "城建设备维保公司".equals(((TextView) detail.findViewById(R.id.tv_maintenance_group)).getText().toString())));
        pager.setCurrentItem(3);
        assertTrue(AppRun.await(10000, () -> {
            RecyclerView repairs = detail.findViewById(R.id.swipe_refresh_layout).findViewById(R.id.rv_container);
            return repairs != null && repairs.getAdapter() != null && repairs.getAdapter().getItemCount() >= 2;
        }));
    }

    @Test
    public void equipmentIsFoundByItsCode() throws Exception {
        EquipmentQueryActivity query = Robolectric.buildActivity(EquipmentQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        EquipmentDetailAdapter adapter = (EquipmentDetailAdapter) list.getAdapter();
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 5));
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("SB-0001");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("[1号生活水泵]", names(list).toString());
    }
}
