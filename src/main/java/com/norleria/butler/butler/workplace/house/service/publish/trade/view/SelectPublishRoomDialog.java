/*
 * Shows the available rooms as one wheel of room numbers and, on confirm, hands the RoomsBean at
 * the wheel's index to a listener. setupViews sets the title and calls loadRooms, which builds
 * labels in the same order as rooms, so the wheel index doubles as the list index. Close just
 * dismisses, and confirm notifies and then dismisses.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.butler.workplace.house.service.publish.trade.bean.RoomsInfoBean;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPublishRoomDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wv_select_room)
    WheelView wvSelectRoom;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Context activity;
    private List<RoomsInfoBean.ResultBean.RoomsBean> rooms;
    private OnRoomSelectedListener listener;
    private ArrayList<String> roomNumbers;

    public interface OnRoomSelectedListener {
        void onRoomSelected(RoomsInfoBean.ResultBean.RoomsBean room);
    }

    /**
     * rooms is stored as given and read again later, so the index mapping holds only if the list
     * stays unchanged while the dialog is open.
     */
    public SelectPublishRoomDialog(Context context, Context activity, List<RoomsInfoBean.ResultBean.RoomsBean> rooms, OnRoomSelectedListener listener) {
        super(context);
        this.activity = activity;
        this.rooms = rooms;
        this.listener = listener;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        TextViewUtils.setText("请选择房间号", tvTitle);
        loadRooms();
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    /**
     * 加载房间号
     */
    void loadRooms() {
        // Rebuilt on each call, so labels never pile up from earlier loads.
        roomNumbers = new ArrayList<>();
        for (RoomsInfoBean.ResultBean.RoomsBean room : rooms) {
            // Appends the room suffix, so a room_number of 101 shows as "101室".
            roomNumbers.add(room.room_number + "室");
        }

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(activity, roomNumbers);
        adapter.setEmptyText(" ");
        wvSelectRoom.setViewAdapter(adapter);
        adapter.setTextColor(R.color.black);
        adapter.setTextSize(20);
        // A non-cyclic wheel does not wrap from the last room to the first.
        wvSelectRoom.setCyclic(false);
        wvSelectRoom.setCurrentItem(0);
    }


    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // Works because roomNumbers was built from rooms in order, so the wheel's current
                // index picks the matching RoomsBean.
                listener.onRoomSelected(rooms.get(wvSelectRoom.getCurrentItem()));
                dismissDialog();
                break;
        }
    }


    @Override
    public void onHide() {
        super.onHide();
        // Same keyboard hiding as the time dialog, with the same need for activity to be an
        // Activity.
        KeyboardUtils.hideSoftKeyboard((Activity) activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_room;
    }

    @Override
    public int getStyleId() {
        return R.style.style_common_dialog_bottom_in;
    }

}
