/*
 * Dialog with three wheels for the numbers of rooms, living rooms and toilets. initData builds
 * each wheel's labels as a count followed by a one-character suffix and installs them. Confirm
 * maps each wheel position back to its label, strips the suffix and passes the three counts as
 * strings to the listener before dismissing. Close dismisses without calling the listener.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class SelectPublishHouseTypeDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_room)
    WheelView wvSelectRoom;
    @BindView(R.id.wv_select_living_room)
    WheelView wvSelectLivingRoom;
    @BindView(R.id.wv_select_toilet)
    WheelView wvSelectToilet;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private Context activity;

    /**
     * The label lists are kept after initData so confirmSelection can map wheel positions back to
     * labels.
     */
    private ArrayList<String> roomOptions;
    private ArrayList<String> livingRoomOptions;
    private ArrayList<String> toiletOptions;

    private RoomTypeSelectListener listener;

    public SelectPublishHouseTypeDialog(Context dialogContext, Context context, RoomTypeSelectListener listener) {
        super(dialogContext);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public void initData() {
        super.initData();
        roomOptions = new ArrayList<>();
        livingRoomOptions = new ArrayList<>();
        toiletOptions = new ArrayList<>();

        // Rooms run 1 to 6 (six labels), while living rooms and toilets run 0 to 6 (seven labels).
        // So room wheel index i means i+1 rooms, but index i on the other two wheels means i.
        for (int i = 1; i <= 6; i++) {
            roomOptions.add(i + "室");
        }
        for (int i = 0; i <= 6; i++) {
            livingRoomOptions.add(i + "厅");
        }
        for (int i = 0; i <= 6; i++) {
            toiletOptions.add(i + "卫");
        }
        setupWheel(wvSelectRoom, roomOptions);
        setupWheel(wvSelectLivingRoom, livingRoomOptions);
        setupWheel(wvSelectToilet, toiletOptions);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    void setupWheel(final WheelView wv, ArrayList<String> dataList) {
        final ArrayWheelAdapter customeWheelData = new ArrayWheelAdapter(activity, dataList);
        customeWheelData.setEmptyText(" ");
        wv.setViewAdapter(customeWheelData);
        customeWheelData.setTextColor(R.color.black);
        customeWheelData.setTextSize(20);
        wv.setCyclic(false);
        // Every wheel starts at its first label, so an untouched dialog reports 1 room, 0 living
        // rooms and 0 toilets.
        wv.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_room_type;
    }

    @Override
    public int getStyleId() {
        return R.style.style_common_dialog_bottom_in;
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    void confirmSelection() {
        // Strips the suffix to leave only the number. For example, room index 2 gives label 3室 and
        // room "3", while living-room index 2 gives "2".
        String room = roomOptions.get(wvSelectRoom.getCurrentItem()).replace("室", "");
        String living = livingRoomOptions.get(wvSelectLivingRoom.getCurrentItem()).replace("厅", "");
        String toilet = toiletOptions.get(wvSelectToilet.getCurrentItem()).replace("卫", "");

        // Counts are passed as numeric strings, not ints.
        listener.onRoomTypeSelected(room, living, toilet);

        dismissDialog();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The cast requires the context passed in to be an Activity.
        KeyboardUtils.hideSoftInput((Activity) activity);
    }

    public interface RoomTypeSelectListener {
        void onRoomTypeSelected(String room, String livingRoom, String toilet);
    }
}
