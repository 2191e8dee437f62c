/*
 * Builds OptionsPickerView dialogs for choosing an apartment layout, a room, or a building and
 * unit, each with a title from string resources and outside-tap cancelling. Every factory turns
 * its beans into label lists, passes them to the view through setPicker or setNPicker, and returns
 * the view without calling show. The wheel indexes reported by the builder are mapped back to
 * values either by the caller's listener or, for the layout and community building pickers, by a
 * local callback that holds the same lists used for the labels.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityBuildingAndUnitBean;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.butler.workplace.client.service.bean.CommunityBuildingBean;
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnBuildingUnitSelectListener;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;
import com.norleria.butler.common.widget.picker.listener.OnRoomStyleSelectListener;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class PickerFactory {

    public static OptionsPickerView createRoomCountPicker(Context context, OnRoomStyleSelectListener listener) {
        // All three wheels share this single list of "1" to "6".
        final List<String> options = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            options.add(i + "");
        }
        // The lambda keeps options so the reported indexes become strings again; the three labels
        // are the room, hall and guard unit strings.
        OptionsPickerView view = new OptionsPickerBuilder(context, (option1, option2, option3, v) -> PickerFactory.onRoomCountSelected(options, listener, option1, option2, option3, v))
                .setLabels(ResourceHelper.getString(R.string.house_select_room_dw), ResourceHelper.getString(R.string.house_select_hall_dw), ResourceHelper.getString(R.string.house_select_guard_dw)).setTitleText(ResourceHelper.getString(R.string.hint_plz_select_apartment_type))
                .setOutsideCancelable(true)
                .build();
        view.setNPicker(options, options, options);
        return view;
    }

    private static void onRoomCountSelected(List<String> options, OnRoomStyleSelectListener listener, int option1, int option2, int option3, View v) {
        // Indexes are positions in options, so wheel positions 2, 1, 0 give "3", "2", "1". A null
        // listener makes the selection do nothing.
        String room = options.get(option1);
        String hall = options.get(option2);
        String guard = options.get(option3);
        if (listener != null) {
            listener.onRoomStyleSelect(room, hall, guard);
        }
    }

    public static OptionsPickerView createRoomNumberPicker(Context context, List<RoomsInfoBean.ResultBean.RoomsBean> rooms, OnOptionsConfirmListener listener) {
        final List<String> options = new ArrayList<>();
        for (RoomsInfoBean.ResultBean.RoomsBean room : rooms) {
            // Labels keep the order of rooms, so the index passed to listener is a position in
            // that list; each label is the room number followed by the room-unit string.
            options.add(room.room_number + ResourceHelper.getString(R.string.house_select_room_dw));
        }
        OptionsPickerView view = new OptionsPickerBuilder(context, listener)
                .setTitleText(ResourceHelper.getString(R.string.house_select_room_number))
                .setOutsideCancelable(true)
                .build();
        view.setPicker(options);
        return view;
    }

    public static OptionsPickerView createRoomNamePicker(Context context, List<BuildingRoomBean.BuildingRoomDataBean> names, OnOptionsConfirmListener listener) {
        final List<String> options = new ArrayList<>();
        for (BuildingRoomBean.BuildingRoomDataBean name : names) {
            // Same layout and title as the room-number picker, but each label is the bean's name.
            options.add(name.name);
        }
        OptionsPickerView view = new OptionsPickerBuilder(context, listener)
                .setTitleText(ResourceHelper.getString(R.string.house_select_room_number))
                .setOutsideCancelable(true)
                .build();
        view.setPicker(options);
        return view;
    }

    public static OptionsPickerView createBuildingPicker(Context context, List<HouseInfoBean.ResultBean.BuildingsBean> items, OnOptionsConfirmListener listener) {
        // Two linked wheels: entry i of options2s holds the unit numbers of building i, so the
        // second wheel follows the first. Each building's units list must be non-null.
        List<List<String>> options2s = new ArrayList<>();
        List<String> options1s = new ArrayList<>();
        for (HouseInfoBean.ResultBean.BuildingsBean building : items) {
            options1s.add(building.building_number);
            List<String> options2 = new ArrayList<>();
            for (HouseInfoBean.ResultBean.BuildingsBean.UnitsBean unit : building.units) {
                options2.add(unit.unit_number);
            }
            options2s.add(options2);
        }
        OptionsPickerView view = new OptionsPickerBuilder(context, listener)
                .setTitleText(ResourceHelper.getString(R.string.choose_the_floor))
                .setOutsideCancelable(true)
                .build();
        view.setPicker(options1s, options2s);
        return view;
    }

    public static OptionsPickerView createCommunityBuildingPicker(Context context, CommunityBuildingBean.CommunityBuildingResultBean result, OnBuildingUnitSelectListener listener) {
        final List<String> options1s = new ArrayList<>();
        final List<CommunityBuildingAndUnitBean> pairs = new ArrayList<>();
        // Flattens every building-unit pair into one wheel, and pairs and options1s grow in step,
        // so a label's index also finds its beans. With building "A" having units "1" and "2" and
        // building "B" having none, the labels are "A1", "A2", "B", and picking 2 yields B with a
        // blank unit bean.
        for (CommunityBuildingBean.CommunityBuildingDataBean communityBuildingDataBean : result.data) {
            if (communityBuildingDataBean.units != null && communityBuildingDataBean.units.size() > 0) {
                for (CommunityBuildingBean.CommunityUnitDataBean unit : communityBuildingDataBean.units) {
                    pairs.add(new CommunityBuildingAndUnitBean(communityBuildingDataBean, unit));
                    options1s.add(communityBuildingDataBean.building_name + unit.unit);
                }
            } else {
                pairs.add(new CommunityBuildingAndUnitBean(communityBuildingDataBean, new CommunityBuildingBean.CommunityUnitDataBean()));
                options1s.add(communityBuildingDataBean.building_name);
            }
        }
        OptionsPickerView view = new OptionsPickerBuilder(context, new OnOptionsConfirmListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CommunityBuildingBean.CommunityBuildingDataBean buildingDataBean = new CommunityBuildingBean.CommunityBuildingDataBean();
                CommunityBuildingBean.CommunityUnitDataBean unitDataBean = new CommunityBuildingBean.CommunityUnitDataBean();
                // If result.data held nothing, the listener still gets fresh empty beans rather
                // than null.
                if (!pairs.isEmpty()) {
                    CommunityBuildingAndUnitBean pair = pairs.get(options1);
                    buildingDataBean = pair.buildingDataBean;
                    unitDataBean = pair.unitDataBean;
                }
                listener.onBuildingUnitSelect(buildingDataBean, unitDataBean);
            }
        })
                .setTitleText(ResourceHelper.getString(R.string.choose_the_floor))
                .setOutsideCancelable(true)
                .build();
        view.setPicker(options1s);
        return view;
    }
}
