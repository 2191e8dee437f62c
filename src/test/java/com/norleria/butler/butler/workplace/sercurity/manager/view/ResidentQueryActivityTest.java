package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.adapter.ResidentAdapter;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident is found by room, name or phone and opens with the community's name. */
@RunWith(RobolectricTestRunner.class)
public class ResidentQueryActivityTest {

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
    public void roomSearchFindsTheResident_detailShowsIt_unknownNameShowsTheEmptyTip() throws Exception {
        ResidentQueryActivity query = Robolectric.buildActivity(ResidentQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResidentQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        ResidentAdapter adapter = (ResidentAdapter) list.getAdapter();
        EditText search = query.findViewById(R.id.edt_search_contacts);
        search.setText("502");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("刘洋", adapter.getData().get(0).name);
        AppRun.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title));

        ResidentQueryDetailActivity detail = Robolectric.buildActivity(ResidentQueryDetailActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppRun.await(10000, () -> "刘洋".equals(name.getText().toString())));
        assertEquals("北苑家园", ((TextView) detail.findViewById(R.id.tv_community_name)).getText().toString());
        assertEquals("北苑家园3号楼2单元502", ((TextView) detail.findViewById(R.id.tv_house_location)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_id_number).getVisibility());

        search.setText("陈立");
        MultipleStateFrameLayout states = query.findViewById(R.id.multiple_state_layout);
        TextView tip = states.getEmptyView().findViewById(R.id.multiple_state_layout_empty_tv_msg);
        assertTrue(AppRun.await(10000, () -> states.getEmptyView().getVisibility() == View.VISIBLE));
        assertEquals("暂无“陈立”相关的结果", tip.getText().toString());
    }

    @Test
    public void residentIsFoundByARoomWithABracket() throws Exception {
        JsonObject shop = Backend.store().get("residents", "8001").deepCopy();
        shop.addProperty("id", "8091");
        shop.addProperty("name", "郑洁");
        shop.addProperty("spaceDetail", "北苑家园底商(东)101");
        Backend.store().insert("residents", shop);
        ResidentQueryActivity query = Robolectric.buildActivity(ResidentQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResidentQueryActivity.class)).setup().get();
        RecyclerView list = query.findViewById(R.id.rv_container);
        ResidentAdapter adapter = (ResidentAdapter) list.getAdapter();
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("底商(");
        assertTrue(AppRun.await(10000, () -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("北苑家园底商(东)101", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }
}
