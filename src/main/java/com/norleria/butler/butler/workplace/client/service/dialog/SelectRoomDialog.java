/*
 * Shows a bottom dialog with one wheel listing the given rooms by name. onViewInflated fills the
 * wheel starting at item 0. Confirm passes the room at the wheel's current position to the
 * listener and dismisses; close only dismisses. The wheel index maps straight onto the rooms list
 * because names are added in list order.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.client.service.bean.BuildingRoomBean;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_room)
    WheelView wvSelectRoom;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Context used for the wheel adapter, separate from the one the dialog base receives.
     */
    private Context hostContext;
    private RoomSelectListener listener;

    private List<BuildingRoomBean.BuildingRoomDataBean> rooms;
    private ArrayList<String> roomNames;

    public SelectRoomDialog(Context context, Context hostContext,List<BuildingRoomBean.BuildingRoomDataBean> rooms, RoomSelectListener listener) {
        super(context);
        this.hostContext = hostContext;
        this.rooms = rooms;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_room;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        populateRooms();
    }

    /**
     * Builds names in the same order as rooms, so wheel item i is rooms.get(i); for example, rooms
     * A, B and C put B at item 1. The adapter is replaced on each call.
     */
    void populateRooms(){
        roomNames = new ArrayList<>();
        for (BuildingRoomBean.BuildingRoomDataBean room: rooms){
            roomNames.add(room.name);
        }
        ArrayWheelAdapter wheelAdapter = new ArrayWheelAdapter(hostContext, roomNames);
        wheelAdapter.setEmptyText(" ");
        wvSelectRoom.setViewAdapter(wheelAdapter);
        wheelAdapter.setTextColor(R.color.black);
        wheelAdapter.setTextSize(20);
        wvSelectRoom.setCyclic(false);// 滑轮的循环效果
        wvSelectRoom.setCurrentItem(0);// 设置默认项

    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // An empty rooms list leaves no item to read, so get throws
                // IndexOutOfBoundsException. The listener runs before dismiss.
                listener.onSelected(rooms.get(wvSelectRoom.getCurrentItem()));
                dismiss();
                break;
        }
    }

    public interface RoomSelectListener{
        void onSelected(BuildingRoomBean.BuildingRoomDataBean room);
    }

}
