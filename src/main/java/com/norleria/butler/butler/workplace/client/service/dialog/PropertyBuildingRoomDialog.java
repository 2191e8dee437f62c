/*
 * Bottom dialog that lists rooms in a three-column grid, with a search box that narrows the list
 * as the user types, and reports the tapped room to a listener. showRooms sets the title, keeps
 * the full list and shows it. Each text change runs a Filter, and the matches pass through
 * refreshList into displayedRooms, the list the adapter was built on. Tapping a room closes the
 * dialog and then calls OnRoomSelectedListener. initView must run before showRooms, because it
 * creates displayedRooms and the adapter that refreshList uses.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.client.service.adapter.PropertyBuildingRoomAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.PropertyBuildingRoomBean;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.dialog.callback.DialogHideCallback;
import com.norleria.butler.common.widget.dialog.BaseBottomDialog;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PropertyBuildingRoomDialog extends BaseBottomDialog implements Filterable {
    //dialog title
    @BindView(R.id.tv_title)
    TextView tvDialogTitle;
    //search room input
    @BindView(R.id.et_dialog_search_input)
    CleanEditText etDialogSearchInput;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;
    private BaseRecyclerAdapter roomAdapter;
    private PropertyBuildingRoomDialog.OnRoomSelectedListener roomSelectedListener;
    private List<PropertyBuildingRoomBean.ResultBean> allRooms;
    private List<PropertyBuildingRoomBean.ResultBean> displayedRooms;
    private Filter roomFilter;

    public PropertyBuildingRoomDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // setRawInputType brings up a number keyboard without installing a digits-only key
        // listener, so other characters that are pasted in are still accepted.
        etDialogSearchInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Three columns, so rooms fill the grid row by row, three at a time.
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        displayedRooms = new ArrayList<>();
        roomAdapter = new PropertyBuildingRoomAdapter(displayedRooms);
        rvList.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(
                (BaseRecyclerAdapter.RecyclerItemClickListener<PropertyBuildingRoomBean.ResultBean>) this::onRoomItemClick);
        setHideCallback(new DialogHideCallback() {
            @Override
            public void onHide(Object o) {
                // The dialog's context is cast to Activity here, so the dialog must be created
                // with an Activity.
                KeyboardUtils.hideKeyboard((Activity) PropertyBuildingRoomDialog.this.context);
            }
        });
    }

    private void onRoomItemClick(View view, int viewType, PropertyBuildingRoomBean.ResultBean room, int position) {
        // Closes first and then reports; with no listener set, a tap only closes the dialog.
        dismissDialog();
        if (roomSelectedListener != null) {
            roomSelectedListener.onItemClick(room);
        }
    }

    public void showRooms(List<PropertyBuildingRoomBean.ResultBean> rooms, String titleText) {
        StringUtils.setTexts(titleText, tvDialogTitle);
        // Stored as given, not copied. The filter reads allRooms, so showRooms must run before the
        // first keystroke.
        this.allRooms = rooms;
        refreshList(allRooms);
        KeyboardUtils.showKeyboardDelayed(context, etDialogSearchInput, 333);
    }

    @OnClick(R.id.iv_cancel)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            dismissDialog();
        }
    }

    @OnTextChanged(R.id.et_dialog_search_input)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke starts a filter pass on the same Filter, so only the latest one publishes.
        if (roomFilter == null) {
            roomFilter = getFilter();
        }
        roomFilter.filter(s.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_property_building_room;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setRoomSelectedListener(PropertyBuildingRoomDialog.OnRoomSelectedListener listener) {
        this.roomSelectedListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchString = constraint.toString();
                List<PropertyBuildingRoomBean.ResultBean> filteredResults = new ArrayList<>();
                // Empty text restores the whole list. Otherwise a room matches when its name
                // contains the text anywhere: "12" matches "1203" and "812" but not "102".
                if (searchString.isEmpty()) {
                    filteredResults = allRooms;
                } else {
                    for (PropertyBuildingRoomBean.ResultBean room : allRooms) {
                        if (room.name.contains(searchString)) {
                            filteredResults.add(room);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For empty text, results.values is allRooms itself; refreshList only copies from
                // it, so allRooms stays intact.
                refreshList((ArrayList<PropertyBuildingRoomBean.ResultBean>) results.values);
            }
        };
    }

    private void refreshList(List<PropertyBuildingRoomBean.ResultBean> rooms) {
        // The list is replaced in place because the adapter holds this exact list; assigning a new
        // list would leave the adapter showing the old rows.
        displayedRooms.clear();
        displayedRooms.addAll(rooms);
        // An empty result, such as a search with no match, switches the layout to its empty state.
        if (displayedRooms.size() > 0) {
            multipleStateLayout.showContent();
        } else {
            multipleStateLayout.showEmpty();
        }
        roomAdapter.notifyDataSetChanged();
    }

    public interface OnRoomSelectedListener {
        void onItemClick(PropertyBuildingRoomBean.ResultBean room);
    }
}
