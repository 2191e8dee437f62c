/*
 * Shows a list of menu strings in a dialog styled to enter from the bottom, plus a button that
 * only dismisses it. Callers set the menu items and the click listener before the dialog is shown,
 * because onDialogShown reads them to fill the RecyclerView. Tapping a row reports that row's
 * string to the listener and then dismisses the dialog.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.List;

public class ShowBtnMoreMenuDialog extends BaseDialog {

    /**
     * These view fields are filled by ShowBtnMoreMenuDialog_ViewBinding and cleared again by its
     * unbind().
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    private MenuAdapter adapter;

    private OnMenuItemClickListener itemListener;


    private List<String> menuItems;

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setMenuItems(List<String> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_btn_more_menu_for_house_info_manager_list;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
    }

    @Override
    public void onDialogShown() {
        // The adapter is created once and reused on later showings. Its data is replaced on each
        // showing by setNewData below.
        if (adapter == null) {
            adapter = new MenuAdapter(R.layout.item_bottom_more_menu);
        }

        // activityRef comes from BaseDialog and supplies the context for the layout manager.
        rvContainer.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().build());
        rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int childCount = parent.getChildCount();
            }
        });
        rvContainer.setAdapter(adapter);
        adapter.setNewData(menuItems);

        // The string comes from the adapter's current data at the tapped position. The dialog
        // dismisses whether or not a listener is set.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (itemListener != null) {
                itemListener.onMenuItemClick(adapter.getData().get(position));
            }
            this.dismiss();
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onDismissBtnClicked(View view){
        this.dismiss();
    }

    @Override
    public int getStyleRes() {
        return R.style.style_common_dialog_bottom_in;
    }

    /**
     * Binds each menu string to the tv_item_name view of the item_bottom_more_menu row layout.
     */
    public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MenuAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item_name,item);
        }
    }


    public interface OnMenuItemClickListener {
        void onMenuItemClick(String itemName);
    }
}
